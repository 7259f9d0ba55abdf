/*
 * Builds ShowRecommendCodePresenter for Dagger from its model and view, then injects its four fields, in the
 * form dagger-compiler 2.16 gives it.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.ShowRecommendCodeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ShowRecommendCodePresenter for Dagger. It passes model and view to the constructor, then fills
 * the error handler, application, image loader and app manager through the members injector. Each
 * get call asks every provider again, so any reuse is decided by the providers, not here. Static
 * helpers let a component create the factory or build an instance directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowRecommendCodePresenter_Factory implements Factory<ShowRecommendCodePresenter> {
  private final Provider<ShowRecommendCodeContract.Model> modelProvider;

  private final Provider<ShowRecommendCodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ShowRecommendCodePresenter_Factory(Provider<ShowRecommendCodeContract.Model> modelProvider,
      Provider<ShowRecommendCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ShowRecommendCodePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ShowRecommendCodePresenter provideInstance(
      Provider<ShowRecommendCodeContract.Model> modelProvider,
      Provider<ShowRecommendCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    ShowRecommendCodePresenter instance = new ShowRecommendCodePresenter(modelProvider.get(), rootViewProvider.get());
    ShowRecommendCodePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShowRecommendCodePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ShowRecommendCodePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ShowRecommendCodePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ShowRecommendCodePresenter_Factory create(
      Provider<ShowRecommendCodeContract.Model> modelProvider,
      Provider<ShowRecommendCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ShowRecommendCodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ShowRecommendCodePresenter newShowRecommendCodePresenter(ShowRecommendCodeContract.Model model,
      ShowRecommendCodeContract.View rootView) {
    return new ShowRecommendCodePresenter(model, rootView);
  }
}
