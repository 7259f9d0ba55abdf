package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.SettingContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.io.EOFException;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Presenter of the settings screen: manual update check, the customer service number and logout.
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Error messages posted by the global error listener are shown on this screen.
        globalHandlerListener = new GlobalHandlerListener(mRootView);
        mAppManager.setHandleListener(globalHandlerListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 检查更新: LocalUtil shows the update dialog, or "已经是最新版本" for this screen.
     */
    public void checkAppVersion() {
        handleWithObservable(mModel.checkAppVersion())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.VersionResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.VersionResponseEntity resp) {
                        Timber.w(resp.android.d.v);
                        LocalUtil.doWithVersion(resp, mRootView);
                    }
                });
    }

    /**
     * 联系客服: the number is cached, and the cached one is dialled when the request fails.
     */
    public void getDriverContact() {
        handleWithObservable(mModel.getDriverContact())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverContactResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.DriverContactResponseEntity data) {
                        SPUtils.getInstance("account", Context.MODE_PRIVATE).put("driverContact", data.contact);
                        mRootView.callForCustomerService(data.contact);
                    }

                    @Override
                    public void onError(Throwable t) {
                        String contact = SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("driverContact", "");
                        if (!TextUtils.isEmpty(contact)) {
                            mRootView.callForCustomerService(contact);
                        } else {
                            mRootView.showMessage("由于网络原因暂未获取到联系方式,请稍后再试");
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * 退出登录. The reply has no body, so onNext and the EOFException of the empty body both mean
     * the server has logged the driver out; so does a 401, the token being no longer valid there.
     */
    public void logout() {
        String bearToken = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        handleWithObservable(mModel.logout(bearToken))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {
                        loggedOut();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof EOFException || (t instanceof HttpException
                                && ((HttpException) t).code() == HttpURLConnection.HTTP_UNAUTHORIZED)) {
                            loggedOut();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Clears the stored account (token and the credentials of the silent login), stops the
     * location service and opens the login screen in a new task, so no screen of the session
     * stays behind it.
     */
    private void loggedOut() {
        LocalUtil.clearSPCache();
        Utils.getApp().stopService(new Intent(Utils.getApp(), NetDriverLocationService.class));
        Intent intent = new Intent((Context) mRootView, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mRootView.launchActivity(intent);
        mRootView.killMyself();
    }
}
