/*
 * Builds ChangeInfoPresenter for Dagger from its model and view, then injects its four fields, in the
 * form dagger-compiler 2.16 gives it.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.ChangeInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ChangeInfoPresenter for Dagger. It passes model and view to the constructor, then fills
 * the error handler, application, image loader and app manager through the members injector. Each
 * get call asks every provider again, so any reuse is decided by the providers, not here. Static
 * helpers let a component create the factory or build an instance directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeInfoPresenter_Factory implements Factory<ChangeInfoPresenter> {
  private final Provider<ChangeInfoContract.Model> modelProvider;

  private final Provider<ChangeInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChangeInfoPresenter_Factory(Provider<ChangeInfoContract.Model> modelProvider,
      Provider<ChangeInfoContract.View> rootViewProvider,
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
  public ChangeInfoPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ChangeInfoPresenter provideInstance(
      Provider<ChangeInfoContract.Model> modelProvider,
      Provider<ChangeInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    ChangeInfoPresenter instance = new ChangeInfoPresenter(modelProvider.get(), rootViewProvider.get());
    ChangeInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChangeInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ChangeInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ChangeInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ChangeInfoPresenter_Factory create(
      Provider<ChangeInfoContract.Model> modelProvider,
      Provider<ChangeInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ChangeInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ChangeInfoPresenter newChangeInfoPresenter(ChangeInfoContract.Model model,
      ChangeInfoContract.View rootView) {
    return new ChangeInfoPresenter(model, rootView);
  }
}
