/*
 * An activity-scoped model for the registration screen that turns each contract call into a
 * request on CommonService. Every method asks the repository manager for the CommonService
 * Retrofit interface and returns its Observable unchanged, with no threading or error mapping
 * added here. The injected Gson and Application references are not used by these calls and are
 * dropped in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.RegisterContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.QiNiuTokenResponseEntity> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getQiNiuToken();
    }

    @Override
    public Observable<List<ResponseEntity.CityInfoResponseEntity>> getCity() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCity();
    }

    @Override
    public Observable<List<ResponseEntity.CompanyInfoResponseEntity>> getCompany(int cityID) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCompany(cityID);
    }

    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> submitApply(Apply apply) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .submitApply(apply);
    }
}
