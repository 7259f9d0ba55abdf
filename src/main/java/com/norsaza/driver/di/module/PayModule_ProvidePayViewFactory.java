/*
 * Supplies the PayContract.View that PayModule provides, through get() on a held module or through
 * the static proxy on a passed one.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.PayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProvidePayViewFactory implements Factory<PayContract.View> {
  private final PayModule module;

  public PayModule_ProvidePayViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PayContract.View get() {
    // A null view from the module fails here with NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayModule_ProvidePayViewFactory create(PayModule module) {
    return new PayModule_ProvidePayViewFactory(module);
  }

  public static PayContract.View proxyProvidePayView(PayModule instance) {
    return Preconditions.checkNotNull(instance.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
