/*
 * Provides the cash flow layout manager. get() resolves the view through viewProvider, passes it
 * to CashFlowModule.provideLayoutManager and refuses a null return. The view is resolved on every
 * call rather than at construction, and no result is kept, so each call yields a new layout
 * manager.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.CashFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CashFlowModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<CashFlowContract.View> viewProvider;

  public CashFlowModule_ProvideLayoutManagerFactory(Provider<CashFlowContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<CashFlowContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static CashFlowModule_ProvideLayoutManagerFactory create(
      Provider<CashFlowContract.View> viewProvider) {
    return new CashFlowModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(CashFlowContract.View view) {
    // A null return from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        CashFlowModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
