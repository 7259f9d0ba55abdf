/*
 * Fills the four @Inject fields of ChangeInfoPresenter after it is built, in the form dagger-compiler
 * 2.16 gives it.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each provider's get runs at injection time, once per field, so a presenter injected twice takes
 * fresh values from providers that are not scoped. The static setters let the factory fill the
 * fields without building an injector.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeInfoPresenter_MembersInjector implements MembersInjector<ChangeInfoPresenter> {
  // One provider per injected field, kept for injectMembers; the static setters below do not use
  // them.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChangeInfoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Does the same as the constructor; a component can call it to obtain the injector through the
  // MembersInjector interface.
  public static MembersInjector<ChangeInfoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ChangeInfoPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Fills the fields in declaration order: error handler, application, image loader, app manager.
  // A provider that throws leaves the later fields null.
  @Override
  public void injectMembers(ChangeInfoPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // Each static setter writes one field directly, so those fields must stay non-private and this
  // class must stay in the presenter's package.
  public static void injectMErrorHandler(ChangeInfoPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ChangeInfoPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ChangeInfoPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ChangeInfoPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
