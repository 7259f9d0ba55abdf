/*
 * Builds the registration user-info Model by passing a RegisterUserInfoModel from the injected
 * provider into RegisterUserInfoModule.provideRegisterUserInfoModel. get() resolves that
 * dependency again on each call. The static proxy method runs the same null-checked step with a
 * model the caller already holds.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterUserInfoContract;
import com.norsaza.driver.mvp.model.RegisterUserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterUserInfoModule_ProvideRegisterUserInfoModelFactory implements Factory<RegisterUserInfoContract.Model> {
  private final RegisterUserInfoModule module;

  /**
   * Queried on every get(), so how long a model lives depends on this provider, not on the
   * factory.
   */
  private final Provider<RegisterUserInfoModel> modelProvider;

  public RegisterUserInfoModule_ProvideRegisterUserInfoModelFactory(RegisterUserInfoModule module,
      Provider<RegisterUserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterUserInfoContract.Model get() {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of handing null to the graph.
    return Preconditions.checkNotNull(
        module.provideRegisterUserInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterUserInfoModule_ProvideRegisterUserInfoModelFactory create(
      RegisterUserInfoModule module, Provider<RegisterUserInfoModel> modelProvider) {
    return new RegisterUserInfoModule_ProvideRegisterUserInfoModelFactory(module, modelProvider);
  }

  /**
   * Same step as get(), but takes the model directly, so no provider or factory instance is
   * needed.
   */
  public static RegisterUserInfoContract.Model proxyProvideRegisterUserInfoModel(
      RegisterUserInfoModule instance, RegisterUserInfoModel model) {
    return Preconditions.checkNotNull(
        instance.provideRegisterUserInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
