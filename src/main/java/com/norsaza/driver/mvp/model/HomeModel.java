/*
 * Implements HomeContract.Model by fetching the CommonService Retrofit interface from the injected
 * repository manager for each rebate, rule and today-income call, and returning that Observable
 * unchanged. The Gson and Application fields are filled by field injection after the constructor
 * runs and are cleared in onDestroy, so they are non-null only between injection and teardown.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.HomeContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.Rebate;
import com.norsaza.driver.mvp.model.entity.RebateRule;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both injected references are dropped so the model no
        // longer holds the Application or Gson instance.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Rebate>> getRebateInfo(String token) {
        // The token is passed through as given. No request is sent until the returned Observable
        // is subscribed, so the caller chooses the thread and lifetime.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateInfo(token);
    }

    @Override
    public Observable<BaseResponse<RebateRule>> getRebateRule(String token, int driverType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateRule(token, driverType);
    }

    @Override
    public Observable<BaseResponse<SBOuter.JsonSBOuter>> getOpenRule() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOpenRule();
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.TodayRebate>> getTodayIncome(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTodayIncome(token);
    }

    @Override
    public Observable<BaseResponse<SBOuter.RebateRuleSBOuter>> getDriverRebateRule(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverRebateRule(token);
    }
}
