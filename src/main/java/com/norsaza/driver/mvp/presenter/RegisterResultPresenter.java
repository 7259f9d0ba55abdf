/*
 * Holds the same four injected fields as the other register presenters and adds no behaviour
 * beyond construction and releasing them in onDestroy.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.RegisterResultContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the registration result screen; the screen reads its result code from the intent,
 * so there is nothing to load.
 */
@ActivityScope
public class RegisterResultPresenter extends BasePresenter<RegisterResultContract.Model, RegisterResultContract.View> {
    /**
     * Package-private so the generated injector in this package can assign it after construction.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RegisterResultPresenter(RegisterResultContract.Model model, RegisterResultContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these references lets the injected objects be released with this presenter; any
        // later read of them sees null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
