/*
 * Creates RegisterCompanyInfoPresenter instances for Dagger. Each get() draws one value from all
 * six providers and passes model and view to the constructor. It then fills the four fields
 * through the members injector. As a result, every presenter it returns already has the
 * application and image loader that uploadImage and showImage read.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.RegisterCompanyInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RegisterCompanyInfoPresenter by constructor injection for model and view, then assigns the four
 * injected fields.
 */
public final class RegisterCompanyInfoPresenter_Factory implements Factory<RegisterCompanyInfoPresenter> {
  private final Provider<RegisterCompanyInfoContract.Model> modelProvider;

  private final Provider<RegisterCompanyInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers without resolving them; each value is requested only when get() runs.
   */
  public RegisterCompanyInfoPresenter_Factory(
      Provider<RegisterCompanyInfoContract.Model> modelProvider,
      Provider<RegisterCompanyInfoContract.View> rootViewProvider,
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
  public RegisterCompanyInfoPresenter get() {
    // The constructor runs before any field is injected, so it cannot use mErrorHandler,
    // mApplication, mImageLoader or mAppManager.
    RegisterCompanyInfoPresenter instance = new RegisterCompanyInfoPresenter(modelProvider.get(), rootViewProvider.get());
    RegisterCompanyInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // uploadImage passes mApplication to QiNiuUploadUtil.upload. Without this assignment the field
    // would stay null, since it has no initializer.
    RegisterCompanyInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // showImage reads mImageLoader to load the picked uri into the given ImageView.
    RegisterCompanyInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RegisterCompanyInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static RegisterCompanyInfoPresenter_Factory create(
      Provider<RegisterCompanyInfoContract.Model> modelProvider,
      Provider<RegisterCompanyInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RegisterCompanyInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips the four injector calls, so the fields stay null until the caller assigns them. For
   * example, showImage on such a presenter dereferences a null mImageLoader.
   */
  public static RegisterCompanyInfoPresenter newRegisterCompanyInfoPresenter(
      RegisterCompanyInfoContract.Model model, RegisterCompanyInfoContract.View rootView) {
    return new RegisterCompanyInfoPresenter(model, rootView);
  }
}
