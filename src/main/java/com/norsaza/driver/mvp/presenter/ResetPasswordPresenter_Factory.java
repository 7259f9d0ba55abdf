/*
 * A Dagger Factory that holds one Provider per dependency of ResetPasswordPresenter and turns them
 * into a ready presenter on each get call. The model and view go through the constructor, while
 * the error handler, application, image loader and app manager are set only afterwards, so they
 * are still unset while the constructor runs. Every provider is asked again on each get, so
 * whether instances are shared is decided by the providers.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.ResetPasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ResetPasswordPresenter by constructor injection for model and view, then assigns the four
 * injected fields.
 */
public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<ResetPasswordContract.Model> modelProvider;

  private final Provider<ResetPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none of them is called until get, so building the factory resolves
   * no dependency.
   */
  public ResetPasswordPresenter_Factory(
      Provider<ResetPasswordContract.Model> modelProvider,
      Provider<ResetPasswordContract.View> rootViewProvider,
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
  public ResetPasswordPresenter get() {
    ResetPasswordPresenter instance = new ResetPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    // The presenter's onResume reads mAppManager and its request methods read mErrorHandler, and
    // both are set here, only after the constructor has returned.
    ResetPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ResetPasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ResetPasswordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ResetPasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, for callers that hold the providers but no factory instance.
   */
  public static ResetPasswordPresenter_Factory create(
      Provider<ResetPasswordContract.Model> modelProvider,
      Provider<ResetPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ResetPasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calls only the constructor, so the four injected fields stay unset and the caller must fill
   * them before the presenter is resumed or sends a request.
   */
  public static ResetPasswordPresenter newResetPasswordPresenter(
      ResetPasswordContract.Model model, ResetPasswordContract.View rootView) {
    return new ResetPasswordPresenter(model, rootView);
  }
}
