/*
 * Supplies the ride list's RecyclerView.LayoutManager. Each get() pulls the current
 * RideListContract.View from viewProvider, then passes it through provideInstance and
 * proxyProvideLayoutManager to the static RideListModule.provideLayoutManager. A null result is
 * rejected with a NullPointerException.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.RideListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideListModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Resolved again on every get(). This factory keeps no layout manager of its own, so any reuse
   * comes from how this provider is scoped.
   */
  private final Provider<RideListContract.View> viewProvider;

  public RideListModule_ProvideLayoutManagerFactory(Provider<RideListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<RideListContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static RideListModule_ProvideLayoutManagerFactory create(Provider<RideListContract.View> viewProvider) {
    return new RideListModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(RideListContract.View view) {
    // The non-nullable binding means a null return throws here, not later inside RecyclerView.
    return Preconditions.checkNotNull(RideListModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
