/*
 * Turns six providers into a new SettingPresenter each time get is called, which is how a
 * component that binds this factory obtains the presenter. The constructor receives the model and
 * the view, and the four other dependencies reach fields through the members injector only after
 * it returns. Each get calls every provider afresh, which leaves any reuse of instances to the
 * providers themselves.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.SettingContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SettingPresenter by constructor injection for model and view, then assigns the four
 * injected fields.
 */
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingContract.Model> modelProvider;

  private final Provider<SettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers unresolved; they are first called inside get.
   */
  public SettingPresenter_Factory(
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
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
  public SettingPresenter get() {
    SettingPresenter instance = new SettingPresenter(modelProvider.get(), rootViewProvider.get());
    // SettingPresenter's onResume reads mAppManager and its checkAppVersion, getDriverContact and
    // logout read mErrorHandler, so these must have run before any of them.
    SettingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SettingPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SettingPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SettingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static SettingPresenter_Factory create(
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SettingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter with model and view only; the error handler, application, image loader
   * and app manager are not set here and must be injected by the caller before use.
   */
  public static SettingPresenter newSettingPresenter(
      SettingContract.Model model, SettingContract.View rootView) {
    return new SettingPresenter(model, rootView);
  }
}
