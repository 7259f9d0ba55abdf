/*
 * Queues incoming ride calls for a driver while one call is on screen, lets the driver claim the
 * shown ride, and reacts to ride state updates pushed over MQTT. handleWithNewCall adds each new
 * ride to callMap and rideIds and subscribes to its ride topic, while the handler registered in
 * onCreate drops queued rides or alerts the view when the shown ride is cancelled or taken by
 * another driver. getRide sends the claim with the stored token and the current location, and a
 * lost claim goes through hasNext, which shows the next queued call or closes the view. The view
 * reports the shown ride through setCurrentRideId, and most branches compare against that id.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.app.NotificationManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.MediaPlayerUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.GetRideContract;
import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.model.entity.MqttEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.ShowRideActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.HttpException;

/**
 * callMap (keyed by ride id) and rideIds (ids in arrival order) hold only rides waiting behind the
 * one on screen, and both are null until the first call arrives or after clearCallList;
 * showingRideId is 0 until the view sets it.
 */
@ActivityScope
public class GetRidePresenter extends BasePresenter<GetRideContract.Model, GetRideContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Gson mGson;

    //当前的Calls
    private Map<Integer, Call> callMap;
    //当前的CallsId
    private List<Integer> rideIds;

    //此页面是否在显示
    private boolean isShowing = false;
    //当前展示的订单的id
    private int showingRideId;

    @Inject
    public GetRidePresenter(GetRideContract.Model model, GetRideContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Replaces the app-wide message listener so ride state messages reach this presenter;
        // msg.obj carries the status JSON and msg.arg1 the ride id.
        globalHandlerListener = new GlobalHandlerListener(mRootView) {
            @Override
            public void handleMessage(AppManager appManager, Message msg) {
                switch (msg.what) {
                    case EventBusTags.MQTT_RIDE_STATE:
                        MqttEntity.RideStatus rideStatus = mGson.fromJson(msg.obj.toString(), MqttEntity.RideStatus.class);
                        switch (rideStatus.status) {
                            case cancelled:
                                // A cancelled ride that is on screen is handed to the view, while
                                // a queued one is just dropped from both collections.
                                if (showingRideId == msg.arg1) {
                                    GetRidePresenter.this.mRootView.rideCancel();
                                } else if (callMap != null) {
                                    callMap.remove(msg.arg1);
                                    // The cast to Integer makes List.remove drop the id by value
                                    // instead of treating arg1 as an index.
                                    rideIds.remove((Integer) msg.arg1);
                                }
                                // Unsubscribing in both cases stops further state messages for a
                                // ride that is gone.
                                MqttClientUtil.unSubcribeTopic(MqttClientUtil.RIDE(msg.arg1));
                                break;
                            case contracted:
                                // Only a driverId different from the one saved at login means
                                // another driver took the ride; a match with this driver is
                                // ignored here.
                                if (rideStatus.driverId != SPUtils.getInstance("account", 0).getInt("driverId")) {
                                    if (showingRideId == msg.arg1) {
                                        GetRidePresenter.this.mRootView.rideLost();
                                    } else if (callMap != null) {
                                        callMap.remove(msg.arg1);
                                        rideIds.remove((Integer) msg.arg1);
                                    }
                                    MqttClientUtil.unSubcribeTopic(MqttClientUtil.RIDE(msg.arg1));
                                }
                                break;
                        }
                        break;
                    default:
                        // Any other message goes to the base listener's handling.
                        super.handleMessage(appManager, msg);
                        break;
                }
            }
        };
        mAppManager.setHandleListener(globalHandlerListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references once base teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //抢单
    public void getRide() {
        // The token saved by LoginPresenter.login is sent as a Bearer header value.
        String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        RequestEntity.LatLngPointRequestEntity latLngPoint = new RequestEntity.LatLngPointRequestEntity();
        // Location is read from the location service singleton at call time and sent as strings.
        latLngPoint.latitude = String.valueOf(NetDriverLocationService.getInstance().latitude);
        latLngPoint.longitude = String.valueOf(NetDriverLocationService.getInstance().longitude);
        // Claims showingRideId, so the view must have set it for the ride on screen.
        handleWithObservable(mModel.getRide(token, showingRideId, latLngPoint))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.RideCallResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.RideCallResponseEntity rideCallResponseEntity) {
                        // Success opens ShowRideActivity with the claimed ride under "newRide"
                        // inside the "rideBundle" extra; CLEAR_TOP with SINGLE_TOP clears
                        // activities above an existing ShowRideActivity and delivers the intent to
                        // it, then this screen finishes.
                        Intent intent = new Intent((Context) mRootView, ShowRideActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("newRide", rideCallResponseEntity);
                        intent.putExtra("rideBundle", bundle);
                        mRootView.launchActivity(intent);
                        mRootView.killMyself();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any HTTP error status is treated as the ride already being taken: the
                        // driver is told, a sound plays, and hasNext moves to the next queued
                        // call; other errors go to the default handler.
                        if (t instanceof HttpException) {
                            mRootView.showMessage("订单已被抢");
                            MediaPlayerUtil.playSound((Context) mRootView, R.raw.ride_lose, null);
                            mRootView.hideLoading();
                            hasNext();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    //处理新订单呼叫
    public void handleWithNewCall(Call call) {
        // Collections are created lazily here and again after clearCallList has set them to null.
        if (callMap == null)
            callMap = new HashMap<>();
        if (rideIds == null)
            rideIds = new ArrayList<>();
        //判断之前是否有订单
        if (rideIds.size() > 0) {
            //判断有没有存过此订单
            if (callMap.get(call.rideId) == null && call.rideId != showingRideId) {
                // Reached with a non-empty queue only when the ride is neither queued nor on
                // screen; for example, with queue [12] and ride 9 showing, a repeat call for 12
                // skips this and only cancels its notification.
                callMap.put(call.rideId, call);
                rideIds.add(call.rideId);
                //订阅此Ride
                MqttClientUtil.subcribeTopic(MqttClientUtil.RIDE(call.rideId));
            } else {
                // Notification ids are stored in the "notify" preferences under the ride id as a
                // string, and 0 skips the cancel.
                int notifyId = SPUtils.getInstance("notify", 0).getInt(String.valueOf(call.rideId));
                if (notifyId != 0)
                    ((NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
            }
        } else {
            //没有订单，判断是否为当前页面的订单
            if (call.rideId != showingRideId) {
                // With an empty queue only the on-screen id is checked, since no duplicate can be
                // queued yet.
                callMap.put(call.rideId, call);
                rideIds.add(call.rideId);
                //订阅此Ride
                MqttClientUtil.subcribeTopic(MqttClientUtil.RIDE(call.rideId));
            } else {
                int notifyId = SPUtils.getInstance("notify", 0).getInt(String.valueOf(call.rideId));
                if (notifyId != 0)
                    ((NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
            }
        }
    }

    //设置当前正在显示的订单ID
    public void setCurrentRideId(int rideId) {
        this.showingRideId = rideId;
    }

    //设置是否在显示
    public void setIsShowing(boolean status) {
        this.isShowing = status;
    }

    //清空map
    public void clearCallList() {
        // Both collections are nulled as well as cleared, so the next handleWithNewCall starts
        // fresh.
        if (callMap != null) {
            callMap.clear();
            callMap = null;
        }
        if (rideIds != null) {
            rideIds.clear();
            rideIds = null;
        }
    }

    //返回rideIds
    public List<Integer> getRideIds() {
        // Requires callMap to be non-null; the list is rebuilt from its keys when missing.
        if (rideIds == null)
            rideIds = new ArrayList<>(callMap.keySet());
        // A size mismatch also triggers a rebuild; HashMap key order is not arrival order, so a
        // rebuild can reorder the queue.
        if (rideIds.size() != callMap.size())
            rideIds = new ArrayList<>(callMap.keySet());
        return rideIds;
    }

    //显示下一个订单，没有则关闭页面
    public void hasNext() {
        //取消订阅
        MqttClientUtil.unSubcribeTopic(MqttClientUtil.RIDE(showingRideId));
        //取消通知
        int notifyId = SPUtils.getInstance("notify", 0).getInt(String.valueOf(showingRideId));
        // The ride being left has already been unsubscribed and its stored notification id read; 0
        // means there is nothing to cancel.
        if (notifyId != 0)
            ((NotificationManager) ((Context) mRootView).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
        // No queue, or an empty one, closes the screen.
        if (callMap == null)
            mRootView.killMyself();
        else if (callMap.size() == 0)
            mRootView.killMyself();
        else {
            // Takes the first queued id and removes it from both collections; for example, rideIds
            // [12, 15] shows call 12 and leaves [15].
            Call nextCall = callMap.remove(getRideIds().remove(0));
            // A null call (id listed but no longer in the map) starts another pass, which repeats
            // the unsubscribe and notification steps for the same showingRideId before trying the
            // next id.
            if (nextCall != null)
                mRootView.showCall(nextCall);
            else hasNext();
        }
    }
}
