/*
 * Returns new empty List<MessageItem> objects from IndexModule.provideNewsList and refuses null.
 * With no dependencies it keeps no state, so a single shared INSTANCE serves all callers.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.MessageItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class IndexModule_ProvideNewsListFactory implements Factory<List<MessageItem>> {
  private static final IndexModule_ProvideNewsListFactory INSTANCE = new IndexModule_ProvideNewsListFactory();

  @Override
  public List<MessageItem> get() {
    return provideInstance();
  }

  public static List<MessageItem> provideInstance() {
    return proxyProvideNewsList();
  }

  public static IndexModule_ProvideNewsListFactory create() {
    // Returns the shared instance; each get() on it still creates a new list.
    return INSTANCE;
  }

  public static List<MessageItem> proxyProvideNewsList() {
    return Preconditions.checkNotNull(
        IndexModule.provideNewsList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
