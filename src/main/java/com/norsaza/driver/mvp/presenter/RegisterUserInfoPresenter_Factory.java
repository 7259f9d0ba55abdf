/*
 * Creates RegisterUserInfoPresenter instances for Dagger. On each get() it draws one value from
 * every provider, constructs the presenter with model and view, and then sets the four injected
 * fields through the members injector. Only after that does it return the instance, so showImage
 * and uploadImage find the image loader and application already in place.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.RegisterUserInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RegisterUserInfoPresenter by constructor injection for model and view, then assigns the four
 * injected fields.
 */
public final class RegisterUserInfoPresenter_Factory implements Factory<RegisterUserInfoPresenter> {
  private final Provider<RegisterUserInfoContract.Model> modelProvider;

  private final Provider<RegisterUserInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers as given; values are requested only inside get().
   */
  public RegisterUserInfoPresenter_Factory(
      Provider<RegisterUserInfoContract.Model> modelProvider,
      Provider<RegisterUserInfoContract.View> rootViewProvider,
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
  public RegisterUserInfoPresenter get() {
    // Constructor first, fields afterwards. The constructor therefore runs with mErrorHandler,
    // mApplication, mImageLoader and mAppManager still null.
    RegisterUserInfoPresenter instance = new RegisterUserInfoPresenter(modelProvider.get(), rootViewProvider.get());
    RegisterUserInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // uploadImage hands mApplication to QiNiuUploadUtil.upload for the head photo and ID card
    // images.
    RegisterUserInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // showImage calls loadImage on mImageLoader. A presenter without this assignment would
    // dereference null there.
    RegisterUserInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RegisterUserInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static RegisterUserInfoPresenter_Factory create(
      Provider<RegisterUserInfoContract.Model> modelProvider,
      Provider<RegisterUserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RegisterUserInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static RegisterUserInfoPresenter newRegisterUserInfoPresenter(
      RegisterUserInfoContract.Model model, RegisterUserInfoContract.View rootView) {
    // Skips the four injector calls, so the caller must assign those fields before showImage or
    // uploadImage runs.
    return new RegisterUserInfoPresenter(model, rootView);
  }
}
