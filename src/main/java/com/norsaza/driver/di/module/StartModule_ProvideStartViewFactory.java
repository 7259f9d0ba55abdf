/*
 * Supplies StartContract.View by calling provideStartView on a StartModule. get() uses the module
 * held by the factory, and the static proxy uses one passed in by the caller.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.StartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartModule_ProvideStartViewFactory implements Factory<StartContract.View> {
  private final StartModule module;

  public StartModule_ProvideStartViewFactory(StartModule module) {
    this.module = module;
  }

  @Override
  public StartContract.View get() {
    // A null from provideStartView throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        module.provideStartView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StartModule_ProvideStartViewFactory create(StartModule module) {
    return new StartModule_ProvideStartViewFactory(module);
  }

  public static StartContract.View proxyProvideStartView(StartModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStartView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
