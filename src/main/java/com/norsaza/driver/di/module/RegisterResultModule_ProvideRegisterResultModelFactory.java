/*
 * Resolves RegisterResultContract.Model by obtaining a RegisterResultModel from its Provider and
 * passing it through RegisterResultModule, which returns it unchanged. get() relies on the module
 * and provider held since construction. The static proxy takes both the module and a ready model
 * from the caller.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterResultContract;
import com.norsaza.driver.mvp.model.RegisterResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterResultModule_ProvideRegisterResultModelFactory implements Factory<RegisterResultContract.Model> {
  private final RegisterResultModule module;

  private final Provider<RegisterResultModel> modelProvider;

  public RegisterResultModule_ProvideRegisterResultModelFactory(RegisterResultModule module,
      Provider<RegisterResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterResultContract.Model get() {
    // No caching: every get() queries modelProvider before calling the module, so sharing one
    // model across calls depends on that provider. The ActivityScope on the module method is not
    // applied in this class, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideRegisterResultModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterResultModule_ProvideRegisterResultModelFactory create(
      RegisterResultModule module, Provider<RegisterResultModel> modelProvider) {
    return new RegisterResultModule_ProvideRegisterResultModelFactory(module, modelProvider);
  }

  public static RegisterResultContract.Model proxyProvideRegisterResultModel(
      RegisterResultModule instance, RegisterResultModel model) {
    return Preconditions.checkNotNull(instance.provideRegisterResultModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
