/*
 * Supplies WithdrawListContract.View by returning the view the WithdrawListModule was constructed
 * with. get() reads it from the module held by this factory, and the static proxy reads it from a
 * module instance given by the caller.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.WithdrawListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawListModule_ProvideWithdrawListViewFactory
    implements Factory<WithdrawListContract.View> {
  private final WithdrawListModule module;

  public WithdrawListModule_ProvideWithdrawListViewFactory(WithdrawListModule module) {
    this.module = module;
  }

  @Override
  public WithdrawListContract.View get() {
    // A module constructed with a null view makes this throw a NullPointerException rather than
    // pass null on.
    return Preconditions.checkNotNull(
        module.provideWithdrawListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawListModule_ProvideWithdrawListViewFactory create(WithdrawListModule module) {
    return new WithdrawListModule_ProvideWithdrawListViewFactory(module);
  }

  public static WithdrawListContract.View proxyProvideWithdrawListView(WithdrawListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
