/*
 * Supplies the phone-ride screen's RecyclerView.LayoutManager. Each get() takes the
 * ShowPhoneRideContract.View from viewProvider and passes it to the static
 * ShowPhoneRideModule.provideLayoutManager. That method builds a vertical
 * WrapContentLinearLayoutManager from the view's activity.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.ShowPhoneRideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowPhoneRideModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Resolved on every get(). The view must already return an activity when this runs, or the
   * layout manager gets no context.
   */
  private final Provider<ShowPhoneRideContract.View> viewProvider;

  public ShowPhoneRideModule_ProvideLayoutManagerFactory(
      Provider<ShowPhoneRideContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      Provider<ShowPhoneRideContract.View> viewProvider) {
    return proxyProvideLayoutManager(viewProvider.get());
  }

  public static ShowPhoneRideModule_ProvideLayoutManagerFactory create(
      Provider<ShowPhoneRideContract.View> viewProvider) {
    return new ShowPhoneRideModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      ShowPhoneRideContract.View view) {
    // The module always constructs a new manager, so this null check only guards the non-nullable
    // contract.
    return Preconditions.checkNotNull(ShowPhoneRideModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
