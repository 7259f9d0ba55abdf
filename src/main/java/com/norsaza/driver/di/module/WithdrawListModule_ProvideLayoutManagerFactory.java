package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the list layout manager of WithdrawListModule. Each call to get asks the module
 * again, so the component wraps it when the binding is scoped.
 */
public final class WithdrawListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final WithdrawListModule module;

  public WithdrawListModule_ProvideLayoutManagerFactory(WithdrawListModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawListModule_ProvideLayoutManagerFactory create(WithdrawListModule module) {
    return new WithdrawListModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(WithdrawListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
