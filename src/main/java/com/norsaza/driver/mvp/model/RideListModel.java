/*
 * Data layer for ride lists: a filtered list of the driver's rides, the unpaid list, and a simple
 * list of items. Each method obtains CommonService from the repository manager and hands back its
 * Observable as is. Gson and Application are injected after construction and cleared in onDestroy,
 * and no request reads them.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.RideListContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RideListModel extends BaseModel implements RideListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RideListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base class is torn down first, then mGson and mApplication are nulled for any later
     * reader.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverList(String uuid, RequestEntity.RideList requestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .rideTaxiDriverList(uuid, requestEntity);
    }

    /**
     * Needs only the uuid and returns the same RideListRebuild shape as rideTaxiDriverList, so one
     * handler can process both results.
     */
    @Override
    public Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverListUnpaid(String uuid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .rideTaxiDriverListUnpaid(uuid);
    }

    /**
     * Returns a plain list of RideListItem inside BaseResponse rather than the RideListRebuild
     * wrapper used by the other two calls.
     */
    @Override
    public Observable<BaseResponse<List<ResponseEntity.RideListItem>>> simpleRideList(String uuid, RequestEntity.SimpleRideList requestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .simpleRideList(uuid, requestEntity);
    }
}
