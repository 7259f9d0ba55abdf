/*
 * Builds SimpleWebPresenter instances for dependency injection from six providers. Each get call
 * asks the model and view providers for the constructor arguments. It then pulls the error
 * handler, application, image loader and app manager from their providers and writes them into the
 * new presenter through the static setters of SimpleWebPresenter_MembersInjector. Every get
 * creates a fresh presenter; whether the providers return shared objects is up to them.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.SimpleWebContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleWebPresenter_Factory implements Factory<SimpleWebPresenter> {
  private final Provider<SimpleWebContract.Model> modelProvider;

  private final Provider<SimpleWebContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SimpleWebPresenter_Factory(
      Provider<SimpleWebContract.Model> modelProvider,
      Provider<SimpleWebContract.View> rootViewProvider,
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
  public SimpleWebPresenter get() {
    // Constructor arguments come first, because the four field writes below need an existing
    // instance; until they run, those fields are unset.
    SimpleWebPresenter instance =
        new SimpleWebPresenter(modelProvider.get(), rootViewProvider.get());
    SimpleWebPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SimpleWebPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SimpleWebPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SimpleWebPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor and stores the providers; none of them is called until get.
   */
  public static SimpleWebPresenter_Factory create(
      Provider<SimpleWebContract.Model> modelProvider,
      Provider<SimpleWebContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SimpleWebPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from ready model and view objects and skips the four field writes, so a
   * caller using it must set those fields itself.
   */
  public static SimpleWebPresenter newSimpleWebPresenter(
      SimpleWebContract.Model model, SimpleWebContract.View rootView) {
    return new SimpleWebPresenter(model, rootView);
  }
}
