package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the list layout manager of MeModule. Each call to get asks the module
 * again, so the component wraps it when the binding is scoped.
 */
public final class MeModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final MeModule module;

  public MeModule_ProvideLayoutManagerFactory(MeModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MeModule_ProvideLayoutManagerFactory create(MeModule module) {
    return new MeModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(MeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
