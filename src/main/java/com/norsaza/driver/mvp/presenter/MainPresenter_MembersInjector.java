/*
 * Fills the seven @Inject fields of an already-constructed MainPresenter from Dagger providers.
 * The constructor or create stores one javax.inject Provider per field. injectMembers then calls
 * get() on each provider in turn and passes the value to a matching static setter, which assigns
 * the field directly. The setters can also be called on their own, for example by a factory that
 * has just built the presenter. Because fields are assigned directly, the presenter's fields must
 * be visible from this package.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.model.entity.News;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * Providers are held rather than their values, so every injectMembers call asks each provider
   * again. Whether that yields a shared or a fresh object depends on the provider's scope.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<List<News>> mNewsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public MainPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<News>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mNewsProvider = mNewsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static equivalent of the constructor. It does no checking, so a null provider fails only when
   * injectMembers calls get() on it.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<News>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new MainPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGsonProvider,
        mNewsProvider,
        mAdapterProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // This order fixes the order in which dependencies are obtained. If a provider throws, the
    // fields already set stay set and the later ones stay untouched.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMNews(instance, mNewsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(MainPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MainPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MainPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MainPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMGson(MainPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The list reference is assigned, not copied, so anything the presenter adds to it changes the
   * object the provider returned.
   */
  public static void injectMNews(MainPresenter instance, List<News> mNews) {
    instance.mNews = mNews;
  }

  public static void injectMAdapter(MainPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
