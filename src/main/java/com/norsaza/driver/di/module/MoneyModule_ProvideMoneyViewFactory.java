/*
 * Hands out the view stored in MoneyModule, through get() on the module held since construction or
 * through the static proxy on any module passed in.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.MoneyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyModule_ProvideMoneyViewFactory implements Factory<MoneyContract.View> {
  private final MoneyModule module;

  public MoneyModule_ProvideMoneyViewFactory(MoneyModule module) {
    this.module = module;
  }

  @Override
  public MoneyContract.View get() {
    // provideMoneyView returns the constructor argument untouched, so a module built with a null
    // view makes this throw NullPointerException.
    return Preconditions.checkNotNull(module.provideMoneyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MoneyModule_ProvideMoneyViewFactory create(MoneyModule module) {
    return new MoneyModule_ProvideMoneyViewFactory(module);
  }

  public static MoneyContract.View proxyProvideMoneyView(MoneyModule instance) {
    return Preconditions.checkNotNull(instance.provideMoneyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
