/*
 * Supplies the ride information View by calling RideInfoModule.provideRideInfoView. A null return
 * raises a NullPointerException.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RideInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideInfoModule_ProvideRideInfoViewFactory implements Factory<RideInfoContract.View> {
  private final RideInfoModule module;

  public RideInfoModule_ProvideRideInfoViewFactory(RideInfoModule module) {
    this.module = module;
  }

  @Override
  public RideInfoContract.View get() {
    // Delegates each time; the View returned is whatever the module was constructed with.
    return Preconditions.checkNotNull(
        module.provideRideInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RideInfoModule_ProvideRideInfoViewFactory create(RideInfoModule module) {
    return new RideInfoModule_ProvideRideInfoViewFactory(module);
  }

  /**
   * Static form of get() for an existing module.
   */
  public static RideInfoContract.View proxyProvideRideInfoView(RideInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRideInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
