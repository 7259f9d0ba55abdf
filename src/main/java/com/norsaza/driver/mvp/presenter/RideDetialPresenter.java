/*
 * Sends each ride action to the model with a bearer token read fresh from the account store. Each
 * request goes through handleWithObservable, and the loading view is hidden in doFinally whether
 * the request succeeds or fails. Errors go through mErrorHandler; a reply whose isSuccess is false
 * shows its message instead. Both ways of loading a ride pass their reply to one RideSubscriber.
 * Cancelling an appointment then reloads the ride with getRide.
 */
package com.norsaza.driver.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.jess.arms.di.scope.ActivityScope;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.RideDetialContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.norsaza.driver.mvp.ui.activity.NaviMapActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads a ride's details and starts or cancels an appointment. The detail of a ride is asked for
 * as a grab check that names the ride and no call category. A started appointment opens its ride
 * in NaviMapActivity.
 */
@ActivityScope
public class RideDetialPresenter extends BasePresenter<RideDetialContract.Model, RideDetialContract.View> {
    /**
     * The only injected field; every subscriber here passes it to ErrorHandleSubscriber, so it
     * must be set before any request.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public RideDetialPresenter(RideDetialContract.Model model, RideDetialContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads the token on every call, so a token stored after this presenter was built is still
     * used.
     */
    private String token() {
        return "Bearer " + MMKVUtil.getInstance("account").getString("token");
    }

    /**
     * getRide and getSimpleRide ask different endpoints but feed the same RideSubscriber, so the
     * view gets the same setRideDetail either way.
     */
    public void getRide(long rideId) {
        handleWithObservable(mModel.rideDetail(token(), new RequestEntity.CheckoutGrab(null, rideId, null)))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new RideSubscriber());
    }

    public void getSimpleRide(long rideId) {
        handleWithObservable(mModel.getSimpleRide(token(), rideId))
                .doFinally(() -> mRootView.hideLoading()).subscribe(new RideSubscriber());
    }

    /** The view's appointId is the order the judgement is asked for. */
    public void cancelJudge(long rideId, String appointId) {
        // Long.parseLong throws NumberFormatException before any request if appointId is null or
        // not a number; for example "42" becomes 42L.
        handleWithObservable(mModel.cancelAppointJudge(token(), rideId, Long.parseLong(appointId)))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.CancelRuleSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.CancelRuleSBOuter> response) {
                        if (response.isSuccess()) {
                            // On success only the rule of the reply is passed on to the view's
                            // popup.
                            mRootView.cancelJudgePop(response.getData().rule);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void startAppoint(long rideId) {
        // The driver's current position from the location service is sent as the start point,
        // copied field by field into a Point.
        LatLng latLng = NetDriverLocationService.getInstance().getLatLng();
        OtherEntity.Point point = new OtherEntity.Point();
        point.latitude = latLng.latitude;
        point.longitude = latLng.longitude;
        handleWithObservable(mModel.startAppoint(token(), rideId, point))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Ride>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Ride> response) {
                        if (response.isSuccess()) {
                            Intent intent = new Intent(mRootView.getActivity(), NaviMapActivity.class);
                            Bundle bundle = new Bundle();
                            // NaviMapActivity gets the returned Ride as a Serializable under
                            // "newRide", wrapped in a bundle under "rideBundle"; the two keys must
                            // match what it reads.
                            bundle.putSerializable("newRide", response.getData());
                            intent.putExtra("rideBundle", bundle);
                            mRootView.launchActivity(intent);
                            // The detail screen is closed after the launch, so only the navigation
                            // screen stays open.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void cancelAppoint(long rideId) {
        handleWithObservable(mModel.appointCancel(token(), rideId))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Either the cancel message or the server's message is shown.
                        mRootView.showMessage(response.isSuccess() ? "预约单已取消" : response.getMsg());
                        // The ride is reloaded even when the cancel failed, so the screen shows
                        // the server's current state.
                        getRide(rideId);
                    }
                });
    }

    /**
     * An inner class, so it reads this presenter's mErrorHandler and mRootView.
     */
    private class RideSubscriber extends ErrorHandleSubscriber<BaseResponse<Ride>> {
        RideSubscriber() {
            // Passes the field's value at construction time; a RideSubscriber built before
            // injection would get null.
            super(mErrorHandler);
        }

        @Override
        public void onNext(BaseResponse<Ride> response) {
            if (response.isSuccess()) {
                mRootView.setRideDetail(response.getData());
            } else {
                mRootView.showMessage(response.getMsg());
            }
        }
    }
}
