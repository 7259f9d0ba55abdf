/*
 * Declares the ride acceptance mode settings: the model reads the auto-grab state and threshold
 * and saves an accept option, and the view shows the auto-grab state.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.WarmUpAutoRide;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ModeSettingContract {
  interface Model extends IModel {
    Observable<BaseResponse<ResponseEntity.AutoGrabState>> driverAutoGrabState(String authorization);

    Observable<BaseResponse> setRideAcceptOption(String authorization, RequestEntity.RideAcceptOptionRequestEntity rideAcceptOptionRequestEntity);
    Observable<BaseResponse<WarmUpAutoRide>> driverThreshold(String token);
  }


  interface View extends BaseIView {
    /**
     * The four side constants, 0 to 3, sit on the view interface so that implementers and callers
     * share one set of values.
     */
    int TOP = 0;
    int LEFT = 1;
    int BOTTOM = 2;
    int RIGHT = 3;
    void setAutoGrab(ResponseEntity.AutoGrabState autoGrabState);
  }
}
