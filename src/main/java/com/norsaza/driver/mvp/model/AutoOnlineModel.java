/*
 * Implements AutoOnlineContract.Model with a single network call: autoLogout forwards the caller's
 * token to the CommonService obtained from the repository manager. Gson and Application are set by
 * field injection after the constructor runs, and onDestroy releases them.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.AutoOnlineContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AutoOnlineModel extends BaseModel implements AutoOnlineContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public AutoOnlineModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * Returns the service's Observable as is, and the token reaches the service unchanged, null
   * included.
   */
  @Override
  public Observable<BaseResponse> autoLogout(String token) {
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .autoLogout(token);
  }

  @Override public void onDestroy() {
    // Base cleanup runs first, then both injected references are dropped, so later reads of mGson
    // or mApplication see null.
    super.onDestroy();
    mGson = null;
    mApplication = null;
  }
}
