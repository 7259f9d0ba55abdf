/*
 * Builds the cancel-reason RecyclerView.Adapter. It resolves the CancelReason list from
 * listProvider and passes it to the static ShowPhoneRideModule.provideCancelReasonAdapter. No
 * module instance is needed because that provider is static.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.CancelReason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShowPhoneRideModule_ProvideCancelReasonAdapterFactory implements Factory<RecyclerView.Adapter> {
  /**
   * Resolved on every get(). The adapter wraps whatever list this provider yields, so the adapter
   * and its list stay in step only when the same instance is returned each time.
   */
  private final Provider<List<CancelReason>> listProvider;

  public ShowPhoneRideModule_ProvideCancelReasonAdapterFactory(
      Provider<List<CancelReason>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(Provider<List<CancelReason>> listProvider) {
    return proxyProvideCancelReasonAdapter(listProvider.get());
  }

  public static ShowPhoneRideModule_ProvideCancelReasonAdapterFactory create(
      Provider<List<CancelReason>> listProvider) {
    return new ShowPhoneRideModule_ProvideCancelReasonAdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter proxyProvideCancelReasonAdapter(List<CancelReason> list) {
    // A null adapter from the module throws NullPointerException here, because the binding is not
    // nullable.
    return Preconditions.checkNotNull(ShowPhoneRideModule.provideCancelReasonAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
