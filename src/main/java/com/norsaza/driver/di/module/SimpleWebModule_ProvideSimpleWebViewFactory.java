/*
 * Supplies SimpleWebContract.View by asking a SimpleWebModule for the view it was built with.
 * get() works on the module held by this factory, and the static proxy works on any module
 * instance given to it.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.SimpleWebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleWebModule_ProvideSimpleWebViewFactory
    implements Factory<SimpleWebContract.View> {
  private final SimpleWebModule module;

  public SimpleWebModule_ProvideSimpleWebViewFactory(SimpleWebModule module) {
    this.module = module;
  }

  @Override
  public SimpleWebContract.View get() {
    // A module constructed with a null view causes a NullPointerException here rather than a null
    // view reaching the Presenter.
    return Preconditions.checkNotNull(
        module.provideSimpleWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SimpleWebModule_ProvideSimpleWebViewFactory create(SimpleWebModule module) {
    return new SimpleWebModule_ProvideSimpleWebViewFactory(module);
  }

  public static SimpleWebContract.View proxyProvideSimpleWebView(SimpleWebModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSimpleWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
