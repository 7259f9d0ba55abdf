/*
 * Supplies the reward list from RewardModule.provideRewardList and throws a NullPointerException
 * if that method returns null. The factory holds only the module and adds no caching.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.Reward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RewardModule_ProvideRewardListFactory implements Factory<List<Reward>> {
  private final RewardModule module;

  public RewardModule_ProvideRewardListFactory(RewardModule module) {
    this.module = module;
  }

  @Override
  public List<Reward> get() {
    // Each call reaches the module, which creates a new ArrayList, so sharing one list relies on
    // scoping outside this class.
    return Preconditions.checkNotNull(
        module.provideRewardList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RewardModule_ProvideRewardListFactory create(RewardModule module) {
    return new RewardModule_ProvideRewardListFactory(module);
  }

  /**
   * Static, null-checked version of get() for an explicit module.
   */
  public static List<Reward> proxyProvideRewardList(RewardModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRewardList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
