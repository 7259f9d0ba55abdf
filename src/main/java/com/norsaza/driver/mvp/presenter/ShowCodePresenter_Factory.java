/*
 * Builds ShowCodePresenter instances for Dagger. get() constructs the presenter from the model and
 * view providers, then fills its four injected fields through ShowCodePresenter_MembersInjector's
 * static setters. Each provider is asked for a value on every get() call, so whether objects are
 * shared depends on the providers supplied. newShowCodePresenter builds one without field
 * injection.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.ShowCodeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowCodePresenter_Factory implements Factory<ShowCodePresenter> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<ShowCodeContract.Model> modelProvider;

  private final Provider<ShowCodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ShowCodePresenter_Factory(
      Provider<ShowCodeContract.Model> modelProvider,
      Provider<ShowCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ShowCodePresenter get() {
    // Constructor injection comes first and field injection second, so the four fields are null
    // until the lines below run.
    ShowCodePresenter instance = new ShowCodePresenter(modelProvider.get(), rootViewProvider.get());
    ShowCodePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowCodePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShowCodePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShowCodePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ShowCodePresenter_Factory create(
      Provider<ShowCodeContract.Model> modelProvider,
      Provider<ShowCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShowCodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter with only model and view set; mErrorHandler and the other fields stay null
   * until injected separately.
   */
  public static ShowCodePresenter newShowCodePresenter(
      ShowCodeContract.Model model, ShowCodeContract.View rootView) {
    return new ShowCodePresenter(model, rootView);
  }
}
