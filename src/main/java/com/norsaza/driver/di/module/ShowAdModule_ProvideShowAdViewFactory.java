/*
 * Supplies the ad screen View by calling ShowAdModule.provideShowAdView and throws a
 * NullPointerException if it returns null.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowAdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowAdModule_ProvideShowAdViewFactory implements Factory<ShowAdContract.View> {
  private final ShowAdModule module;

  public ShowAdModule_ProvideShowAdViewFactory(ShowAdModule module) {
    this.module = module;
  }

  @Override
  public ShowAdContract.View get() {
    // A module built with a null view fails at this check instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideShowAdView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShowAdModule_ProvideShowAdViewFactory create(ShowAdModule module) {
    return new ShowAdModule_ProvideShowAdViewFactory(module);
  }

  /**
   * Static version of get() for a module already in hand.
   */
  public static ShowAdContract.View proxyProvideShowAdView(ShowAdModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShowAdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
