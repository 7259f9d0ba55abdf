/*
 * Supplies RegisterResultPresenter instances through Dagger's Factory interface. The six providers
 * are kept in final fields, and get() resolves all of them on every call. It builds the presenter
 * from the model and view first, then passes the remaining four values to the members injector
 * before returning the instance.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.RegisterResultContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RegisterResultPresenter by constructor injection for model and view, then assigns the four
 * injected fields.
 */
public final class RegisterResultPresenter_Factory implements Factory<RegisterResultPresenter> {
  /**
   * Read on every get() call, not when the factory is built.
   */
  private final Provider<RegisterResultContract.Model> modelProvider;

  private final Provider<RegisterResultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers only. Nothing is resolved until get(), so building the factory requests
   * no values.
   */
  public RegisterResultPresenter_Factory(
      Provider<RegisterResultContract.Model> modelProvider,
      Provider<RegisterResultContract.View> rootViewProvider,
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
  public RegisterResultPresenter get() {
    // Java evaluates the constructor arguments left to right, so the model provider is asked
    // before the view provider.
    RegisterResultPresenter instance = new RegisterResultPresenter(modelProvider.get(), rootViewProvider.get());
    // These assignments happen after construction. Anything the presenter's constructor does
    // cannot see the error handler, application, image loader or app manager yet.
    RegisterResultPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RegisterResultPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RegisterResultPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RegisterResultPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static RegisterResultPresenter_Factory create(
      Provider<RegisterResultContract.Model> modelProvider,
      Provider<RegisterResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Equivalent to the public constructor with the same six providers.
    return new RegisterResultPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without members injection. The four fields are left for the caller to set
   * before the presenter uses them.
   */
  public static RegisterResultPresenter newRegisterResultPresenter(
      RegisterResultContract.Model model, RegisterResultContract.View rootView) {
    return new RegisterResultPresenter(model, rootView);
  }
}
