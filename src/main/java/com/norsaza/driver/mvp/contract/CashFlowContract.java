/*
 * Declares cash flow records loaded page by page. The model fetches a FlowBundle using the token
 * and a raw HashMap of query parameters. The view tracks load-more state and whether a request is
 * running.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 现金流水
 */
public interface CashFlowContract {
  interface Model extends IModel {

    Observable<BaseResponse<ResponseEntity.FlowBundle>> getCashOrder(String authorization, HashMap hashMap);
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
