/*
 * Declares a shortcut ride screen whose model only changes the ride state, getting back
 * Response<Void>, and whose view moves on to payment.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import retrofit2.Response;

public interface ShowShortcutRideContract {
  interface Model extends IModel {

    /**
     * 用于 PICKING，DOING，DROPPED_OFF 操作
     */
    Observable<Response<Void>> changeRideState(String authorization, long rideId, RequestEntity.PutShortcutRideItemRequestEntity ride);

  }


  interface View extends IView, BaseIView {
    /**
     * 跳转支付
     */
    void toPay();
  }
}
