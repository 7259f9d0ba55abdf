/*
 * Data layer for the pay-code screen. It fetches the recommend-reward detail through CommonService
 * with the driver's uuid and returns the service's Observable without a BaseResponse wrapper.
 * Unlike the other models here it extends com.norsaza.driver.base.BaseModel. Gson and Application
 * are injected after construction and released in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.ShowPayCodeContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShowPayCodeModel extends BaseModel implements ShowPayCodeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowPayCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base teardown, both injected fields are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(String uuid, EnumEntity.RewardTrigger rewardTrigger) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getRecommendReward(uuid, rewardTrigger == null ? "" : rewardTrigger.name());
    }
}
