/*
 * Builds RideInfoPresenter in two steps. The model and view providers feed the constructor, and
 * then the error handler, Application, ImageLoader and AppManager are read from their providers
 * and written into the new instance through the static setters of
 * RideInfoPresenter_MembersInjector. create only stores the six providers, so no provider is read
 * until get is called. Each get reads every provider once and returns a newly constructed
 * presenter. newRideInfoPresenter runs the constructor alone and sets none of the four fields.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.RideInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RideInfoPresenter_Factory implements Factory<RideInfoPresenter> {
  /**
   * Providers are kept rather than values, so values are requested only when get runs.
   */
  private final Provider<RideInfoContract.Model> modelProvider;

  private final Provider<RideInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RideInfoPresenter_Factory(Provider<RideInfoContract.Model> modelProvider,
      Provider<RideInfoContract.View> rootViewProvider,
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
  public RideInfoPresenter get() {
    // The constructor runs first, so this factory has not yet assigned the four injected fields
    // while constructor code executes.
    RideInfoPresenter instance = new RideInfoPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters are shared with the members injector. A field added to RideInfoPresenter needs a
    // setter there and a call here, or it stays unassigned when the presenter is built by this
    // factory.
    RideInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RideInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RideInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RideInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static RideInfoPresenter_Factory create(Provider<RideInfoContract.Model> modelProvider,
      Provider<RideInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RideInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Only the constructor runs here. The caller must fill the injected fields, for example with
   * RideInfoPresenter_MembersInjector, before the presenter uses them.
   */
  public static RideInfoPresenter newRideInfoPresenter(RideInfoContract.Model model,
      RideInfoContract.View rootView) {
    return new RideInfoPresenter(model, rootView);
  }
}
