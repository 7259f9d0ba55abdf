/*
 * Supplies RegisterCarInfoPresenter instances through Dagger's Factory interface. The six
 * providers are stored once. Each get() call then asks every provider for one value. Model and
 * view go to the constructor, and the other four values go to the members injector before the
 * instance is returned.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.RegisterCarInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RegisterCarInfoPresenter by constructor injection for model and view, then assigns the four
 * injected fields.
 */
public final class RegisterCarInfoPresenter_Factory implements Factory<RegisterCarInfoPresenter> {
  private final Provider<RegisterCarInfoContract.Model> modelProvider;

  private final Provider<RegisterCarInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers. Nothing is requested from them here; values are pulled in get().
   */
  public RegisterCarInfoPresenter_Factory(
      Provider<RegisterCarInfoContract.Model> modelProvider,
      Provider<RegisterCarInfoContract.View> rootViewProvider,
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
  public RegisterCarInfoPresenter get() {
    // Construction comes first and field injection second. The presenter's constructor therefore
    // runs while the error handler, application, image loader and app manager fields are still
    // unset, so it cannot rely on them.
    RegisterCarInfoPresenter instance = new RegisterCarInfoPresenter(modelProvider.get(), rootViewProvider.get());
    // The four injector calls are independent assignments. Their order only decides the order in
    // which the providers are asked for values.
    RegisterCarInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RegisterCarInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RegisterCarInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RegisterCarInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static RegisterCarInfoPresenter_Factory create(
      Provider<RegisterCarInfoContract.Model> modelProvider,
      Provider<RegisterCarInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Gives the same result as calling the constructor with these six providers.
    return new RegisterCarInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from ready values without the four injector calls. The caller must assign
   * those fields itself before the presenter uses them.
   */
  public static RegisterCarInfoPresenter newRegisterCarInfoPresenter(
      RegisterCarInfoContract.Model model, RegisterCarInfoContract.View rootView) {
    return new RegisterCarInfoPresenter(model, rootView);
  }
}
