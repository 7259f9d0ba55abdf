/*
 * Model for the settings screen. The driver contact, logout and app version calls each fetch the
 * CommonService Retrofit interface from the inherited repository manager and return the service's
 * Observable without transformation. Injected Gson and Application references are cleared in
 * onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.SettingContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The superclass is destroyed before the local references are dropped.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.DriverContactResponseEntity> getDriverContact() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverContact();
    }

    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> logout(String registrationId) {
        // registrationId goes to the service unchanged, with no null or empty check.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).logout(registrationId);
    }

    @Override
    public Observable<ResponseEntity.VersionResponseEntity> checkAppVersion() {
        // Delegates to the service method getAppVersion, whose name differs from this model
        // method's name.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppVersion();
    }
}
