/*
 * Model behind the recommendation code screen. Both methods fetch CommonService from the inherited
 * repository manager and return the service's Observable as is. Injected Gson and Application
 * references are cleared in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.ShowCodeContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 推荐码
 */
@ActivityScope
public class ShowCodeModel extends BaseModel implements ShowCodeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Superclass cleanup comes before dropping the injected references.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> applyRecommendCode(String cipherCode) {
        // cipherCode is forwarded without any null or format check.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).applyRecommendCode(
                cipherCode);
    }

    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> getRecommendCode(String orderId) {
        // orderId is passed straight through, and the result uses the same response type as
        // applyRecommendCode.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecommendCode(
                orderId);
    }
}
