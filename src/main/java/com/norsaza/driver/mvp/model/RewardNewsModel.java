/*
 * Supplies the reward news list. It forwards the active id to CommonService.getRewardNews,
 * obtained from the inherited repository manager, and returns that Observable as is. Injected Gson
 * and Application references are released in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.RewardNewsContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RewardNewsModel extends BaseModel implements RewardNewsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RewardNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Superclass cleanup runs before the injected fields are set to null.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<List<ResponseEntity.RewardNewsResponseEntity>> getRewardNews(
            String redPacketActiveId) {
        // redPacketActiveId is passed unchecked, so null or empty values reach the service call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRewardNews(redPacketActiveId);
    }
}
