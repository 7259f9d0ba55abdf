/*
 * Model that forwards recommend-reward, recommend-code and getWxMinaCode requests to the
 * CommonService Retrofit interface it gets from the repository manager. It returns each Observable
 * as is, so the caller subscribes and handles errors. Gson and Application arrive by field
 * injection after the constructor runs and are set to null in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.ShowRecommendCodeContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShowRecommendCodeModel extends BaseModel implements ShowRecommendCodeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowRecommendCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Unlike the other calls, the result is not wrapped in BaseResponse, and the service gets a
     * fixed second argument next to the token.
     */
    @Override
    public Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecommendReward(accessToken, "");
    }

    @Override
    public Observable<BaseResponse<OtherEntity.CodeStr>> getRecommendCode(String accessToken, double lat, double lng) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecommendCode(accessToken, lat, lng);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.Url>> getWxMinaCode(String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWxMinaCode(accessToken);
    }

}
