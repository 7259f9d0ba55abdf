package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the list layout manager of MainModule. Each call to get asks the module
 * again, so the component wraps it when the binding is scoped.
 */
public final class MainModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final MainModule module;

  public MainModule_ProvideLayoutManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideLayoutManagerFactory create(MainModule module) {
    return new MainModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
