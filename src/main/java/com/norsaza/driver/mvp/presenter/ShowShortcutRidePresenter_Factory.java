/*
 * Supplies ShowShortcutRidePresenter. get runs the constructor with the model and the view, then
 * sets the error handler through the members injector's setter. Every get asks each provider
 * again.
 */
package com.norsaza.driver.mvp.presenter;

import com.norsaza.driver.mvp.contract.ShowShortcutRideContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ShowShortcutRidePresenter from its model and view, then fills its fields through ShowShortcutRidePresenter_MembersInjector.
 */
public final class ShowShortcutRidePresenter_Factory implements Factory<ShowShortcutRidePresenter> {
  private final Provider<ShowShortcutRideContract.Model> modelProvider;

  private final Provider<ShowShortcutRideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShowShortcutRidePresenter_Factory(Provider<ShowShortcutRideContract.Model> modelProvider, Provider<ShowShortcutRideContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ShowShortcutRidePresenter get() {
    // mErrorHandler is null until the next line runs.
    ShowShortcutRidePresenter instance = new ShowShortcutRidePresenter(modelProvider.get(), rootViewProvider.get());
    ShowShortcutRidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ShowShortcutRidePresenter_Factory create(Provider<ShowShortcutRideContract.Model> modelProvider, Provider<ShowShortcutRideContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShowShortcutRidePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Runs only the constructor, so mErrorHandler stays null until something injects it.
   * changeRideState would hand that null to its subscriber.
   */
  public static ShowShortcutRidePresenter newShowShortcutRidePresenter(ShowShortcutRideContract.Model model, ShowShortcutRideContract.View rootView) {
    return new ShowShortcutRidePresenter(model, rootView);
  }
}
