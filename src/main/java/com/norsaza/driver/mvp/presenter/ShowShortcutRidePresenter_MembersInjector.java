/*
 * Holds the one provider this presenter needs and writes its value into mErrorHandler on each
 * injectMembers call. The factory uses the same static setter.
 */
package com.norsaza.driver.mvp.presenter;

import com.norsaza.driver.mvp.contract.ShowShortcutRideContract;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the @Inject fields of ShowShortcutRidePresenter after it is built, as dagger-compiler writes it.
 */
public final class ShowShortcutRidePresenter_MembersInjector implements MembersInjector<ShowShortcutRidePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShowShortcutRidePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ShowShortcutRidePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShowShortcutRidePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ShowShortcutRidePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * A direct field write, so the field must stay non-private and in this package.
   */
  public static void injectMErrorHandler(ShowShortcutRidePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
