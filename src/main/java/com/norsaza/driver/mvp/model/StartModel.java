/*
 * Backs the start screen's network calls: checking the app version, fetching ads for a centerId
 * and type, and logging in. Each method obtains the Retrofit CommonService from the repository
 * manager and returns its Observable. login packs the mobile number and password into a
 * LoginRequestEntity body first. Gson and Application are injected but unused here, and onDestroy
 * clears them.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.StartContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class StartModel extends BaseModel implements StartContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public StartModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Set to null only after the base class cleanup has run.
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<ResponseEntity.VersionResponseEntity> checkAppVersion() {
    // Takes no token, unlike getAd, so this call can run before login.
    return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppVersion();
  }

  @Override
  public Observable<List<ResponseEntity.AdResponseEntity>> getAd(String token, int centerId, String type) {
    // The token, centerId and type reach the service unchanged; this layer does not validate them.
    return mRepositoryManager.obtainRetrofitService(CommonService.class).getAd(token, centerId, type);
  }

  @Override
  public Observable<ResponseEntity.LoginResponseEntity> login(String mobileNumber, String password) {
    // A new request object is built for each call, so concurrent logins do not share state.
    RequestEntity.LoginRequestEntity loginRequestEntity = new RequestEntity.LoginRequestEntity();
    loginRequestEntity.mobileNumber = mobileNumber;
    loginRequestEntity.password = password;
    return mRepositoryManager.obtainRetrofitService(CommonService.class).login(loginRequestEntity);
  }
}
