/*
 * Declares how a driver's bank card list is loaded: the model fetches it with the token as an
 * Observable, and the view exposes its hosting Activity.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 用于展示司机银行账号列表
 */
public interface BankCardListContract {
  interface Model extends IModel {

    /**
     * The card list arrives wrapped in BaseResponse.
     */
    Observable<BaseResponse<ResponseEntity.BankCardListResponseEntity>> driverBank(String token);
  }


  interface View extends IView, BaseIView {
    Activity getActivity();
  }
}
