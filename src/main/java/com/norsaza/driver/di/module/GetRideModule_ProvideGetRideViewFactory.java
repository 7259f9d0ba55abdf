/*
 * Dagger factory for the GetRide view binding: get() returns the view stored in GetRideModule and
 * throws NullPointerException with the given message when that view is null. Because of this, the
 * module must be built with a non-null view before any injection asks for it.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.GetRideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetRideModule_ProvideGetRideViewFactory
    implements Factory<GetRideContract.View> {
  private final GetRideModule module;

  public GetRideModule_ProvideGetRideViewFactory(GetRideModule module) {
    this.module = module;
  }

  @Override
  public GetRideContract.View get() {
    return Preconditions.checkNotNull(
        module.provideGetRideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GetRideModule_ProvideGetRideViewFactory create(GetRideModule module) {
    return new GetRideModule_ProvideGetRideViewFactory(module);
  }

  /**
   * Static form of get() for callers that hold the module but no factory.
   */
  public static GetRideContract.View proxyProvideGetRideView(GetRideModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetRideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
