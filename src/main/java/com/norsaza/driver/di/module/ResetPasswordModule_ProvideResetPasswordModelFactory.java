/*
 * Builds the reset-password Model by handing a ResetPasswordModel from the injected provider to
 * ResetPasswordModule.provideResetPasswordModel. A null return is rejected with a
 * NullPointerException. The static proxy repeats the step for a model obtained elsewhere.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ResetPasswordContract;
import com.norsaza.driver.mvp.model.ResetPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvideResetPasswordModelFactory implements Factory<ResetPasswordContract.Model> {
  private final ResetPasswordModule module;

  /**
   * Read once per get(); this class keeps no reference to earlier results.
   */
  private final Provider<ResetPasswordModel> modelProvider;

  public ResetPasswordModule_ProvideResetPasswordModelFactory(ResetPasswordModule module,
      Provider<ResetPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResetPasswordContract.Model get() {
    // Order per call: fetch the model from the provider, pass it to the module, then reject a null
    // result with this message.
    return Preconditions.checkNotNull(
        module.provideResetPasswordModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResetPasswordModule_ProvideResetPasswordModelFactory create(
      ResetPasswordModule module, Provider<ResetPasswordModel> modelProvider) {
    return new ResetPasswordModule_ProvideResetPasswordModelFactory(module, modelProvider);
  }

  /**
   * Same null-checked delegation as get(), driven by an explicit module and model instead of
   * stored fields.
   */
  public static ResetPasswordContract.Model proxyProvideResetPasswordModel(
      ResetPasswordModule instance, ResetPasswordModel model) {
    return Preconditions.checkNotNull(
        instance.provideResetPasswordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
