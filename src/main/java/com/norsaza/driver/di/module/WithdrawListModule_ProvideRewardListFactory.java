package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.Withdraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * Supplies the List of Withdraw by calling the module's provideRewardList. get() uses the held
 * module and returns a new empty ArrayList on each call. The static proxy does the same on a given
 * module instance.
 */
public final class WithdrawListModule_ProvideRewardListFactory implements Factory<List<Withdraw>> {
  private final WithdrawListModule module;

  public WithdrawListModule_ProvideRewardListFactory(WithdrawListModule module) {
    this.module = module;
  }

  @Override
  public List<Withdraw> get() {
    // The binding is not nullable, so a null list from the module throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideRewardList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawListModule_ProvideRewardListFactory create(WithdrawListModule module) {
    return new WithdrawListModule_ProvideRewardListFactory(module);
  }

  public static List<Withdraw> proxyProvideRewardList(WithdrawListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRewardList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
