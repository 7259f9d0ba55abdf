/*
 * Resolves RegisterCarInfoContract.Model by obtaining a RegisterCarInfoModel from its Provider and
 * passing it through RegisterCarInfoModule, which returns it unchanged. get() works on the module
 * and provider held since construction. The static proxy needs a module and a model that is
 * already built.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterCarInfoContract;
import com.norsaza.driver.mvp.model.RegisterCarInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterCarInfoModule_ProvideRegisterCarInfoModelFactory implements Factory<RegisterCarInfoContract.Model> {
  private final RegisterCarInfoModule module;

  private final Provider<RegisterCarInfoModel> modelProvider;

  public RegisterCarInfoModule_ProvideRegisterCarInfoModelFactory(RegisterCarInfoModule module,
      Provider<RegisterCarInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterCarInfoContract.Model get() {
    // Nothing is cached: each get() queries modelProvider again, so whether the same model comes
    // back depends on that provider. The FragmentScope on the module method is not applied in this
    // class, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideRegisterCarInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterCarInfoModule_ProvideRegisterCarInfoModelFactory create(
      RegisterCarInfoModule module, Provider<RegisterCarInfoModel> modelProvider) {
    return new RegisterCarInfoModule_ProvideRegisterCarInfoModelFactory(module, modelProvider);
  }

  public static RegisterCarInfoContract.Model proxyProvideRegisterCarInfoModel(
      RegisterCarInfoModule instance, RegisterCarInfoModel model) {
    return Preconditions.checkNotNull(instance.provideRegisterCarInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
