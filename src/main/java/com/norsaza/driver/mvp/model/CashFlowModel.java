/*
 * Implements CashFlowContract.Model: getCashOrder passes the token and a raw HashMap of flow
 * parameters to the CommonService proxy from the repository manager. It returns that service's
 * Observable of BaseResponse wrapping ResponseEntity.FlowBundle. Gson and Application are
 * field-injected after construction and nulled on destroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.CashFlowContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class CashFlowModel extends BaseModel implements CashFlowContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public CashFlowModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * The map is a raw HashMap handed over unchanged, so neither this method nor the compiler checks
   * its key and value types.
   */
  @Override public Observable<BaseResponse<ResponseEntity.FlowBundle>> getCashOrder(String token,
      HashMap flowCode) {
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .getCashOrder(token, flowCode);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mGson = null;
    mApplication = null;
  }
}
