/*
 * Provides the index layout manager. get() resolves the view from viewProvider, hands it to
 * IndexModule.provideLayoutManager and rejects a null result. The view is looked up anew on every
 * call and nothing is stored, so each get() returns a new layout manager.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.IndexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndexModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<IndexContract.View> viewProvider;

  public IndexModule_ProvideLayoutManagerFactory(
      Provider<IndexContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<IndexContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static IndexModule_ProvideLayoutManagerFactory create(
      Provider<IndexContract.View> viewProvider) {
    return new IndexModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(IndexContract.View view) {
    // If the module method returns null, this throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        IndexModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
