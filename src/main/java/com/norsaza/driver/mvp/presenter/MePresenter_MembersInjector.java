/*
 * Sets the six @Inject fields of an existing MePresenter. The constructor or create stores one
 * provider per field. injectMembers pulls a value from each provider in turn and passes it to that
 * field's static setter. MePresenter_Factory also calls these setters directly after construction.
 * Fields are written directly, which relies on them being reachable from this package.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.model.entity.Ride;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MePresenter_MembersInjector implements MembersInjector<MePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The ride list and the adapter come from separate providers, and nothing here links them.
   * MePresenter's notify calls assume the adapter displays this same list.
   */
  private final Provider<List<Ride>> mRidesProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public MePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Ride>> mRidesProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRidesProvider = mRidesProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static equivalent of the constructor; no provider is called until injectMembers.
   */
  public static MembersInjector<MePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<Ride>> mRidesProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new MePresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRidesProvider,
        mAdapterProvider);
  }

  @Override
  public void injectMembers(MePresenter instance) {
    // Providers are asked in this order. If one throws, the fields set before it stay set.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMRides(instance, mRidesProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(MePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Assigns the reference itself, so rides the presenter appends land in the object the provider
   * returned.
   */
  public static void injectMRides(MePresenter instance, List<Ride> mRides) {
    instance.mRides = mRides;
  }

  /**
   * Uses the raw Adapter type, so any adapter the provider returns is accepted.
   */
  public static void injectMAdapter(MePresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
