/*
 * Builds StartPresenter instances for dependency injection from six providers. get constructs the
 * presenter with a model and view. It then writes the error handler, app manager, image loader and
 * application into it through the static setters of StartPresenter_MembersInjector. Each get call
 * creates a new presenter and calls every provider once.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.StartContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final Provider<StartContract.Model> modelProvider;

  private final Provider<StartContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public StartPresenter_Factory(
      Provider<StartContract.Model> modelProvider,
      Provider<StartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StartPresenter get() {
    // The fields are written right after construction, so they are still unset inside the
    // constructor. The presenter's ON_CREATE work, which registers with mAppManager, relies on
    // them being set by then.
    StartPresenter instance = new StartPresenter(modelProvider.get(), rootViewProvider.get());
    StartPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    StartPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    StartPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    StartPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get.
   */
  public static StartPresenter_Factory create(
      Provider<StartContract.Model> modelProvider,
      Provider<StartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    return new StartPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider);
  }

  /**
   * Builds a presenter without the four field writes, so mAppManager, mErrorHandler, mImageLoader
   * and mApplication stay unset unless a caller assigns them.
   */
  public static StartPresenter newStartPresenter(
      StartContract.Model model, StartContract.View rootView) {
    return new StartPresenter(model, rootView);
  }
}
