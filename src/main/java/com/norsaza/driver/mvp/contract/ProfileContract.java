/*
 * Declares the driver's profile page: the model loads counts, balance and driver info, logs out
 * and opens all red packets, and the view shows each result.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 我的
 */
public interface ProfileContract {
  interface Model extends IModel {
    Observable<BaseResponse<ResponseEntity.ProfileDriverCount>> driverCount(String authorization);

    Observable<BaseResponse> logout(String authorization);

    Observable<BaseResponse<ResponseEntity.DriverBalance>> driverBalance(String authorization);

    Observable<BaseResponse<ResponseEntity.OpenAllRedPacket>> driverOpenRedpacket(String authorization);

    /**
     * Emits the driver entity without a BaseResponse wrapper, like getDriverInfo in IndexContract.
     */
    Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String authorization, long driver);
  }


  interface View extends BaseIView {
    void setViewData(ResponseEntity.DriverResponseEntity driver);

    void setDriverCount(ResponseEntity.ProfileDriverCount driverCount);

    /**
     * The balance reaches the view as a String here, while openRedPacket takes it as a float.
     */
    void setDriverBalance(String balance);

    void openRedPacket(int count, float balance);
  }
}
