/*
 * Implements BankCardListContract.Model by handing the driverBank request for the given token to
 * the CommonService proxy from the repository manager. The result is typed as a BaseResponse
 * wrapping ResponseEntity.BankCardListResponseEntity. The Gson and Application fields are injected
 * after construction and nulled in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.BankCardListContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BankCardListModel extends BaseModel implements BankCardListContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public BankCardListModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<BaseResponse<ResponseEntity.BankCardListResponseEntity>> driverBank(
      String token) {
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .driverBank(token);
  }

  /**
   * Releases the injected references after the base class has cleaned up; any later read of mGson
   * or mApplication sees null.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    mGson = null;
    mApplication = null;
  }
}
