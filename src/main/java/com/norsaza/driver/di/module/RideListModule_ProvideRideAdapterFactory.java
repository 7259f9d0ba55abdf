/*
 * Builds the ride list's RecyclerView.Adapter. Each get() resolves the list of ride items from
 * listProvider and hands it to the static RideListModule.provideRideAdapter. The adapter therefore
 * wraps whichever list instance that provider returns, and a null adapter throws in
 * proxyProvideRideAdapter.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RideListModule_ProvideRideAdapterFactory implements Factory<RecyclerView.Adapter> {
  /**
   * Provides the ride items the adapter is built on. This factory never stores the list, so the
   * adapter and other injectees share one list only if this provider returns the same instance.
   */
  private final Provider<List<ResponseEntity.RideListItem>> listProvider;

  public RideListModule_ProvideRideAdapterFactory(
      Provider<List<ResponseEntity.RideListItem>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(listProvider);
  }

  public static RecyclerView.Adapter provideInstance(
      Provider<List<ResponseEntity.RideListItem>> listProvider) {
    return proxyProvideRideAdapter(listProvider.get());
  }

  public static RideListModule_ProvideRideAdapterFactory create(
      Provider<List<ResponseEntity.RideListItem>> listProvider) {
    return new RideListModule_ProvideRideAdapterFactory(listProvider);
  }

  /**
   * Static path for a caller that already holds the list, skipping the provider lookup.
   */
  public static RecyclerView.Adapter proxyProvideRideAdapter(List<ResponseEntity.RideListItem> list) {
    return Preconditions.checkNotNull(RideListModule.provideRideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
