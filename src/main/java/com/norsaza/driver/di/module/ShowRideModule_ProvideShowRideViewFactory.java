/*
 * Supplies ShowRideContract.View by returning whatever view the ShowRideModule was constructed
 * with. get() uses the module held by this factory, and the static proxy uses a module instance
 * handed in by the caller.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowRideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowRideModule_ProvideShowRideViewFactory
    implements Factory<ShowRideContract.View> {
  private final ShowRideModule module;

  public ShowRideModule_ProvideShowRideViewFactory(ShowRideModule module) {
    this.module = module;
  }

  @Override
  public ShowRideContract.View get() {
    // If the module received a null view, this throws a NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNull(
        module.provideShowRideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShowRideModule_ProvideShowRideViewFactory create(ShowRideModule module) {
    return new ShowRideModule_ProvideShowRideViewFactory(module);
  }

  public static ShowRideContract.View proxyProvideShowRideView(ShowRideModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShowRideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
