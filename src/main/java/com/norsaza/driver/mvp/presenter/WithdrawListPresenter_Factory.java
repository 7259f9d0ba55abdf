/*
 * Builds WithdrawListPresenter objects for Dagger's object graph. The constructor stores eight
 * providers, and each get() call asks the model and view providers for the constructor arguments.
 * It then pulls the six remaining providers and writes their values into the new presenter through
 * the static setters of WithdrawListPresenter_MembersInjector. create() is the static entry point
 * that wraps the providers. newWithdrawListPresenter builds a presenter from a ready model and
 * view without setting any fields.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.WithdrawListContract;
import com.norsaza.driver.mvp.model.entity.Withdraw;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps no presenter of its own, so each get() call constructs a new one.
 */
public final class WithdrawListPresenter_Factory implements Factory<WithdrawListPresenter> {
  private final Provider<WithdrawListContract.Model> modelProvider;
  private final Provider<WithdrawListContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<List<Withdraw>> mWithdrawsProvider;
  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public WithdrawListPresenter_Factory(
      Provider<WithdrawListContract.Model> modelProvider,
      Provider<WithdrawListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<Withdraw>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mWithdrawsProvider = mWithdrawsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public WithdrawListPresenter get() {
    // Model and view go in through the constructor, and every other dependency is set on a field
    // afterwards, so the constructor body cannot rely on those fields yet.
    WithdrawListPresenter instance =
        new WithdrawListPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() runs once per presenter built. Whether a provider hands back a shared
    // object or a new one is up to that provider, not this factory.
    WithdrawListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    WithdrawListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WithdrawListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WithdrawListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WithdrawListPresenter_MembersInjector.injectMWithdraws(instance, mWithdrawsProvider.get());
    WithdrawListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static WithdrawListPresenter_Factory create(
      Provider<WithdrawListContract.Model> modelProvider,
      Provider<WithdrawListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<Withdraw>> mWithdrawsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new WithdrawListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider,
        mWithdrawsProvider,
        mAdapterProvider);
  }

  /**
   * Only the constructor runs here and none of the six field setters are called. A caller on this
   * path must set mErrorHandler, mAppManager, mImageLoader, mApplication, mWithdraws and mAdapter
   * itself if the presenter needs them.
   */
  public static WithdrawListPresenter newWithdrawListPresenter(
      WithdrawListContract.Model model, WithdrawListContract.View rootView) {
    return new WithdrawListPresenter(model, rootView);
  }
}
