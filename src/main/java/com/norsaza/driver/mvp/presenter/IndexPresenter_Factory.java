/*
 * Builds IndexPresenter objects from nine providers. The model and view providers feed the
 * constructor, and the other seven values are written into the new presenter's fields through the
 * static setters of IndexPresenter_MembersInjector. The factory only holds providers and calls
 * none of them until get() runs. Every get() asks each provider again, so whether presenters share
 * a Gson, adapter or news list depends on how those providers are scoped.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.IndexContract;
import com.norsaza.driver.mvp.model.entity.MessageItem;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final Provider<IndexContract.Model> modelProvider;

  private final Provider<IndexContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Supplies the list that becomes the presenter's mNews; the presenter stores whatever list
   * object this returns.
   */
  private final Provider<List<MessageItem>> mNewsProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public IndexPresenter_Factory(
      Provider<IndexContract.Model> modelProvider,
      Provider<IndexContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mNewsProvider = mNewsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public IndexPresenter get() {
    // Delegates to the static provideInstance so that a component can use the same construction
    // steps without holding a factory instance.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGsonProvider,
        mNewsProvider,
        mAdapterProvider);
  }

  public static IndexPresenter provideInstance(
      Provider<IndexContract.Model> modelProvider,
      Provider<IndexContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    // The constructor runs before any field is assigned, so code inside the IndexPresenter
    // constructor sees all seven injected fields still null.
    IndexPresenter instance =
        new IndexPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is called exactly once per presenter, in the order of the fields, and the
    // result is stored without a null check.
    IndexPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    IndexPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    IndexPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    IndexPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    IndexPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IndexPresenter_MembersInjector.injectMNews(instance, mNewsProvider.get());
    IndexPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is called until get() is invoked on the returned
   * factory.
   */
  public static IndexPresenter_Factory create(
      Provider<IndexContract.Model> modelProvider,
      Provider<IndexContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<List<MessageItem>> mNewsProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new IndexPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGsonProvider,
        mNewsProvider,
        mAdapterProvider);
  }

  /**
   * Builds a presenter with only the model and view set, so the seven injected fields stay null
   * until something such as IndexPresenter_MembersInjector fills them.
   */
  public static IndexPresenter newIndexPresenter(
      IndexContract.Model model, IndexContract.View rootView) {
    return new IndexPresenter(model, rootView);
  }
}
