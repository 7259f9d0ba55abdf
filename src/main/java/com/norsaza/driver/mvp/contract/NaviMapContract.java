/*
 * Declares navigation during a ride. The model moves a ride to a new state, checks its current
 * state and cancels it. The view redraws for the ride status, reacts to cancellation and starts
 * locating.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.Response;

public interface NaviMapContract {
  interface Model extends IModel {
    /**
     * 用于 PICKING，DOING，DROPPED_OFF 操作
     */
    Observable<Response<Void>> changeRideState(String authorization, long rideId, RequestEntity.PutRideItemRequestEntity ride);

    /**
     * Overload for shortcut rides; both forms return Response<Void>, so only the HTTP status
     * reports the outcome.
     */
    Observable<Response<Void>> changeRideState(String authorization, long rideId, RequestEntity.PutShortcutRideItemRequestEntity ride);


    /**
     * Emits the state entity directly, not wrapped in BaseResponse.
     */
    Observable<ResponseEntity.RideStateResponseEntity> checkRideState(String authorization, long id);

    Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(String authorization, long id);

  }


  interface View extends BaseIView {
    /**
     * 处理行程
     */
    void setViewWithRideStatus();

    /**
     * 设置行程状态
     */
    void setRideStatus(long code, EnumEntity.RideState status);

    void rideCancel(long cancelId);

    /**
     * 开始定位
     */
    void locate();
  }
}
