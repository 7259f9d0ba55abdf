/*
 * Handles logging out the car unit. autoLogout reads the saved account token, sends the logout
 * request through the model, and on success tells the view to show a message and handle going
 * offline. Dependencies arrive by injection after construction and are dropped in onDestroy.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.AutoOnlineContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 自动下线
 */
@ActivityScope
public class AutoOnlinePresenter extends BasePresenter<AutoOnlineContract.Model, AutoOnlineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AutoOnlinePresenter(AutoOnlineContract.Model model, AutoOnlineContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy so the presenter keeps no references once the screen is
        // gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 车机退出登录
     */
    public void autoLogout() {
        // Builds the Bearer authorization value from the token saved in the account store.
        String key = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.autoLogout(key))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A response that is not successful is ignored here; request errors go to
                        // mErrorHandler through ErrorHandleSubscriber.
                        if(baseResponse.isSuccess()){
                            mRootView.showMessage("车机已退出");
                            mRootView.onMqttPushOfflineMessage();
                        }
                    }
                });
    }
}
