/*
 * Loads the driver's paged ride history through the shared CommonService for an activity-scoped
 * screen. The repository manager comes in through the constructor, and the Gson and Application
 * fields are injected afterwards. onDestroy releases those two fields after the base cleanup.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.MeContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MeModel extends BaseModel implements MeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected fields after the base cleanup; getRideList does not depend on them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The page and size are forwarded unchanged, so zero or negative values reach the server as
     * they are.
     */
    @Override
    public Observable<ResponseEntity.RideResponseEntity> getRideList(String token, int page, int size) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getRideList(
                        token,
                        page,
                        size
                );
    }
}
