/*
 * Supplies the wallet's RecyclerView.LayoutManager by calling provideLayoutManager on the held
 * WalletModule.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final WalletModule module;

  public WalletModule_ProvideLayoutManagerFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(WalletModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static WalletModule_ProvideLayoutManagerFactory create(WalletModule module) {
    return new WalletModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(WalletModule instance) {
    // The module builds the manager from its stored view's activity, so the view must be set and
    // return an activity before this runs.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
