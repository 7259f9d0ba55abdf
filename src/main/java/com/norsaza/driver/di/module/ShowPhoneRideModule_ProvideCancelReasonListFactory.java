/*
 * Supplies the cancel-reason list from the static ShowPhoneRideModule.provideCancelReasonList,
 * which creates a new empty ArrayList on each call.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.model.entity.CancelReason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShowPhoneRideModule_ProvideCancelReasonListFactory implements Factory<List<CancelReason>> {
  /**
   * The factory keeps no state, so create() always returns this one instance.
   */
  private static final ShowPhoneRideModule_ProvideCancelReasonListFactory INSTANCE = new ShowPhoneRideModule_ProvideCancelReasonListFactory();

  @Override
  public List<CancelReason> get() {
    return provideInstance();
  }

  public static List<CancelReason> provideInstance() {
    return proxyProvideCancelReasonList();
  }

  public static ShowPhoneRideModule_ProvideCancelReasonListFactory create() {
    return INSTANCE;
  }

  public static List<CancelReason> proxyProvideCancelReasonList() {
    // provideCancelReasonList always builds a new ArrayList, so this null check never trips for
    // the code shown.
    return Preconditions.checkNotNull(ShowPhoneRideModule.provideCancelReasonList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
