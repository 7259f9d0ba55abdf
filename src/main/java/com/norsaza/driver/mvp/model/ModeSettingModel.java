/*
 * Implements ModeSettingContract.Model for an activity-scoped screen with three network calls:
 * setting a ride-accept option and reading the driver threshold and auto-grab state. Each call
 * goes to the CommonService Retrofit interface from the repository manager, and the Observable is
 * returned unchanged. Gson and Application are field-injected after construction and cleared in
 * onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.ModeSettingContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.WarmUpAutoRide;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ModeSettingModel extends BaseModel implements ModeSettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ModeSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> setRideAcceptOption(String token, RequestEntity.RideAcceptOptionRequestEntity requestEntity) {
        // The request entity is passed as given. The reply is a raw BaseResponse whose payload
        // type is not checked.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setRideAcceptOption(token, requestEntity);
    }

    @Override
    public Observable<BaseResponse<WarmUpAutoRide>> driverThreshold(String s) {
        // The string parameter s is the service's only argument, in the same position the token
        // takes in the other calls.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverThreshold(s);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.AutoGrabState>> driverAutoGrabState(String s) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverAutoGrabState(s);
    }
}
