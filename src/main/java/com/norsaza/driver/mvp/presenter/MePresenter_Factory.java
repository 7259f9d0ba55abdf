/*
 * Builds MePresenter instances for Dagger. get() constructs the presenter from the model and view
 * providers, then fills its six injected fields through MePresenter_MembersInjector's static
 * setters. Every get() call creates a new presenter and asks each provider again, so any sharing
 * across calls comes from the providers' own scopes. create mirrors the constructor.
 * newMePresenter builds a presenter without injecting any fields.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.mvp.contract.MeContract;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MePresenter_Factory implements Factory<MePresenter> {
  /**
   * The first two providers supply the constructor arguments; the remaining six feed field
   * injection.
   */
  private final Provider<MeContract.Model> modelProvider;

  private final Provider<MeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  private final Provider<List<Ride>> mRidesProvider;

  public MePresenter_Factory(
      Provider<MeContract.Model> modelProvider,
      Provider<MeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<Ride>> mRidesProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mRidesProvider = mRidesProvider;
  }

  @Override
  public MePresenter get() {
    // Construction comes first because fields can only be set on an existing instance. The
    // injected fields are therefore still null while the constructor and BasePresenter's
    // constructor run.
    MePresenter instance = new MePresenter(modelProvider.get(), rootViewProvider.get());
    // The adapter is set before the ride list here, the reverse of the injector's injectMembers.
    // This only changes the order in which the providers are asked.
    MePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    MePresenter_MembersInjector.injectMRides(instance, mRidesProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor. It stores the providers without calling any of them.
   */
  public static MePresenter_Factory create(
      Provider<MeContract.Model> modelProvider,
      Provider<MeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<Ride>> mRidesProvider) {
    return new MePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mRidesProvider);
  }

  public static MePresenter newMePresenter(MeContract.Model model, MeContract.View rootView) {
    return new MePresenter(model, rootView);
  }
}
