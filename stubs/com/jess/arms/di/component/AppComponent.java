// Stand-in for the MVPArms framework, written from this app's calls: the application-wide singletons that the app's components depend on (built by DaggerAppComponent).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {

    Application application();

    Gson gson();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();

    /**
     * Values kept for the whole life of the application, by name.
     */
    Map<String, Object> extras();
}
