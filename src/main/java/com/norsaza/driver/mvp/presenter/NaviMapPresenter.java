/*
 * Runs the ride screen's state changes against the server and keeps the view in step with them. On
 * create it flags the shared location service as riding and installs a handler listener on the
 * AppManager. The listener turns ride-state messages into view updates and locate messages into a
 * locate call, and onDestroy clears the riding flag. A state change goes through moved, which
 * shows the new state when the server accepts it and otherwise reads the state back from the
 * server with checkRideStatus. Position uploads and distances use the service's latest fix.
 */
package com.norsaza.driver.mvp.presenter;

import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.NaviMapContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.MqttEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import retrofit2.Response;

/**
 * Moves a generation-B ride (or simple ride) through its states, checks its state on the backend,
 * and uploads the fixes the location service hands over while riding (message 3600), as
 * ShowRidePresenter does for a generation-A ride.
 */
@ActivityScope
public class NaviMapPresenter extends BasePresenter<NaviMapContract.Model, NaviMapContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Gson mGson;

    @Inject
    public NaviMapPresenter(NaviMapContract.Model model, NaviMapContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        NetDriverLocationService.getInstance().setIsRiding(true);
        // The listener is kept in globalHandlerListener and registered below; messages it does not
        // recognise fall through to the parent handler.
        globalHandlerListener = new GlobalHandlerListener(mRootView, true) {
            @Override
            public void handleMessage(AppManager appManager, Message msg) {
                if (msg.what == EventBusTags.MQTT_RIDE_STATE) {
                    // The message body is JSON in the MqttEntity.RideStatus shape, while the ride
                    // id travels in arg1 rather than in the body.
                    MqttEntity.RideStatus rideStatus = mGson.fromJson(msg.obj.toString(), MqttEntity.RideStatus.class);
                    mRootView.setRideStatus(msg.arg1, rideStatus.status);
                } else if (msg.what == EventBusTags.RIDE_LOCATE) {
                    mRootView.locate();
                } else {
                    super.handleMessage(appManager, msg);
                }
            }
        };
        mAppManager.setHandleListener(globalHandlerListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the riding flag set in onCreate.
        NetDriverLocationService.getInstance().setIsRiding(false);
    }

    private String token() {
        return "Bearer " + MMKVUtil.getInstance("account").getString("token");
    }

    public void changeRideStatus(long rideId, EnumEntity.RideState rideState) {
        RequestEntity.PutRideItemRequestEntity entity = new RequestEntity.PutRideItemRequestEntity();
        entity.point = new RequestEntity.PutRideItemRequestEntity.Point();
        entity.ride = new RequestEntity.PutRideItemRequestEntity.Ride();
        // The request carries the service's current coordinates. Only the started and ended states
        // add an address, as origin and destination respectively; other states leave both names
        // unset.
        entity.point.latitude = NetDriverLocationService.getInstance().latitude;
        entity.point.longitude = NetDriverLocationService.getInstance().longitude;
        if (rideState == EnumEntity.RideState.started) {
            entity.ride.originName = NetDriverLocationService.getInstance().getAddress();
        } else if (rideState == EnumEntity.RideState.ended) {
            entity.ride.destinationName = NetDriverLocationService.getInstance().getAddress();
        }
        entity.ride.state = rideState;
        moved(mModel.changeRideState(token(), rideId, entity), rideId, rideState);
    }

    /**
     * The shortcut request sends only the target state, with no position or address.
     */
    public void changeShortcutRideState(long rideId, EnumEntity.RideState rideState) {
        RequestEntity.PutShortcutRideItemRequestEntity entity = new RequestEntity.PutShortcutRideItemRequestEntity();
        entity.state = rideState;
        moved(mModel.changeRideState(token(), rideId, entity), rideId, rideState);
    }

    /** An accepted move is shown; a refused one (the ride is not in a state it can leave so) is told. */
    private void moved(Observable<Response<Void>> observable, long rideId, EnumEntity.RideState rideState) {
        // doFinally hides the loading view whether the request succeeds, fails or is disposed.
        handleWithObservable(observable)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<Void> response) {
                        // Any non-2xx status counts as refused: the view first gets a fixed
                        // message, then the server's current state, so it does not keep showing a
                        // state the server did not accept.
                        if (response.isSuccessful()) {
                            mRootView.setRideStatus(rideId, rideState);
                        } else {
                            mRootView.showMessage("订单状态已变化");
                            checkRideStatus(rideId);
                        }
                    }
                });
    }

    public void checkRideStatus(long rideId) {
        handleWithObservableInMainThread(mModel.checkRideState(token(), rideId))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.RideStateResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.RideStateResponseEntity entity) {
                        // Uses the ride id from the response rather than the argument, so the view
                        // is updated for whichever ride the server reports.
                        mRootView.setRideStatus(entity.rideId, entity.state);
                    }
                });
    }

    public void uploadRideLocate(long rideId) {
        // The two upload methods differ only in the kind string, ride here and simple-ride below;
        // each passes it along with the latest fix and the ride id.
        LocalUtil.upLoadRideLocate(NetDriverLocationService.getInstance().getLatLng(), "ride", rideId);
    }

    public void uploadSimpleRideLocate(long rideId) {
        LocalUtil.upLoadRideLocate(NetDriverLocationService.getInstance().getLatLng(), "simple-ride", rideId);
    }

    /** Metres from the latest fix to the point. */
    public double getDistance(LatLng pointEnd) {
        // The LocalUtil result is multiplied by 1000 to give metres, so it is in kilometres; for
        // example, 1.25 becomes 1250.
        return LocalUtil.getDistance(NetDriverLocationService.getInstance().getLatLng(), pointEnd) * 1000;
    }
}
