/*
 * Data layer for the profile screen. Each method obtains CommonService from the repository
 * manager, forwards the driver's uuid, and returns the service's Observable unchanged, so
 * subscription, threading and error handling stay with the caller. Gson and Application are
 * injected into fields after construction, by ProfileModel_Factory or
 * ProfileModel_MembersInjector, and released in onDestroy. None of the request methods read these
 * two fields.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.ProfileContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProfileModel extends BaseModel implements ProfileContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProfileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base class is torn down first, then both injected references are dropped. Any later use
     * of mGson or mApplication sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.ProfileDriverCount>> driverCount(String uuid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .driverCount(uuid);
    }

    @Override
    public Observable<BaseResponse> logout(String uuid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .logoutDriver(uuid);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.OpenAllRedPacket>> driverOpenRedpacket(String uuid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .driverOpenRedpacket(uuid);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.DriverBalance>> driverBalance(String uuid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .driverBalance(uuid);
    }

    /**
     * Unlike the other calls, this result is not wrapped in BaseResponse, and the numeric uid is
     * sent along with the uuid.
     */
    @Override
    public Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String uuid, long uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getDriverInfo(uuid, uid);
    }
}
