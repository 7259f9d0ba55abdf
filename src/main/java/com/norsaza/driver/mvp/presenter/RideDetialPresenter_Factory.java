/*
 * Builds a RideDetialPresenter. get calls the constructor with model and view, then sets its only
 * injected field, the error handler, through RideDetialPresenter_MembersInjector. create wraps the
 * three providers without calling them. newRideDetialPresenter skips injection, so its
 * mErrorHandler stays null.
 */
package com.norsaza.driver.mvp.presenter;

import com.norsaza.driver.mvp.contract.RideDetialContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RideDetialPresenter from its model and view, then fills its fields through RideDetialPresenter_MembersInjector.
 */
public final class RideDetialPresenter_Factory implements Factory<RideDetialPresenter> {
  private final Provider<RideDetialContract.Model> modelProvider;

  private final Provider<RideDetialContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RideDetialPresenter_Factory(Provider<RideDetialContract.Model> modelProvider, Provider<RideDetialContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public RideDetialPresenter get() {
    // The constructor runs first, so mErrorHandler is still null inside it.
    RideDetialPresenter instance = new RideDetialPresenter(modelProvider.get(), rootViewProvider.get());
    // This must come before any request, since every subscriber takes this handler.
    RideDetialPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static RideDetialPresenter_Factory create(Provider<RideDetialContract.Model> modelProvider, Provider<RideDetialContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RideDetialPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The caller must set mErrorHandler before sending any request.
   */
  public static RideDetialPresenter newRideDetialPresenter(RideDetialContract.Model model, RideDetialContract.View rootView) {
    return new RideDetialPresenter(model, rootView);
  }
}
