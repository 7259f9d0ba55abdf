/*
 * Presenter with no request methods of its own. It takes model and view through its constructor
 * and has four fields injected. On onDestroy it runs BasePresenter's teardown and then clears
 * those fields.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.SimpleWebContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SimpleWebPresenter extends BasePresenter<SimpleWebContract.Model, SimpleWebContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SimpleWebPresenter(SimpleWebContract.Model model, SimpleWebContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these drops the presenter's references to the app-wide objects once its screen
        // is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
