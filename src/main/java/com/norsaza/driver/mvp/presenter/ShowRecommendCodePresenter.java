/*
 * Loads three things for the recommend-code screen: a code string for the driver's position, the
 * URL of the code image and the reward amounts. Each request carries a bearer token read from the
 * account MMKV store and sends its failures to mErrorHandler. onDestroy drops the injected
 * references once the base cleanup has run.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.ShowRecommendCodeContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 推荐码: the recommend URL for the driver's point (encoded on the screen), the mini-program code
 * image and the recommend reward.
 */
@ActivityScope
public class ShowRecommendCodePresenter extends BasePresenter<ShowRecommendCodeContract.Model, ShowRecommendCodeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ShowRecommendCodePresenter(ShowRecommendCodeContract.Model model, ShowRecommendCodeContract.View rootView) {
        super(model, rootView);
    }

    private String key() {
        // Read on each call, so the next request picks up a token stored after the screen opened.
        return "Bearer " + MMKVUtil.getInstance("account").getString("token");
    }

    /**
     * The screen passes longitude first; the model takes latitude first.
     */
    public void getRecommendCode(double lng, double lat) {
        // None of these requests adds doFinally, so the presenter hides no loading indicator for
        // them.
        handleWithObservable(mModel.getRecommendCode(key(), lat, lng))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OtherEntity.CodeStr>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OtherEntity.CodeStr> response) {
                        if (response.isSuccess()) {
                            // On success the view receives codeStr. A failure shows the server's
                            // message and leaves the code unchanged.
                            mRootView.setRecommendCode(response.getData().codeStr);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void getCode() {
        handleWithObservable(mModel.getWxMinaCode(key()))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Url>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.Url> response) {
                        if (response.isSuccess()) {
                            mRootView.setCode(response.getData().url);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void getRecommendReward() {
        // The body is the reward object itself, not a BaseResponse, so there is no success check
        // and any body that parses is shown. The view gets appAmount first and wxappAmount second.
        handleWithObservable(mModel.getRecommendReward(key()))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.RecommendRewardDetail>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.RecommendRewardDetail reward) {
                        mRootView.setReward(reward.appAmount, reward.wxappAmount);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy, so a request started after this point would subscribe with
        // a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
