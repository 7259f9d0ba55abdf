/*
 * Declares how a phone-booked ride is handled. The model changes its state, cancels it, loads the
 * cancel reason options and saves the chosen reason. The view shows the ride status, stores the
 * cancel id and starts locating.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface ShowPhoneRideContract {
  interface Model extends IModel {

    /**
     * 用于 PICKING，DOING，DROPPED_OFF 操作
     */
    Observable<Response<Void>> changeRideState(String authorization, long rideId, RequestEntity.PutShortcutRideItemRequestEntity ride);


    /**
     * 用于取消行程
     */
    Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String authorization, long rideId);

    /**
     * Options come back as a list of the CancelReason entity, while saveCancelReason sends
     * RequestEntity.CancelReason.
     */
    Observable<BaseResponse<List<CancelReason>>> cancelReasonOption(String token);

    Observable<BaseResponse> saveCancelReason(String token, RequestEntity.CancelReason cancelReasonRequestEntity);
  }


  interface View extends BaseIView {

    void locate();

    void hasRequest(boolean hasRequest);

    /**
     * 设置行程状态
     */
    void setRideStatus(long code, EnumEntity.RideState status);

    Activity getActivity();

    void setCancelId(long id);
  }
}
