/*
 * Supplies the reward View by calling RewardModule.provideRewardView, which returns the View given
 * to the module's constructor. A null View throws a NullPointerException here.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RewardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardModule_ProvideRewardViewFactory implements Factory<RewardContract.View> {
  private final RewardModule module;

  public RewardModule_ProvideRewardViewFactory(RewardModule module) {
    this.module = module;
  }

  @Override
  public RewardContract.View get() {
    // A module built with a null view fails at this check instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideRewardView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RewardModule_ProvideRewardViewFactory create(RewardModule module) {
    return new RewardModule_ProvideRewardViewFactory(module);
  }

  /**
   * Static form of get() for a module already in hand.
   */
  public static RewardContract.View proxyProvideRewardView(RewardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRewardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
