/*
 * Sends one profile change to the server with the saved bearer token and reacts to the
 * BaseResponse envelope. On success it shows a fixed confirmation and calls killMyself; on a
 * refusal it shows the server's message. The loading indicator is hidden when the request ends
 * either way.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.ChangeInfoContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 修改资料: sends the new mobile number (selector 1) or taxi plate (selector 2); the screen closes
 * once the server has taken it, else shows the server's message.
 */
@ActivityScope
public class ChangeInfoPresenter extends BasePresenter<ChangeInfoContract.Model, ChangeInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ChangeInfoPresenter(ChangeInfoContract.Model model, ChangeInfoContract.View rootView) {
        super(model, rootView);
    }

    public void changeInfo(int selector, String value) {
        RequestEntity.ChangeInfoRequestEntity request = new RequestEntity.ChangeInfoRequestEntity();
        // Only selector 2 sets the plate; any other value, not just 1, is sent as a mobile number,
        // and the other field stays unset in the request.
        if (selector == 2) {
            request.plateNumber = value;
        } else {
            request.mobileNumber = value;
        }
        // Read again on each call; a stored token abc gives Bearer abc.
        String key = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // The doFinally below runs on completion, error or disposal, so the loading view is hidden
        // even when the error handler takes the failure.
        handleWithObservable(mModel.changeInfo(key, request))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage("资料已修改");
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references when the presenter is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
