/*
 * Declares how a driver's profile edit is submitted: the model sends a ChangeInfoRequestEntity
 * with the token and emits an untyped BaseResponse, and the view adds nothing beyond BaseIView.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 用于更改司机资料
 */
public interface ChangeInfoContract {
  interface Model extends IModel {

    Observable<BaseResponse> changeInfo(String token, RequestEntity.ChangeInfoRequestEntity changeInfoRequestEntity);
  }


  interface View extends BaseIView {
  }
}
