/*
 * Model layer for the reward screen. Each method looks up the CommonService Retrofit interface
 * through the inherited repository manager and returns that service's Observable unchanged, with
 * no caching, mapping or threading added. The Gson and Application fields are filled by field
 * injection after construction and cleared in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.RewardContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RewardModel extends BaseModel implements RewardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RewardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The base class is torn down first, then the injected references are dropped, so the model
     * holds no Application after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<List<ResponseEntity.RewardResponseEntity>> getRewardList(String openId,
                                                                               String redPacketActiveId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRewardList(
                openId, redPacketActiveId);
    }

    /**
     * redpackId and otherOrderId are forwarded as given, with no check for null or zero.
     */
    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> openRedPacket(String redpackId,
                                                                         int otherOrderId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).openRedPacket(
                redpackId, otherOrderId);
    }
}
