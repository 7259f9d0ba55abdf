package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.AutoOnlineContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AutoOnlinePresenter for Dagger. It passes model and view to the constructor, then fills
 * the error handler, application, image loader and app manager through the members injector. Each
 * get call asks every provider again, so any reuse is decided by the providers, not here. Static
 * helpers let a component create the factory or build an instance directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoOnlinePresenter_Factory implements Factory<AutoOnlinePresenter> {
  // Providers are held rather than values, so nothing is resolved until get runs.
  private final Provider<AutoOnlineContract.Model> modelProvider;

  private final Provider<AutoOnlineContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AutoOnlinePresenter_Factory(Provider<AutoOnlineContract.Model> modelProvider,
      Provider<AutoOnlineContract.View> rootViewProvider,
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
  public AutoOnlinePresenter get() {
    // Delegates to the static provideInstance, so a component can also build an instance without
    // holding a factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AutoOnlinePresenter provideInstance(
      Provider<AutoOnlineContract.Model> modelProvider,
      Provider<AutoOnlineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Construct first, then inject fields. The injected fields stay null until these four calls
    // finish, so the constructor must not use them.
    AutoOnlinePresenter instance = new AutoOnlinePresenter(modelProvider.get(), rootViewProvider.get());
    AutoOnlinePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AutoOnlinePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AutoOnlinePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AutoOnlinePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Wraps the six providers in a new factory; it resolves nothing itself.
  public static AutoOnlinePresenter_Factory create(
      Provider<AutoOnlineContract.Model> modelProvider,
      Provider<AutoOnlineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AutoOnlinePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds a presenter with only model and view; its four injected fields stay null unless the
  // caller injects them afterwards.
  public static AutoOnlinePresenter newAutoOnlinePresenter(AutoOnlineContract.Model model,
      AutoOnlineContract.View rootView) {
    return new AutoOnlinePresenter(model, rootView);
  }
}
