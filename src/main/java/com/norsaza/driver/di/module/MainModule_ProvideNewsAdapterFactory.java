/*
 * Dagger factory for the news adapter binding: get() first obtains the news list from its
 * provider, then asks MainModule.provideNewsAdapter to build a RecyclerView.Adapter around it,
 * throwing NullPointerException if the module returns null. The static methods create the factory
 * or run the same call on a caller-supplied list.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.News;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MainModule_ProvideNewsAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final MainModule module;

  private final Provider<List<News>> listProvider;

  public MainModule_ProvideNewsAdapterFactory(
      MainModule module, Provider<List<News>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // The list comes from listProvider, so the adapter sees the same list instance only if that
    // provider returns one.
    return Preconditions.checkNotNull(
        module.provideNewsAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideNewsAdapterFactory create(
      MainModule module, Provider<List<News>> listProvider) {
    return new MainModule_ProvideNewsAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideNewsAdapter(
      MainModule instance, List<News> list) {
    return Preconditions.checkNotNull(
        instance.provideNewsAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
