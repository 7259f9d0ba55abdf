/*
 * Creates the news adapter. get() pulls a List<MessageItem> from listProvider, passes it to
 * IndexModule.provideNewsAdapter and checks the result is not null. The factory holds only the
 * provider and keeps no result, so every get() builds another adapter.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.MessageItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class IndexModule_ProvideNewsAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<MessageItem>> listProvider;

  public IndexModule_ProvideNewsAdapterFactory(Provider<List<MessageItem>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(Provider<List<MessageItem>> listProvider) {
    return proxyProvideNewsAdapter(listProvider.get());
  }

  public static IndexModule_ProvideNewsAdapterFactory create(
      Provider<List<MessageItem>> listProvider) {
    return new IndexModule_ProvideNewsAdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter proxyProvideNewsAdapter(List<MessageItem> list) {
    // A null adapter surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        IndexModule.provideNewsAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
