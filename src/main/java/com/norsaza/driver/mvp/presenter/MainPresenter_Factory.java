/*
 * Builds MainPresenter instances for dependency injection. get() passes the model and view to the
 * constructor, then sets the seven @Inject fields through MainPresenter_MembersInjector. create
 * bundles the nine providers into a factory, and newMainPresenter builds a presenter without field
 * injection.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.MainContract;
import com.norsaza.driver.mvp.model.entity.News;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<MainContract.Model> modelProvider;

    private final Provider<MainContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<List<News>> mNewsProvider;

    private final Provider<RecyclerView.Adapter> mAdapterProvider;

    public MainPresenter_Factory(
            Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<List<News>> mNewsProvider,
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

    /**
     * Each call queries every provider once and builds a new presenter. Constructor arguments come
     * first, then the fields, so the fields are still null during the constructor.
     */
    @Override
    public MainPresenter get() {
        MainPresenter instance =
                new MainPresenter(modelProvider.get(), rootViewProvider.get());
        // The injection order matches the field order in MainPresenter. Because each field is
        // independent, changing the order does not change the result.
        MainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        MainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        MainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        MainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        MainPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
        MainPresenter_MembersInjector.injectMNews(instance, mNewsProvider.get());
        MainPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
        return instance;
    }

    /**
     * A static entry point with the same nine providers, in the same order as the constructor.
     */
    public static MainPresenter_Factory create(
            Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<List<News>> mNewsProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider) {
        return new MainPresenter_Factory(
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
     * Builds a presenter from the model and view alone. The injected fields stay unset, so the
     * caller must fill them before calling any method that uses them.
     */
    public static MainPresenter newMainPresenter(
            MainContract.Model model, MainContract.View rootView) {
        return new MainPresenter(model, rootView);
    }
}
