/*
 * Returns the wallet view stored in a WalletModule by calling its provideWalletView on each get().
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideWalletViewFactory implements Factory<WalletContract.View> {
  private final WalletModule module;

  public WalletModule_ProvideWalletViewFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public WalletContract.View get() {
    return provideInstance(module);
  }

  public static WalletContract.View provideInstance(WalletModule module) {
    return proxyProvideWalletView(module);
  }

  public static WalletModule_ProvideWalletViewFactory create(WalletModule module) {
    return new WalletModule_ProvideWalletViewFactory(module);
  }

  public static WalletContract.View proxyProvideWalletView(WalletModule instance) {
    // The module returns the view it was constructed with, so a null constructor argument surfaces
    // here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
