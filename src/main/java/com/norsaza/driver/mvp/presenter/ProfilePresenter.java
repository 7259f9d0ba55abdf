/*
 * Drives the driver's profile screen. Each request builds its Bearer header from the token in the
 * account MMKV store and passes through handleWithObservable. Results reach the view from onNext,
 * while transport errors reach mErrorHandler through ErrorHandleSubscriber. Replies wrapped in
 * BaseResponse are checked with isSuccess before their data is used. Loading the profile chains
 * into a balance request, and logout clears local state before moving to the login screen.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.ProfileContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的: the driver's profile, counts and balance; opens all red packets; logs out as
 * SettingPresenter does (the stored account cleared, the login screen in a new task).
 */
@ActivityScope
public class ProfilePresenter extends BasePresenter<ProfileContract.Model, ProfileContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ProfilePresenter(ProfileContract.Model model, ProfileContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads the token on every call, so each request uses whatever token the account store holds
     * at that moment.
     */
    private String key() {
        return "Bearer " + MMKVUtil.getInstance("account").getString("token");
    }

    /**
     * The profile; its accountAmount overwrites the balance shown, so the balance is asked again
     * after it.
     */
    public void driverInfo() {
        // The driver id comes from the same account store as the token.
        handleWithObservable(mModel.getDriverInfo(key(), MMKVUtil.getInstance("account").getInt("driverId")))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.DriverResponseEntity driver) {
                        mRootView.setViewData(driver);
                        // The balance request starts only after the profile has been shown, so the
                        // balance it returns is the value left on screen.
                        driverBalance();
                    }
                });
    }

    /**
     * Has no doFinally, so it never hides the loading view; an unsuccessful reply passes null, and
     * the view must accept that.
     */
    public void driverCount() {
        handleWithObservable(mModel.driverCount(key()))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.ProfileDriverCount>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.ProfileDriverCount> response) {
                        mRootView.setDriverCount(response.isSuccess() ? response.getData() : null);
                    }
                });
    }

    public void driverBalance() {
        handleWithObservable(mModel.driverBalance(key()))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.DriverBalance>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.DriverBalance> response) {
                        // An unsuccessful reply is dropped without a message, which leaves the
                        // balance from the profile in place.
                        if (response.isSuccess()) {
                            mRootView.setDriverBalance(response.getData().balance);
                        }
                    }
                });
    }

    /**
     * 一键拆红包: the view plays the opening with the count and amount the server opened; a
     * refusal is shown as its message.
     */
    public void driverOpenRedpacket() {
        handleWithObservable(mModel.driverOpenRedpacket(key()))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.OpenAllRedPacket>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.OpenAllRedPacket> response) {
                        if (response.isSuccess()) {
                            mRootView.openRedPacket(response.getData().count, response.getData().amount);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void logout() {
        handleWithObservable(mModel.logout(key()))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A refusal leaves the stored account data and the location service
                        // untouched.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                            return;
                        }
                        // Local data is cleared and location reporting is stopped before the login
                        // screen starts.
                        LocalUtil.clearSPCache();
                        Utils.getApp().stopService(new Intent(Utils.getApp(), NetDriverLocationService.class));
                        // The cast requires the view to be a Context, such as the hosting
                        // Activity.
                        Intent intent = new Intent((Context) mRootView, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops the existing task, so Back
                        // cannot return to screens of the logged-out account.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mRootView.launchActivity(intent);
                        mRootView.killMyself();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The fields are cleared only after the base class has finished its own teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
