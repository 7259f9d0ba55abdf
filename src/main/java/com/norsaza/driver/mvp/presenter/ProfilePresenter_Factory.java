/*
 * Builds ProfilePresenter for Dagger from its model and view, then injects its four fields, in the
 * form dagger-compiler 2.16 gives it.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.ProfileContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ProfilePresenter for Dagger. It passes model and view to the constructor, then fills
 * the error handler, application, image loader and app manager through the members injector. Each
 * get call asks every provider again, so any reuse is decided by the providers, not here. Static
 * helpers let a component create the factory or build an instance directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileContract.Model> modelProvider;

  private final Provider<ProfileContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ProfilePresenter_Factory(Provider<ProfileContract.Model> modelProvider,
      Provider<ProfileContract.View> rootViewProvider,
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
  public ProfilePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ProfilePresenter provideInstance(
      Provider<ProfileContract.Model> modelProvider,
      Provider<ProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    ProfilePresenter instance = new ProfilePresenter(modelProvider.get(), rootViewProvider.get());
    ProfilePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ProfilePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ProfilePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ProfilePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ProfilePresenter_Factory create(
      Provider<ProfileContract.Model> modelProvider,
      Provider<ProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ProfilePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ProfilePresenter newProfilePresenter(ProfileContract.Model model,
      ProfileContract.View rootView) {
    return new ProfilePresenter(model, rootView);
  }
}
