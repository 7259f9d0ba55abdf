/*
 * Supplies ShowCodeContract.View by asking a ShowCodeModule for the view it was constructed with.
 * get() does this on the module held by the factory, and the static proxy does it on any module
 * instance passed in.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowCodeModule_ProvideShowCodeViewFactory implements Factory<ShowCodeContract.View> {
  private final ShowCodeModule module;

  public ShowCodeModule_ProvideShowCodeViewFactory(ShowCodeModule module) {
    this.module = module;
  }

  @Override
  public ShowCodeContract.View get() {
    // A module built with a null view makes this throw a NullPointerException rather than hand
    // null to the Presenter.
    return Preconditions.checkNotNull(
        module.provideShowCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShowCodeModule_ProvideShowCodeViewFactory create(ShowCodeModule module) {
    return new ShowCodeModule_ProvideShowCodeViewFactory(module);
  }

  public static ShowCodeContract.View proxyProvideShowCodeView(ShowCodeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShowCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
