/*
 * Declares a booked ride's detail screen. The model starts or cancels an appointment by ride id,
 * loads ride details and fetches cancel rules for a ride and order. The view shows the ride and a
 * cancel pop-up.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.Cancel;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RideDetialContract {
  interface Model extends IModel {

    /**
     * Sends a point together with the ride id and emits a Ride.
     */
    Observable<BaseResponse<Ride>> startAppoint(String authorization, long rideId, OtherEntity.Point point);

    Observable<BaseResponse> appointCancel(String authorization, long rideId);

    Observable<BaseResponse<Ride>> rideDetail(String authorization, RequestEntity.CheckoutGrab check);

    Observable<BaseResponse<Ride>> getSimpleRide(String authorization, long id);


    /**
     * Takes both a ride id and an order id; the view's cancelJudgePop takes a different type,
     * Cancel.
     */
    Observable<BaseResponse<SBOuter.CancelRuleSBOuter>> cancelAppointJudge(String authorization, long rideId, long orderId);
  }


  interface View extends BaseIView {
    void setRideDetail(Ride ride);

    void cancelJudgePop(Cancel cancelDataBundle);

  }
}
