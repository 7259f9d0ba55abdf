/*
 * An activity-scoped model for password reset that maps two contract calls onto CommonService.
 * Each call fetches the CommonService Retrofit interface from the repository manager and returns
 * its Observable untouched, so threading and error handling are left to the caller. The injected
 * Gson and Application references are unused by these calls and are released in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.ResetPasswordContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ResetPasswordModel extends BaseModel implements ResetPasswordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ResetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> sendSMS(String phone) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .sendSMS(phone);
    }

    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> resetPassword(String phone, String code, RequestEntity.PasswordRequestEntity requestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .resetPassword(phone, code, requestEntity);
    }
}
