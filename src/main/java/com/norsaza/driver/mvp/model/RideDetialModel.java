/*
 * Data layer for a single ride's detail screen: starting an appointment from an origin point,
 * checking the cancellation rule, cancelling, and loading the ride in full or simple form. Every
 * method obtains CommonService from the repository manager and returns its Observable untouched,
 * so subscription, threading and error handling belong to the caller. Gson and Application are set
 * by injection after construction and released in onDestroy. The request methods never read them.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.RideDetialContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RideDetialModel extends BaseModel implements RideDetialContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RideDetialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, then the injected references are cleared. From then on mGson
     * and mApplication are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the ride id and the origin point together with the uuid and yields the updated Ride
     * inside BaseResponse.
     */
    @Override
    public Observable<BaseResponse<Ride>> startAppoint(String uuid, long rideId, OtherEntity.Point origin) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .startAppoint(uuid, rideId, origin);
    }

    /**
     * Needs both the ride id and the driver id and yields the cancel rule inside BaseResponse. It
     * is a separate request from appointCancel, and nothing in this class links the two.
     */
    @Override
    public Observable<BaseResponse<SBOuter.CancelRuleSBOuter>> cancelAppointJudge(String uuid, long rideId, long driverId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .cancelAppointJudge(uuid, rideId, driverId);
    }

    @Override
    public Observable<BaseResponse> appointCancel(String uuid, long rideId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .appointCancel(uuid, rideId);
    }

    /**
     * Named rideDetail in the contract but mapped onto the service's checkoutGrabResult call,
     * passing the CheckoutGrab entity with the uuid.
     */
    @Override
    public Observable<BaseResponse<Ride>> rideDetail(String uuid, RequestEntity.CheckoutGrab requestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkoutGrabResult(uuid, requestEntity);
    }

    /**
     * Fetches the ride by id alone, whereas rideDetail needs a full CheckoutGrab entity.
     */
    @Override
    public Observable<BaseResponse<Ride>> getSimpleRide(String uuid, long rideId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getSimpleRide(uuid, rideId);
    }
}
