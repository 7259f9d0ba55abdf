/*
 * Holds one RxErrorHandler provider and, on each injectMembers call, reads a value from it and
 * writes that value into the presenter's mErrorHandler field. The write goes through a static
 * setter that takes the value directly, so other code can assign the field without a provider.
 */
package com.norsaza.driver.mvp.presenter;

import com.norsaza.driver.mvp.contract.RideDetialContract;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the @Inject fields of RideDetialPresenter after it is built, as dagger-compiler writes it.
 */
public final class RideDetialPresenter_MembersInjector implements MembersInjector<RideDetialPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RideDetialPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RideDetialPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RideDetialPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RideDetialPresenter instance) {
    // The provider is read at injection time, not when the injector is created, so nothing is
    // fetched until a presenter is filled.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(RideDetialPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
