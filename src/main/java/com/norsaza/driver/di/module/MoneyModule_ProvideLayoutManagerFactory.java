/*
 * Supplies a layout manager by calling provideLayoutManager on the stored MoneyModule. That method
 * takes no arguments, so unlike the other layout manager factories here no view provider is
 * needed.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final MoneyModule module;

  public MoneyModule_ProvideLayoutManagerFactory(MoneyModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(MoneyModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static MoneyModule_ProvideLayoutManagerFactory create(MoneyModule module) {
    return new MoneyModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(MoneyModule instance) {
    // Every get() reaches this call; a null return throws a NullPointerException with the message.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
