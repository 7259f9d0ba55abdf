/*
 * Turns a mobile number and password into a login request and sends it through the shared
 * CommonService. The service comes from the repository manager, which the constructor receives.
 * The Gson and Application fields are filled afterwards by field injection. onDestroy clears both
 * after the base cleanup.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.LoginContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs before the injected references are nulled. login reads neither field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The two strings are packed into a new LoginRequestEntity, so the service receives one
     * request object. They are copied as given, with no trimming or null check, so empty or null
     * values reach the service unchanged.
     */
    @Override
    public Observable<ResponseEntity.LoginResponseEntity> login(String mobileNumber, String password) {
        RequestEntity.LoginRequestEntity loginRequest = new RequestEntity.LoginRequestEntity();
        loginRequest.mobileNumber = mobileNumber;
        loginRequest.password = password;
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .login(loginRequest);
    }
}
