/*
 * Builds WalletPresenter for Dagger from its model and view, then injects its six fields, in the
 * form dagger-compiler 2.16 gives it.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.WalletContract;
import com.norsaza.driver.mvp.model.entity.Flow;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw-type suppression is needed because RecyclerView.Adapter is used here without a type
 * argument.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  // Providers are only stored; none is asked for a value until get runs.
  private final Provider<WalletContract.Model> modelProvider;

  private final Provider<WalletContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Its value goes straight into the presenter's mFlows field; this class makes no copy of the
  // list.
  private final Provider<List<Flow>> mFlowsProvider;

  // Raw adapter type, the same type injectMAdapter accepts.
  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public WalletPresenter_Factory(Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mFlowsProvider = mFlowsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public WalletPresenter get() {
    // Each call builds a new presenter and asks every provider for a value again, so calling get
    // twice yields two distinct instances.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mFlowsProvider, mAdapterProvider);
  }

  // Static, so a caller that holds the providers can build a presenter without a factory instance.
  // It calls the constructor first and then sets the fields in a fixed order.
  public static WalletPresenter provideInstance(
      Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // Model and view must come first because they are constructor arguments; fields can only be
    // set on an object that already exists.
    WalletPresenter instance = new WalletPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set one at a time in this order. A provider that throws leaves the earlier fields
    // set, and the presenter is never returned.
    WalletPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WalletPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WalletPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WalletPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WalletPresenter_MembersInjector.injectMFlows(instance, mFlowsProvider.get());
    WalletPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    // Returned only after all six fields are set, so a successful call never hands out a
    // half-injected presenter.
    return instance;
  }

  // Static counterpart of the constructor, taking the same eight providers in the same order.
  public static WalletPresenter_Factory create(
      Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<Flow>> mFlowsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new WalletPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mFlowsProvider, mAdapterProvider);
  }

  // Builds a presenter from model and view alone. None of the six injected fields is set here, so
  // the caller has to fill them, for example with WalletPresenter_MembersInjector, before relying
  // on them.
  public static WalletPresenter newWalletPresenter(
      WalletContract.Model model, WalletContract.View rootView) {
    return new WalletPresenter(model, rootView);
  }
}
