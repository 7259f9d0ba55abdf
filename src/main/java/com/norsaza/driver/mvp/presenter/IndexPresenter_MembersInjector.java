/*
 * Fills seven fields of an already constructed IndexPresenter. An instance keeps one provider per
 * field, and injectMembers asks each provider for a value and passes it to the matching static
 * setter. IndexPresenter_Factory.provideInstance calls the same static setters directly right
 * after construction, so both paths assign the same fields in the same order. The setters write
 * the presenter's fields directly, so those fields must stay visible to this package.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.model.entity.MessageItem;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenter_MembersInjector implements MembersInjector<IndexPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<List<MessageItem>> mNewsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public IndexPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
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
   * Returns the injector through the MembersInjector interface. No provider is called here, only
   * when injectMembers runs.
   */
  public static MembersInjector<IndexPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new IndexPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGsonProvider,
        mNewsProvider,
        mAdapterProvider);
  }

  /**
   * Calling this twice on the same presenter replaces every field with fresh provider values. It
   * does nothing to the model or view set by the constructor.
   */
  @Override
  public void injectMembers(IndexPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMNews(instance, mNewsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each static setter is a plain assignment with no check, so passing null clears the field.
   */
  public static void injectMErrorHandler(IndexPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(IndexPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(IndexPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(IndexPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMGson(IndexPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Stores the list reference itself, so changes made to that list by anyone else holding it show
   * up in the presenter's mNews.
   */
  public static void injectMNews(IndexPresenter instance, List<MessageItem> mNews) {
    instance.mNews = mNews;
  }

  /**
   * The adapter has a raw RecyclerView.Adapter type, so this setter accepts any adapter whatever
   * its view holder type.
   */
  public static void injectMAdapter(IndexPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
