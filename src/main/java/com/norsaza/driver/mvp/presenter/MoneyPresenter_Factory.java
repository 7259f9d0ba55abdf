/*
 * Creates MoneyPresenter for Dagger: get builds it from the model and view providers, then writes
 * four fields through the members injector's static setters. Each get asks every provider again
 * and yields a new presenter, and create only stores the six providers.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.MoneyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoneyPresenter_Factory implements Factory<MoneyPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field injection.
   */
  private final Provider<MoneyContract.Model> modelProvider;

  private final Provider<MoneyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MoneyPresenter_Factory(Provider<MoneyContract.Model> modelProvider,
      Provider<MoneyContract.View> rootViewProvider,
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
  public MoneyPresenter get() {
    // Construction comes first, so the four fields are still null inside MoneyPresenter's
    // constructor.
    MoneyPresenter instance = new MoneyPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler, application, image loader and app manager are set in this order; a
    // provider that throws stops the rest, and get returns nothing.
    MoneyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MoneyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MoneyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MoneyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MoneyPresenter_Factory create(Provider<MoneyContract.Model> modelProvider,
      Provider<MoneyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MoneyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection, so its four injected fields stay null unless
   * they are injected afterwards.
   */
  public static MoneyPresenter newMoneyPresenter(MoneyContract.Model model,
      MoneyContract.View rootView) {
    return new MoneyPresenter(model, rootView);
  }
}
