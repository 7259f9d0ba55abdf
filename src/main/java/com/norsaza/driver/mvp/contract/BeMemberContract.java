/*
 * Declares the membership payment flow between model and view. The model prices a payment and
 * submits one, both from the same MemberComputePaymentRequestEntity type, and looks up a payment
 * result by id. The view receives the priced result and exposes its Activity and root view.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BeMemberContract {
  interface Model extends IModel {
    /**
     * The payment is identified by the driverPayId string, passed alongside the token.
     */
    Observable<BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity>> queryPaymentResult(String token, String driverPayId);

    Observable<BaseResponse<ResponseEntity.MemberPaymentResponseEntity>> payToBeMember(String token, RequestEntity.MemberComputePaymentRequestEntity memberPaymentRequestEntity);

    Observable<BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity>> getMemberPaymentCompute(String token, RequestEntity.MemberComputePaymentRequestEntity memberPaymentRequestEntity);
  }

  interface View extends BaseIView {
    Activity getActivity();

    android.view.View getRootView();

    /**
     * Takes the same entity type that getMemberPaymentCompute emits, so the presenter can pass
     * that result straight through.
     */
    void setCompute(ResponseEntity.MemberComputePaymentResponseEntity memberComputePaymentResponseEntity);
  }
}
