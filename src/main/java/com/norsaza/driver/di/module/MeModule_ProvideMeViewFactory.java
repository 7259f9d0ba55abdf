/*
 * Supplies the MeContract.View that MeModule provides. It does so either through a Factory that
 * holds one module or through a static call on a module the caller passes, and both paths reject a
 * null result.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.MeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeModule_ProvideMeViewFactory implements Factory<MeContract.View> {
  private final MeModule module;

  public MeModule_ProvideMeViewFactory(MeModule module) {
    this.module = module;
  }

  @Override
  public MeContract.View get() {
    // Throws NullPointerException with the given message if provideMeView returns null, so a null
    // view is never handed on.
    return Preconditions.checkNotNull(module.provideMeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MeModule_ProvideMeViewFactory create(MeModule module) {
    return new MeModule_ProvideMeViewFactory(module);
  }

  public static MeContract.View proxyProvideMeView(MeModule instance) {
    return Preconditions.checkNotNull(instance.provideMeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
