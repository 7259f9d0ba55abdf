/*
 * Supplies ShowAdPresenter instances: get pulls the model and view from their providers into the
 * constructor, then pulls the error handler, application, image loader and app manager and passes
 * each to ShowAdPresenter_MembersInjector along with the new instance. No result is cached, so two
 * get calls give two presenters, each built from whatever the providers return at that moment.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.ShowAdContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ShowAdPresenter by constructor injection for model and view, then assigns the four
 * injected fields.
 */
public final class ShowAdPresenter_Factory implements Factory<ShowAdPresenter> {
  private final Provider<ShowAdContract.Model> modelProvider;

  private final Provider<ShowAdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Assignment only; no provider is called while the factory is built.
   */
  public ShowAdPresenter_Factory(
      Provider<ShowAdContract.Model> modelProvider,
      Provider<ShowAdContract.View> rootViewProvider,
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
  public ShowAdPresenter get() {
    ShowAdPresenter instance = new ShowAdPresenter(modelProvider.get(), rootViewProvider.get());
    // These four calls run after the constructor has returned, so the presenter's constructor
    // cannot see any of these fields.
    ShowAdPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowAdPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShowAdPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShowAdPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The instance returned here has all six dependencies applied.
    return instance;
  }

  /**
   * Static helper equivalent to the constructor, for components that wire the factory.
   */
  public static ShowAdPresenter_Factory create(
      Provider<ShowAdContract.Model> modelProvider,
      Provider<ShowAdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShowAdPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter built by the constructor alone; none of the four fields is injected here,
   * which is left to the caller.
   */
  public static ShowAdPresenter newShowAdPresenter(
      ShowAdContract.Model model, ShowAdContract.View rootView) {
    return new ShowAdPresenter(model, rootView);
  }
}
