/*
 * Fills HomePresenter's three injected fields after construction. injectMembers reads each stored
 * provider once per call, while the static setters take ready values and are what the factory
 * calls. The setters write the fields directly, so those fields must stay visible within this
 * package.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger members injector of HomePresenter: fills its @Inject fields.
 */
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public HomePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Wraps the three providers for a component that asks for the injector through its interface.
   */
  public static MembersInjector<HomePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new HomePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Sets the error handler first, then the application and the image loader; each provider's get
    // runs at this moment, so unscoped providers give new values to every injected presenter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMErrorHandler(HomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(HomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(HomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
