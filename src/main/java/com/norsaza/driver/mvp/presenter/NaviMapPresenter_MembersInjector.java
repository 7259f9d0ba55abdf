/*
 * Fills three fields of a NaviMapPresenter that has already been built. injectMembers asks each
 * provider for a value and hands it to one static setter per field. NaviMapPresenter_Factory calls
 * the same static setters after construction, so both paths assign the fields the same way.
 */
package com.norsaza.driver.mvp.presenter;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.mvp.contract.NaviMapContract;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the @Inject fields of NaviMapPresenter after it is built, as dagger-compiler writes it.
 */
public final class NaviMapPresenter_MembersInjector implements MembersInjector<NaviMapPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public NaviMapPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Gson> mGsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<NaviMapPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Gson> mGsonProvider) {
    return new NaviMapPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Each call asks every provider again and overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(NaviMapPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Writes the field directly, which compiles because the presenter's field is reachable from this
   * package; a null argument is stored as is.
   */
  public static void injectMErrorHandler(NaviMapPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(NaviMapPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMGson(NaviMapPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
