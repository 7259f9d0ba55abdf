/*
 * Supplies the list of Withdraw entries by calling provideRewardList, the module's withdraw list,
 * on the held WithdrawListModule for every request. Any null result is rejected.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.Withdraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawListModule_ProvideWithdrawListFactory implements Factory<List<Withdraw>> {
  /**
   * Required because provideRewardList is called on an instance; the factory keeps nothing else.
   */
  private final WithdrawListModule module;

  public WithdrawListModule_ProvideWithdrawListFactory(WithdrawListModule module) {
    this.module = module;
  }

  @Override
  public List<Withdraw> get() {
    return provideInstance(module);
  }

  public static List<Withdraw> provideInstance(WithdrawListModule module) {
    return proxyProvideWithdrawList(module);
  }

  public static WithdrawListModule_ProvideWithdrawListFactory create(WithdrawListModule module) {
    return new WithdrawListModule_ProvideWithdrawListFactory(module);
  }

  public static List<Withdraw> proxyProvideWithdrawList(WithdrawListModule instance) {
    // Throws NullPointerException with the @Provides message when provideRewardList returns
    // null, since the binding is not nullable.
    return Preconditions.checkNotNull(instance.provideRewardList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
