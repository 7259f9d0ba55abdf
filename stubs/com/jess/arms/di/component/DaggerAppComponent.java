// Stand-in for the MVPArms framework, written from this app's calls: the AppComponent, written by hand in the style of a Dagger component (no dagger-compiler runs in this build).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every provision is a singleton, made on first use. Retrofit uses the module's base URL, an
 * OkHttp client running the module's GlobalHttpHandler, Gson and RxJava 2 calls; the
 * RxErrorHandler reports to the module's ResponseErrorListener.
 */
public final class DaggerAppComponent implements AppComponent {
    private static final int TIME_OUT = 10;

    private Provider<Application> applicationProvider;
    private Provider<Gson> gsonProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<Map<String, Object>> extrasProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final Application application = builder.application;
        final GlobalConfigModule module = builder.globalConfigModule;
        this.applicationProvider = () -> application;
        this.gsonProvider = singleton(() -> new GsonBuilder().create());
        this.okHttpClientProvider = singleton(() -> new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(module.getGlobalHttpHandler()))
                .build());
        this.retrofitProvider = singleton(() -> new Retrofit.Builder()
                .baseUrl(module.getBaseUrl())
                .client(okHttpClientProvider.get())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonProvider.get()))
                .build());
        this.repositoryManagerProvider = singleton(() -> new RepositoryManager(DoubleCheck.lazy(retrofitProvider)));
        this.rxErrorHandlerProvider = singleton(() -> RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(module.getResponseErrorListener())
                .build());
        // The image loader always uses Glide in this stub, while MVPArms takes the loader strategy
        // from the GlobalConfigModule, so changing loaders here means editing this line.
        this.imageLoaderProvider = singleton(() -> new ImageLoader(new GlideImageLoaderStrategy()));
        this.appManagerProvider = singleton(() -> AppManager.getAppManager().init(application));
        this.extrasProvider = singleton(() -> Collections.synchronizedMap(new HashMap<>()));
    }

    private static <T> Provider<T> singleton(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    @Override
    public Application application() {
        return applicationProvider.get();
    }

    @Override
    public Gson gson() {
        return gsonProvider.get();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManagerProvider.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandlerProvider.get();
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoaderProvider.get();
    }

    @Override
    public AppManager appManager() {
        return appManagerProvider.get();
    }

    @Override
    public Map<String, Object> extras() {
        return extrasProvider.get();
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
            return this;
        }

        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (globalConfigModule == null) {
                throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
