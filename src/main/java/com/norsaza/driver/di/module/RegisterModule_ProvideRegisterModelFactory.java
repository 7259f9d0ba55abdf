/*
 * Resolves RegisterContract.Model by taking a RegisterModel from its Provider and passing it to
 * RegisterModule.provideRegisterModel. The static proxy does the same with a model supplied
 * directly.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterContract;
import com.norsaza.driver.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory implements Factory<RegisterContract.Model> {
  private final RegisterModule module;

  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideRegisterModelFactory(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContract.Model get() {
    // Each call first pulls from modelProvider, then calls the module, and caches nothing. Whether
    // successive calls share one model depends on the provider, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideRegisterModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterModule_ProvideRegisterModelFactory create(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
  }

  public static RegisterContract.Model proxyProvideRegisterModel(RegisterModule instance,
      RegisterModel model) {
    return Preconditions.checkNotNull(instance.provideRegisterModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
