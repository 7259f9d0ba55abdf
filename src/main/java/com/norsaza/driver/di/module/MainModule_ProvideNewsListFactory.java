/*
 * Dagger factory for the news list binding: get() returns MainModule.provideNewsList() and throws
 * NullPointerException with the stated message when it is null. The static create wraps a module
 * in a factory, and the proxy method performs the same call and check on a module the caller
 * already holds.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.News;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MainModule_ProvideNewsListFactory implements Factory<List<News>> {
  private final MainModule module;

  public MainModule_ProvideNewsListFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public List<News> get() {
    return Preconditions.checkNotNull(
        module.provideNewsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideNewsListFactory create(MainModule module) {
    return new MainModule_ProvideNewsListFactory(module);
  }

  public static List<News> proxyProvideNewsList(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNewsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
