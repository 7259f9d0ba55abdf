/*
 * Builds the bank card list layout manager on demand. get() takes the view from its provider,
 * passes it to BankCardListModule.provideLayoutManager and rejects a null result. No instance is
 * cached here, so each get() creates a new layout manager; a single instance per scope depends on
 * how this factory is wrapped.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.BankCardListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankCardListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<BankCardListContract.View> viewProvider;

  public BankCardListModule_ProvideLayoutManagerFactory(
      Provider<BankCardListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<BankCardListContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static BankCardListModule_ProvideLayoutManagerFactory create(
      Provider<BankCardListContract.View> viewProvider) {
    return new BankCardListModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(BankCardListContract.View view) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        BankCardListModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
