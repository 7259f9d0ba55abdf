/*
 * Builds the reward Model by handing a RewardModel from the injected provider to
 * RewardModule.provideRewardModel, which returns it unchanged. A null result throws a
 * NullPointerException. The static proxy runs the same step with a model the caller supplies.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RewardContract;
import com.norsaza.driver.mvp.model.RewardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardModule_ProvideRewardModelFactory implements Factory<RewardContract.Model> {
  private final RewardModule module;

  /**
   * Queried on every get(); the factory never stores what it returns.
   */
  private final Provider<RewardModel> modelProvider;

  public RewardModule_ProvideRewardModelFactory(
      RewardModule module, Provider<RewardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RewardContract.Model get() {
    // Provider first, then the module call, then the null check with this message.
    return Preconditions.checkNotNull(
        module.provideRewardModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RewardModule_ProvideRewardModelFactory create(
      RewardModule module, Provider<RewardModel> modelProvider) {
    return new RewardModule_ProvideRewardModelFactory(module, modelProvider);
  }

  /**
   * Delegates with the given model, so no provider or factory is needed.
   */
  public static RewardContract.Model proxyProvideRewardModel(
      RewardModule instance, RewardModel model) {
    return Preconditions.checkNotNull(
        instance.provideRewardModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
