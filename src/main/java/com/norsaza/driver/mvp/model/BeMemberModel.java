/*
 * Implements BeMemberContract.Model with three calls on the CommonService proxy from the
 * repository manager: computing a membership payment, paying for membership with the same request
 * type, and querying a payment result by trade number. Each method forwards its arguments
 * untouched and returns the service's Observable. The injected Gson and Application are cleared in
 * onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.BeMemberContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BeMemberModel extends BaseModel implements BeMemberContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public BeMemberModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity>> getMemberPaymentCompute(
      String token, RequestEntity.MemberComputePaymentRequestEntity req) {
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .getMemberPaymentCompute(token, req);
  }

  /**
   * Accepts the same request type as getMemberPaymentCompute, so one request object can serve both
   * calls; the response is typed as MemberPaymentResponseEntity.
   */
  @Override
  public Observable<BaseResponse<ResponseEntity.MemberPaymentResponseEntity>> payToBeMember(
      String token, RequestEntity.MemberComputePaymentRequestEntity req) {
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .payToBeMember(token, req);
  }

  /**
   * The tradeNo is passed with the token exactly as given. This method neither validates it nor
   * repeats the query, so any repeating must be done by the caller.
   */
  @Override
  public Observable<BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity>> queryPaymentResult(
      String token, String tradeNo) {
    return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .queryPaymentResult(token, tradeNo);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    mGson = null;
    mApplication = null;
  }
}
