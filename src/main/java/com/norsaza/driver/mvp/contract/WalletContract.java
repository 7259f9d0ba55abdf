/*
 * Declares the wallet flow list. The model loads a FlowBundle from a raw HashMap of query
 * parameters, the same shape CashFlowContract uses. The view tracks load-more state and whether a
 * request is running.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WalletContract {
  interface Model extends IModel {

    Observable<BaseResponse<ResponseEntity.FlowBundle>> getFlowList(String authorization, HashMap hashMap);
  }


  interface View extends BaseIView {
    Activity getActivity();

    /**
     * 用于上滑分页
     */
    void setIsLoadingAll(boolean isLoadingAll);

    void startLoadMore();

    void endLoadMore();

    void hasRequest(boolean hasRequest);
  }
}
