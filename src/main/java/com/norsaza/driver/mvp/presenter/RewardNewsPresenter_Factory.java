/*
 * Dagger factory that builds RewardNewsPresenter in two stages: get() calls the constructor with
 * the model and view from their providers, then assigns the four field dependencies through the
 * static setters of RewardNewsPresenter_MembersInjector. Each provider is queried on every get()
 * call. The fields are set only after construction, so the presenter's constructor never sees
 * them. create only wraps the providers, and newRewardNewsPresenter skips field injection
 * entirely.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.RewardNewsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardNewsPresenter_Factory implements Factory<RewardNewsPresenter> {
  private final Provider<RewardNewsContract.Model> modelProvider;

  private final Provider<RewardNewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RewardNewsPresenter_Factory(
      Provider<RewardNewsContract.Model> modelProvider,
      Provider<RewardNewsContract.View> rootViewProvider,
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

  /**
   * Every call constructs a new presenter, then injects its fields in this order: error handler,
   * application, image loader, app manager.
   */
  @Override
  public RewardNewsPresenter get() {
    RewardNewsPresenter instance = new RewardNewsPresenter(modelProvider.get(), rootViewProvider.get());
    RewardNewsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RewardNewsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RewardNewsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RewardNewsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static RewardNewsPresenter_Factory create(
      Provider<RewardNewsContract.Model> modelProvider,
      Provider<RewardNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RewardNewsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static RewardNewsPresenter newRewardNewsPresenter(RewardNewsContract.Model model, RewardNewsContract.View rootView) {
    return new RewardNewsPresenter(model, rootView);
  }
}
