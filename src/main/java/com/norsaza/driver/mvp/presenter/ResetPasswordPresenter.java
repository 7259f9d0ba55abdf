package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.ResetPasswordContract;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.io.EOFException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the change-password screen: sends the SMS code to the stored mobile and sets the
 * new password with that code. Both replies have no body, so onNext and the EOFException of the
 * empty body both mean success.
 */
@ActivityScope
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.Model, ResetPasswordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ResetPasswordPresenter(ResetPasswordContract.Model model, ResetPasswordContract.View rootView) {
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

    public void sendSMS(String mobile) {
        handleWithObservable(mModel.sendSMS(mobile))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {
                        smsSent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof EOFException) {
                            smsSent();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    private void smsSent() {
        mRootView.sendSMSCountDown();
        mRootView.showMessage("验证码已发送");
    }

    /**
     * The service takes the bearer token as Authorization and the SMS code as Verification-Code.
     * On success the new password replaces the stored one, which the splash uses for the silent
     * login.
     */
    public void resetPassword(String code, String newPassword) {
        String bearToken = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        RequestEntity.PasswordRequestEntity requestEntity = new RequestEntity.PasswordRequestEntity();
        requestEntity.password = newPassword;
        handleWithObservable(mModel.resetPassword(bearToken, code, requestEntity))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {
                        passwordReset(newPassword);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof EOFException) {
                            passwordReset(newPassword);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    private void passwordReset(String newPassword) {
        SPUtils.getInstance("account", Context.MODE_PRIVATE).put("password", newPassword);
        mRootView.showMessage("密码修改成功");
        mRootView.killMyself();
    }
}
