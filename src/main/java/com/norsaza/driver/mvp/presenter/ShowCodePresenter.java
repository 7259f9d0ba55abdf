/*
 * Drives a screen that requests a code with getCode and applies it with applyCode. Each call wraps
 * the model's observable with handleWithObservable and subscribes an ErrorHandleSubscriber built
 * on mErrorHandler. Neither onNext does anything, so the view changes only from onError. There,
 * particular exception types lead to specific view calls, and every other error goes to the shared
 * handler. The four injected fields are set after construction and cleared in onDestroy, so both
 * request methods must run between injection and destruction.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.stream.MalformedJsonException;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.ShowCodeContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.io.EOFException;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.HttpException;

@ActivityScope
public class ShowCodePresenter extends BasePresenter<ShowCodeContract.Model, ShowCodeContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber, so any error not handled in onError reaches the
     * app-wide handler through super.onError.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Model and view come in through the constructor and pass to BasePresenter, which exposes them
     * as mModel and mRootView; the four fields above are only set after this returns.
     */
    @Inject
    public ShowCodePresenter(ShowCodeContract.Model model, ShowCodeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these after super.onDestroy drops the presenter's references to the injected
        // objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends the operation string to the model's recommend-code request; every view change for this
     * call comes from onError below.
     */
    public void getCode(String operation) {
        Observable<ResponseEntity.NoBodyResponseEntity> observable = mModel.getRecommendCode(operation);

        // Nothing is sent until subscribe runs on the observable returned by BasePresenter's
        // handleWithObservable.
        handleWithObservable(observable)
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity t) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A MalformedJsonException takes the branch that stops the countdown,
                        // shows loading, sets the code and hides the tip; every other branch hides
                        // loading instead.
                        if (t instanceof MalformedJsonException) {
                            mRootView.stopCDT();
                            mRootView.showLoading();
                            mRootView.setCode();
                            mRootView.setTipVisibility(View.GONE);
                        } else if (t instanceof HttpException) {
                            // Only a 404 shows the tip; other HTTP codes and any other error type
                            // hide loading and are passed on to super.onError.
                            if (((HttpException) t).code() == 404) {
                                mRootView.hideLoading();
                                mRootView.setTipVisibility(View.VISIBLE);
                            } else {
                                mRootView.hideLoading();
                                super.onError(t);
                            }
                        } else {
                            mRootView.hideLoading();
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Reads the token from the "account" preferences on each call and sends it as a Bearer value,
     * so the latest stored token is used.
     */
    public void applyCode() {
        String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        Observable<ResponseEntity.NoBodyResponseEntity> observable = mModel.applyRecommendCode(token);

        handleWithObservable(observable)
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity t) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only an EOFException starts tenSeconds(); every other error is passed
                        // on to super.onError.
                        if (t instanceof EOFException) {
                            mRootView.tenSeconds();
                        } else {
                            super.onError(t);
                        }
                    }
                });

    }
}
