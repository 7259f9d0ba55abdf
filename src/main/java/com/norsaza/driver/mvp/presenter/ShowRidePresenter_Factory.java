/*
 * Builds ShowRidePresenter instances for Dagger. get() constructs the presenter from the model and
 * view providers, then sets its five injected fields, mGson included, through
 * ShowRidePresenter_MembersInjector's static setters. It takes a value from each provider on every
 * call. create does the same as the constructor, and newShowRidePresenter returns a presenter with
 * no fields injected.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.ShowRideContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowRidePresenter_Factory implements Factory<ShowRidePresenter> {
  private final Provider<ShowRideContract.Model> modelProvider;

  private final Provider<ShowRideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the Gson that the presenter's message listener uses to parse msg.obj.
   */
  private final Provider<Gson> mGsonProvider;

  public ShowRidePresenter_Factory(
      Provider<ShowRideContract.Model> modelProvider,
      Provider<ShowRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public ShowRidePresenter get() {
    // Field injection follows construction, so the presenter's injected fields are still null
    // inside its constructor.
    ShowRidePresenter instance = new ShowRidePresenter(modelProvider.get(), rootViewProvider.get());
    ShowRidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowRidePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShowRidePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShowRidePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // mGson must be set before an MQTT_RIDE_STATE or push message reaches the listener registered
    // in onCreate.
    ShowRidePresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static ShowRidePresenter_Factory create(
      Provider<ShowRideContract.Model> modelProvider,
      Provider<ShowRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new ShowRidePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Leaves all five injected fields unset; they must be injected before onCreate, which uses
   * mAppManager.
   */
  public static ShowRidePresenter newShowRidePresenter(
      ShowRideContract.Model model, ShowRideContract.View rootView) {
    return new ShowRidePresenter(model, rootView);
  }
}
