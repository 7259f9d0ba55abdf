/*
 * Builds GetRidePresenter instances for dependency injection. get() calls the constructor with the
 * model and view from their providers, then sets the five field dependencies through
 * GetRidePresenter_MembersInjector. Each get() call asks every provider again and returns a new
 * presenter, so any sharing depends on how the providers are scoped.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.GetRideContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetRidePresenter_Factory implements Factory<GetRidePresenter> {
  /**
   * Each provider maps to one constructor argument or injected field and is held unresolved for
   * later get() calls.
   */
  private final Provider<GetRideContract.Model> modelProvider;

  private final Provider<GetRideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public GetRidePresenter_Factory(Provider<GetRideContract.Model> modelProvider,
      Provider<GetRideContract.View> rootViewProvider,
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
  public GetRidePresenter get() {
    // The constructor runs first and field injection follows, so injected fields are still null
    // while the constructor runs and are set before the instance is returned.
    GetRidePresenter instance = new GetRidePresenter(modelProvider.get(), rootViewProvider.get());
    GetRidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GetRidePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    GetRidePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    GetRidePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    GetRidePresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  /**
   * Static creation entry point that only wraps the providers; no provider is called until get().
   */
  public static GetRidePresenter_Factory create(Provider<GetRideContract.Model> modelProvider,
      Provider<GetRideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new GetRidePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Builds a presenter from ready instances without field injection, so mErrorHandler,
   * mApplication, mImageLoader, mAppManager and mGson stay null unless they are set afterwards.
   */
  public static GetRidePresenter newGetRidePresenter(GetRideContract.Model model,
      GetRideContract.View rootView) {
    return new GetRidePresenter(model, rootView);
  }
}
