/*
 * Drives the ride-display screen. On lifecycle ON_CREATE it registers a GlobalHandlerListener with
 * the AppManager, which turns MQTT and push messages into view calls. Its public methods send ride
 * state changes, cancellations and forced cancellations to the model with the stored Bearer token.
 * Results return through ErrorHandleSubscriber callbacks: errors that
 * LocalUtil.handleWithThrowable accepts are treated much like success, and the rest go to the
 * injected RxErrorHandler. Position data is read from the NetDriverLocationService singleton at
 * call time. Fields must be injected before onCreate, which calls mAppManager and builds the
 * listener that uses mGson.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import android.os.Message;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.ShowRideContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.MqttEntity;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.RideCancel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShowRidePresenter extends BasePresenter<ShowRideContract.Model, ShowRideContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Parses the JSON string carried in msg.obj for the MQTT ride-state and push cases.
     */
    @Inject
    Gson mGson;

    @Inject
    public ShowRidePresenter(ShowRideContract.Model model, ShowRideContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The listener is stored in the inherited globalHandlerListener field and registered with
        // mAppManager at the end of onCreate.
        globalHandlerListener = new GlobalHandlerListener(mRootView, true) {
            @Override
            public void handleMessage(AppManager appManager, Message msg) {

                MqttEntity.RideStatus rideStatus;
                OtherEntity.AliPushRideState aliPushRideStateBean;
                OtherEntity.AliPushRideCancel aliPushRideCancelBean;

                switch (msg.what) {
                    // MQTT cancel messages do nothing here; MQTT cancellation is acted on through
                    // the MQTT_RIDE_STATE case instead.
                    case EventBusTags.MQTT_RIDE_CANCEL:
                        break;
                    case EventBusTags.MQTT_RIDE_STATE:
                        // For MQTT messages the ride id comes from msg.arg1, while push messages
                        // carry it inside the JSON body.
                        rideStatus = mGson.fromJson(msg.obj.toString(), MqttEntity.RideStatus.class);
                        // Both cancelled and forcecancelled tell the view and unsubscribe from
                        // that ride's topic; any other status is ignored.
                        if (rideStatus.status == EnumEntity.RideState.cancelled) {
                            mRootView.rideCancel(msg.arg1);
                            MqttClientUtil.unSubcribeTopic(MqttClientUtil.RIDE(msg.arg1));
                        } else if(rideStatus.status == EnumEntity.RideState.forcecancelled){
                            mRootView.rideCancel(msg.arg1);
                            MqttClientUtil.unSubcribeTopic(MqttClientUtil.RIDE(msg.arg1));
                        }
                        break;
                    case EventBusTags.PUSH_RIDE_CANCEL:
                        aliPushRideCancelBean = mGson.fromJson(msg.obj.toString(), OtherEntity.AliPushRideCancel.class);
                        mRootView.rideCancel(aliPushRideCancelBean.rideId);
                        break;
                    case EventBusTags.PUSH_RIDE_STATE:
                        aliPushRideStateBean = mGson.fromJson(msg.obj.toString(), OtherEntity.AliPushRideState.class);
                        mRootView.setRideStatus(aliPushRideStateBean.rideId, aliPushRideStateBean.state);
                        break;
                    case EventBusTags.RIDE_LOCATE:
                        mRootView.locate();
                        break;
                    // Codes not matched above go to GlobalHandlerListener's own handleMessage.
                    default:
                        super.handleMessage(appManager, msg);
                        break;
                }
            }
        };
        mAppManager.setHandleListener(globalHandlerListener);
    }

    /**
     * Builds a PUT body with the driver's current coordinates and the new state. The address goes
     * in as originName only for started and as destinationName only for ended, so other states
     * send neither name.
     */
    public void changeRideStatus(int rideId, EnumEntity.RideState rideState) {
        String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        RequestEntity.PutRideItemRequestEntity putRideItemRequestEntity = new RequestEntity.PutRideItemRequestEntity();
        putRideItemRequestEntity.point = new RequestEntity.PutRideItemRequestEntity.Point();
        putRideItemRequestEntity.ride = new RequestEntity.PutRideItemRequestEntity.Ride();

        // Latitude and longitude are read from the singleton at this moment, with a separate
        // getInstance() call for each value.
        putRideItemRequestEntity.point.latitude = NetDriverLocationService.getInstance().latitude;
        putRideItemRequestEntity.point.longitude = NetDriverLocationService.getInstance().longitude;

        if (rideState == EnumEntity.RideState.started) {
            putRideItemRequestEntity.ride.originName = NetDriverLocationService.getInstance().getAddress();
        } else if (rideState == EnumEntity.RideState.ended) {
            putRideItemRequestEntity.ride.destinationName = NetDriverLocationService.getInstance().getAddress();
        }

        putRideItemRequestEntity.ride.state = rideState;

        Observable<ResponseEntity.NoBodyResponseEntity> observable = mModel.changeRideState(token, rideId, putRideItemRequestEntity);

        handleWithObservable(observable)
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity t) {
                        mRootView.setViewWithRideStatus();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // When handleWithThrowable returns true, the view is refreshed just as on
                        // success.
                        if (LocalUtil.handleWithThrowable(t)) {
                            mRootView.setViewWithRideStatus();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     *  取消订单
     * @param rideId
     */
    public void cancelRide(int rideId) {
        // The cancel request carries a body built from the current LatLng through
        // LocalUtil.makeRideBody.
        String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");

        Observable<RideCancel> observable = mModel.cancelRide(token, rideId, LocalUtil.makeRideBody(NetDriverLocationService.getInstance().getLatLng()));
        handleWithObservable(observable)
                .subscribe(new ErrorHandleSubscriber<RideCancel>(mErrorHandler) {
                    @Override
                    public void onNext(RideCancel rideCancel) {
                        mRootView.hideLoading();
                        // A violate of none reports success at once; any other value hands the
                        // RideCancel to the view's pop-up, and forceCancelRide takes that same
                        // type.
                        if (rideCancel.violate == EnumEntity.CancelViolate.none) {
                            mRootView.cancelSuccess();
                        } else {
                            mRootView.cancelPop(rideCancel);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An accepted error counts as a completed cancel: loading is hidden and
                        // success is reported.
                        if (LocalUtil.handleWithThrowable(t)) {
                            mRootView.hideLoading();
                            mRootView.cancelSuccess();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 确认扣分
     * @param rideCancel
     */
    public void forceCancelRide(RideCancel rideCancel) {
        String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");

        // The RideCancel object is passed to the model as is, as the request content.
        Observable<ResponseEntity.NoBodyResponseEntity> observable = mModel.forceCancelRide(token,rideCancel);
        handleWithObservable(observable)
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity t) {
                        mRootView.hideLoading();
                        mRootView.cancelSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike cancelRide, an accepted error here only hides loading and does
                        // not report success.
                        if (LocalUtil.handleWithThrowable(t)) {
                            mRootView.hideLoading();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 上传已选中订单的实时位置
     * @param rideId
     */
    public void uploadRideLocate(int rideId) {
        // Sends the current position, tagged with rideId, through LocalUtil; nothing is returned
        // or observed here.
        LocalUtil.upLoadTaxiLocateRide(NetDriverLocationService.getInstance().getLatLng(),rideId);
    }

    /**
     * 计算实时位置与订单起点/终点的距离
     * 返回米
     * @param pointEnd
     */
    public double getDistance(LatLng pointEnd) {
        // Multiplies LocalUtil.getDistance by 1000 to give metres; for example, a result of 1.25
        // becomes 1250.0.
        return LocalUtil.getDistance(NetDriverLocationService.getInstance().getLatLng(),pointEnd) * 1000;
    }
}
