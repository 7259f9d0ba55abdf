/*
 * Supplies the list of ride items from the static RideListModule.provideRideList, with no inputs
 * and no module instance.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RideListModule_ProvideRideListFactory implements Factory<List<ResponseEntity.RideListItem>> {
  /**
   * The factory has no fields, so create() always returns this single instance rather than
   * allocating one per call.
   */
  private static final RideListModule_ProvideRideListFactory INSTANCE = new RideListModule_ProvideRideListFactory();

  @Override
  public List<ResponseEntity.RideListItem> get() {
    return provideInstance();
  }

  public static List<ResponseEntity.RideListItem> provideInstance() {
    return proxyProvideRideList();
  }

  public static RideListModule_ProvideRideListFactory create() {
    return INSTANCE;
  }

  public static List<ResponseEntity.RideListItem> proxyProvideRideList() {
    // Throws NullPointerException if provideRideList returns null, because the binding is not
    // nullable.
    return Preconditions.checkNotNull(RideListModule.provideRideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
