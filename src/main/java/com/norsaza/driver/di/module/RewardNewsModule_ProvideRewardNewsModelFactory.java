/*
 * Builds the reward news Model by passing a RewardNewsModel from the injected provider to
 * RewardNewsModule.provideRewardNewsModel. A null return becomes a NullPointerException. The
 * static proxy repeats this with a caller-supplied model.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RewardNewsContract;
import com.norsaza.driver.mvp.model.RewardNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardNewsModule_ProvideRewardNewsModelFactory implements Factory<RewardNewsContract.Model> {
  private final RewardNewsModule module;

  /**
   * Read on each get(); any reuse of the model comes from this provider, not from the factory.
   */
  private final Provider<RewardNewsModel> modelProvider;

  public RewardNewsModule_ProvideRewardNewsModelFactory(
      RewardNewsModule module, Provider<RewardNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RewardNewsContract.Model get() {
    // Resolves the model, delegates to the module, then rejects a null result with this message.
    return Preconditions.checkNotNull(
        module.provideRewardNewsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RewardNewsModule_ProvideRewardNewsModelFactory create(
      RewardNewsModule module, Provider<RewardNewsModel> modelProvider) {
    return new RewardNewsModule_ProvideRewardNewsModelFactory(module, modelProvider);
  }

  /**
   * Same null-checked delegation, taking module and model as arguments instead of fields.
   */
  public static RewardNewsContract.Model proxyProvideRewardNewsModel(
      RewardNewsModule instance, RewardNewsModel model) {
    return Preconditions.checkNotNull(
        instance.provideRewardNewsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
