/*
 * Model that forwards ride-state, cancel and cancel-reason requests to the network. Each method
 * fetches the CommonService Retrofit interface from the repository manager passed to the
 * constructor and returns that call's Observable unchanged, so subscribing, threading and error
 * handling all belong to the caller. mGson and mApplication are filled in by field injection after
 * construction and cleared again in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.ShowPhoneRideContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

@ActivityScope
public class ShowPhoneRideModel extends BaseModel implements ShowPhoneRideContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowPhoneRideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops the Gson and Application references; after this
     * both fields are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The Observable carries the whole Retrofit Response with a Void body, so the caller can judge
     * success only by the HTTP status; id and entity go to the service untouched.
     */
    @Override
    public Observable<Response<Void>> changeRideState(String accessToken, long id, RequestEntity.PutShortcutRideItemRequestEntity entity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeRideState(accessToken, id, entity);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String accessToken, long id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelSimpleRide(accessToken, id);
    }

    @Override
    public Observable<BaseResponse<List<CancelReason>>> cancelReasonOption(String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelReasonOption(accessToken);
    }

    /**
     * The raw BaseResponse type leaves the payload untyped for the caller.
     */
    @Override
    public Observable<BaseResponse> saveCancelReason(String accessToken, RequestEntity.CancelReason entity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveCancelReason(accessToken, entity);
    }
}
