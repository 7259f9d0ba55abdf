/*
 * Supplies NaviMapPresenter objects to a Dagger graph. get takes the model and the view from their
 * providers and passes them to the constructor. It then takes fresh values from the error handler,
 * app manager and Gson providers and hands them to the static setters of
 * NaviMapPresenter_MembersInjector. Each get call asks all five providers again, so the providers
 * decide whether instances are shared.
 */
package com.norsaza.driver.mvp.presenter;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.mvp.contract.NaviMapContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds NaviMapPresenter from its model and view, then fills its fields through NaviMapPresenter_MembersInjector.
 */
public final class NaviMapPresenter_Factory implements Factory<NaviMapPresenter> {
  private final Provider<NaviMapContract.Model> modelProvider;

  private final Provider<NaviMapContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public NaviMapPresenter_Factory(Provider<NaviMapContract.Model> modelProvider, Provider<NaviMapContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public NaviMapPresenter get() {
    // The constructor runs before the three setters, so those fields are still null while it runs.
    NaviMapPresenter instance = new NaviMapPresenter(modelProvider.get(), rootViewProvider.get());
    NaviMapPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NaviMapPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    NaviMapPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public static NaviMapPresenter_Factory create(Provider<NaviMapContract.Model> modelProvider, Provider<NaviMapContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Gson> mGsonProvider) {
    return new NaviMapPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Skips field injection, so the error handler, app manager and Gson fields stay null until they
   * are set separately.
   */
  public static NaviMapPresenter newNaviMapPresenter(NaviMapContract.Model model, NaviMapContract.View rootView) {
    return new NaviMapPresenter(model, rootView);
  }
}
