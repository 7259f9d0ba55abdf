/*
 * Returns the pay-code view stored in a ShowPayCodeModule by calling its provideShowCodeView on
 * each get(). No other input is needed.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowPayCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowPayCodeModule_ProvideShowCodeViewFactory implements Factory<ShowPayCodeContract.View> {
  /**
   * Must be the module constructed with the screen's view; the factory has no other source for it.
   */
  private final ShowPayCodeModule module;

  public ShowPayCodeModule_ProvideShowCodeViewFactory(ShowPayCodeModule module) {
    this.module = module;
  }

  @Override
  public ShowPayCodeContract.View get() {
    return provideInstance(module);
  }

  public static ShowPayCodeContract.View provideInstance(ShowPayCodeModule module) {
    return proxyProvideShowCodeView(module);
  }

  public static ShowPayCodeModule_ProvideShowCodeViewFactory create(ShowPayCodeModule module) {
    return new ShowPayCodeModule_ProvideShowCodeViewFactory(module);
  }

  public static ShowPayCodeContract.View proxyProvideShowCodeView(ShowPayCodeModule instance) {
    // The module returns its constructor argument as is, so a module built with a null view throws
    // NullPointerException here on the first request.
    return Preconditions.checkNotNull(instance.provideShowCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
