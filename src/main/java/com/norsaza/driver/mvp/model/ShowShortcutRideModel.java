/*
 * Model with one network call: changeRideState gets the CommonService Retrofit interface from the
 * repository manager and returns its Observable untouched. Gson and Application are set by field
 * injection after construction and nulled in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.ShowShortcutRideContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Response;

@ActivityScope
public class ShowShortcutRideModel extends BaseModel implements ShowShortcutRideContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowShortcutRideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<Response<Void>> changeRideState(String accessToken, long rideId, RequestEntity.PutShortcutRideItemRequestEntity entity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeRideState(accessToken, rideId, entity);
    }
}
