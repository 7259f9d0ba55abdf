/*
 * Sends a driver's order-acceptance settings to the server and reads back the current auto-grab
 * state. The settings are category, realtime distance and the automatic grab flag with its range.
 * Both requests take the token from the "account" MMKV store with "Bearer " in front, run through
 * handleWithObservable from BasePresenter, and pass transport errors to mErrorHandler. A
 * successful settings call copies the changed value into the "acceptOption" MMKV store and
 * announces it through BaiDuTTSUtil. A response with code 98 makes the presenter refetch the
 * auto-grab state so the view can resync.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.ModeSettingContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ModeSettingPresenter extends BasePresenter<ModeSettingContract.Model, ModeSettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ModeSettingPresenter(ModeSettingContract.Model model, ModeSettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base cleanup. Any request started after this
        // passes a null mErrorHandler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 设置接单模式
     *
     * @param rideAcceptCategory  接单类别（实时单或预约单）
     * @param realtimeDistance    实时单距离范围（公里）
     * @param isAutomatic         是否自动抢单
     * @param automaticOrderRange 自动抢单距离范围（公里），仅在自动抢单时提交
     */
    public void setRideAcceptOption(String
                                            rideAcceptCategory, String realtimeDistance, boolean isAutomatic, String
                                            automaticOrderRange) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        RequestEntity.RideAcceptOptionRequestEntity daRequestEntity = new RequestEntity.RideAcceptOptionRequestEntity();
        daRequestEntity.acceptCallCtg = rideAcceptCategory;
        daRequestEntity.realtimeCallDistanceRange = realtimeDistance;
        daRequestEntity.isAutomatic = isAutomatic;
        // The automatic range is sent only when automatic grab is on; otherwise the request field
        // keeps its default.
        if (isAutomatic) {
            daRequestEntity.automaticOrderRange = automaticOrderRange;
        }
        handleWithObservable(mModel.setRideAcceptOption(token, daRequestEntity)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The callback decides which setting changed by checking which argument is
                    // non-null: category first, then distance, then the automatic flag. A call
                    // passing both a category and a distance therefore stores and announces only
                    // the category. For example, (null, "5", false, null) stores "5" under
                    // acceptOptionCallDistanceChosen and speaks the five-kilometre range.
                    if (rideAcceptCategory != null) {
                        MMKVUtil.getInstance("acceptOption").put("acceptOptionRideCategoryChosen", rideAcceptCategory);
                        // A category other than "all" or "onlyRealtime" is still stored but
                        // produces no spoken message.
                        if ("all".equals(rideAcceptCategory))
                            BaiDuTTSUtil.speak("接听预约单已设置成功");
                        else if ("onlyRealtime".equals(rideAcceptCategory))
                            BaiDuTTSUtil.speak("仅听实时单已设置成功");
                    } else if (realtimeDistance != null) {
                        MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistanceChosen", realtimeDistance);
                        BaiDuTTSUtil.speak(new StringBuilder("实时单范围").append(realtimeDistance).append("公里，已设置成功").toString());
                    } else if (isAutomatic) {
                        if (automaticOrderRange != null) {
                            MMKVUtil.getInstance("acceptOption").put("acceptOptionAutoDistanceChosen",
                                    automaticOrderRange);
                            BaiDuTTSUtil.speak(new StringBuilder("自动抢单范围").append(automaticOrderRange).append("公里，已设置成功").toString());
                        } else {
                            BaiDuTTSUtil.speak("自动抢单已打开");
                        }
                    } else {
                        // This branch is reached only when category and distance are both null and
                        // isAutomatic is false.
                        BaiDuTTSUtil.speak("自动抢单已关闭");
                    }
                    // Runs on every success whatever branch was taken, so a category-only call
                    // with isAutomatic false also writes false to acceptOptionIsAuto.
                    MMKVUtil.getInstance("acceptOption").put("acceptOptionIsAuto", isAutomatic);
                } else {
                    // For code 98, the current auto-grab state is requested again and the server's
                    // own message is shown. Every other failure shows a fixed failure text
                    // instead.
                    if (response.getCode() == 98) {
                        driverAutoGrabState();
                        mRootView.showMessage(response.getMsg());
                    } else
                        mRootView.showMessage("设置失败");
                }

            }
        });

    }

    /**
     * 获取当前司机自动抢单的状态
     */
    public void driverAutoGrabState() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverAutoGrabState(token)).subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.AutoGrabState>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ResponseEntity.AutoGrabState> response) {
                if (response.isSuccess()) {
                    // Hands the returned AutoGrabState to the view unchanged; only a failure
                    // response shows the server message.
                    mRootView.setAutoGrab(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }

            }
        });
    }
}
