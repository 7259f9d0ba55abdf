/*
 * Dagger factory that reads the main View from a MainModule. get asks the module on every call,
 * create builds a factory around a module, and the static proxy calls the module directly without
 * a factory.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MainContract.View from MainModule. A null View is rejected with an exception.
 */
public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    // provideMainView returns the module's stored field, so a MainModule built with a null View
    // fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideMainViewFactory create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  /**
   * Makes the same null check as get, for callers that hold a module but no factory instance.
   */
  public static MainContract.View proxyProvideMainView(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
