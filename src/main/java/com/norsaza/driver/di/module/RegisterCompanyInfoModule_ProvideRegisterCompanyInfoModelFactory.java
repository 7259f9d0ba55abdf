/*
 * Resolves RegisterCompanyInfoContract.Model in two steps: it takes a RegisterCompanyInfoModel
 * from its Provider, then passes it through RegisterCompanyInfoModule, which returns it unchanged.
 * get() uses the module and provider fixed at construction, while the static proxy accepts a
 * module and a ready model from the caller.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterCompanyInfoContract;
import com.norsaza.driver.mvp.model.RegisterCompanyInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterCompanyInfoModule_ProvideRegisterCompanyInfoModelFactory implements Factory<RegisterCompanyInfoContract.Model> {
  private final RegisterCompanyInfoModule module;

  private final Provider<RegisterCompanyInfoModel> modelProvider;

  public RegisterCompanyInfoModule_ProvideRegisterCompanyInfoModelFactory(
      RegisterCompanyInfoModule module, Provider<RegisterCompanyInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterCompanyInfoContract.Model get() {
    // The provider is asked first and the module second on every call, with no caching in between.
    // Reuse of one model depends on the provider, and a null from the module throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideRegisterCompanyInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterCompanyInfoModule_ProvideRegisterCompanyInfoModelFactory create(
      RegisterCompanyInfoModule module, Provider<RegisterCompanyInfoModel> modelProvider) {
    return new RegisterCompanyInfoModule_ProvideRegisterCompanyInfoModelFactory(module, modelProvider);
  }

  public static RegisterCompanyInfoContract.Model proxyProvideRegisterCompanyInfoModel(
      RegisterCompanyInfoModule instance, RegisterCompanyInfoModel model) {
    return Preconditions.checkNotNull(instance.provideRegisterCompanyInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
