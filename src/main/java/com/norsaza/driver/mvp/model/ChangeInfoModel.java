/*
 * Implements ChangeInfoContract.Model with one call: changeInfo sends the token and a
 * ChangeInfoRequestEntity through the CommonService proxy from the repository manager. It returns
 * an Observable of an untyped BaseResponse. The injected Gson and Application are released in
 * onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.ChangeInfoContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangeInfoModel extends BaseModel implements ChangeInfoContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public ChangeInfoModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<BaseResponse> changeInfo(String token,
      RequestEntity.ChangeInfoRequestEntity req) {
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .changeInfo(token, req);
  }

  /**
   * Base cleanup runs first; afterwards both injected fields are null.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    mGson = null;
    mApplication = null;
  }
}
