/*
 * Supplies the reward news View from RewardNewsModule.provideRewardNewsView. A
 * NullPointerException is thrown if that method returns null.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RewardNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardNewsModule_ProvideRewardNewsViewFactory implements Factory<RewardNewsContract.View> {
  private final RewardNewsModule module;

  public RewardNewsModule_ProvideRewardNewsViewFactory(RewardNewsModule module) {
    this.module = module;
  }

  @Override
  public RewardNewsContract.View get() {
    // A module built with a null view fails here rather than passing null on.
    return Preconditions.checkNotNull(
        module.provideRewardNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RewardNewsModule_ProvideRewardNewsViewFactory create(RewardNewsModule module) {
    return new RewardNewsModule_ProvideRewardNewsViewFactory(module);
  }

  /**
   * Static version of get() for callers that hold the module.
   */
  public static RewardNewsContract.View proxyProvideRewardNewsView(RewardNewsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRewardNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
