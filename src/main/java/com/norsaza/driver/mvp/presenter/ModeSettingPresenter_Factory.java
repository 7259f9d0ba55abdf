/*
 * Builds ModeSettingPresenter objects from six providers. get() calls each provider once, passes
 * the model and view to the constructor, and then sets the four injected fields through the static
 * setters of ModeSettingPresenter_MembersInjector. Because the providers are asked again on every
 * get(), each presenter gets whatever instances their scoping yields.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.mvp.contract.ModeSettingContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModeSettingPresenter_Factory implements Factory<ModeSettingPresenter> {
  private final Provider<ModeSettingContract.Model> modelProvider;

  private final Provider<ModeSettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ModeSettingPresenter_Factory(
      Provider<ModeSettingContract.Model> modelProvider,
      Provider<ModeSettingContract.View> rootViewProvider,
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
  public ModeSettingPresenter get() {
    // Shares its construction steps with the static provideInstance, so both ways of building give
    // the same result.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ModeSettingPresenter provideInstance(
      Provider<ModeSettingContract.Model> modelProvider,
      Provider<ModeSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The injected fields are still null while the ModeSettingPresenter constructor runs; they are
    // set only after it returns.
    ModeSettingPresenter instance =
        new ModeSettingPresenter(modelProvider.get(), rootViewProvider.get());
    // Field values are assigned in a fixed order with no null checks, so a provider returning null
    // leaves that field null.
    ModeSettingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ModeSettingPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ModeSettingPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ModeSettingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them.
   */
  public static ModeSettingPresenter_Factory create(
      Provider<ModeSettingContract.Model> modelProvider,
      Provider<ModeSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ModeSettingPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Sets only the model and view; mErrorHandler and the other injected fields remain null until a
   * members injector fills them.
   */
  public static ModeSettingPresenter newModeSettingPresenter(
      ModeSettingContract.Model model, ModeSettingContract.View rootView) {
    return new ModeSettingPresenter(model, rootView);
  }
}
