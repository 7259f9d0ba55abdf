/*
 * Implements NaviMapContract.Model for an activity-scoped screen by forwarding ride-state checks,
 * ride-state changes and simple-ride cancellation to the CommonService Retrofit interface from the
 * repository manager. Each Observable is returned unchanged. Gson and Application are
 * field-injected after construction and cleared in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.NaviMapContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Response;

@ActivityScope
public class NaviMapModel extends BaseModel implements NaviMapContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NaviMapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.RideStateResponseEntity> checkRideState(String token, long rideId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkRideState(token, rideId);
    }

    @Override
    public Observable<Response<Void>> changeRideState(String token, long rideId, RequestEntity.PutRideItemRequestEntity putRideItemRequestEntity) {
        // The two changeRideState overloads differ only in the request entity type. Java picks one
        // from the argument's static type, so a PutRideItemRequestEntity and a
        // PutShortcutRideItemRequestEntity reach different service overloads. Success shows only
        // in the HTTP status of the bodyless Response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeRideState(token, rideId, putRideItemRequestEntity);
    }

    @Override
    public Observable<Response<Void>> changeRideState(String token, long rideId, RequestEntity.PutShortcutRideItemRequestEntity putShortcutRideItemRequestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeRideState(token, rideId, putShortcutRideItemRequestEntity);
    }

    @Override
    public Observable<com.norsaza.driver.mvp.model.entity.BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String token, long simpleRideId) {
        // Unlike the ride-state calls, this result is wrapped in BaseResponse, so it is read from
        // the envelope's payload.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelSimpleRide(token, simpleRideId);
    }
}
