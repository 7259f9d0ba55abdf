/*
 * Supplies the withdrawal list call: getWithdrawList obtains the Retrofit CommonService from the
 * repository manager and returns its Observable of WithdrawResponseEntity items for the given
 * token. The injected Gson and Application are never read here, and onDestroy clears them after
 * the base cleanup.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.WithdrawListContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class WithdrawListModel extends BaseModel implements WithdrawListContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public WithdrawListModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy(), so the base class still has these fields during its own
    // teardown.
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<List<ResponseEntity.WithdrawResponseEntity>> getWithdrawList(String token) {
    // Passes the token through unchanged; an empty reply arrives as an empty list only if the
    // service's converter produces one.
    return mRepositoryManager.obtainRetrofitService(CommonService.class).getWithdrawList(token);
  }
}
