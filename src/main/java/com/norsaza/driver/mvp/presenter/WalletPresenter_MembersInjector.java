/*
 * Fills the six @Inject fields of WalletPresenter (the four shared services, the flow list and its
 * adapter), in the form dagger-compiler 2.16 gives it.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.Flow;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Used when a WalletPresenter already exists and only its fields need filling.
 * WalletPresenter_Factory calls the static injectX methods directly instead of creating an
 * instance of this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletPresenter_MembersInjector implements MembersInjector<WalletPresenter> {
  // Each provider is queried once per injectMembers call and never at construction.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<Flow>> mFlowsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public WalletPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mFlowsProvider = mFlowsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  // Static entry point with the same argument order as the constructor.
  public static MembersInjector<WalletPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider, Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new WalletPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mFlowsProvider, mAdapterProvider);
  }

  // Fills all six fields in a fixed order. Injecting the same presenter twice replaces each field
  // with whatever the providers return the second time.
  @Override
  public void injectMembers(WalletPresenter instance) {
    // An exception from any provider stops the run and leaves the later fields unset.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMFlows(instance, mFlowsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  // Each injectX writes the field directly with no null check, so a null from a provider is stored
  // as null. The direct assignment requires the field to be visible from this package.
  public static void injectMErrorHandler(WalletPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WalletPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(WalletPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(WalletPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  // Stores the provider's list itself, so later changes to that list are seen by the presenter,
  // and the presenter's changes are seen through it.
  public static void injectMFlows(WalletPresenter instance, List<Flow> mFlows) {
    instance.mFlows = mFlows;
  }

  // The adapter is stored as given; nothing here links it to mFlows.
  public static void injectMAdapter(WalletPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
