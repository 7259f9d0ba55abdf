/*
 * The Model cancels a ride at a lat/lng point, changes its state with a request entity, or
 * force-cancels it with a RideCancel. The View updates from the ride status and shows cancel
 * prompts and results.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.RideCancel;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ShowRideContract {
    interface View extends IView {
        void setViewWithRideStatus();

        /**
         * Takes the company id together with a RideState value from EnumEntity.
         */
        void setRideStatus(int companyId, EnumEntity.RideState state);

        void cancelPop(RideCancel rideCancel);

        void cancelSuccess();

        void rideCancel(int status);

        void locate();
    }

    interface Model extends IModel {
        //取消行程
        Observable<RideCancel> cancelRide(String token, int id, RequestEntity.LatLngPointRequestEntity item);

        Observable<ResponseEntity.NoBodyResponseEntity> changeRideState(String token, int id, RequestEntity.PutRideItemRequestEntity item);

        /**
         * Takes a RideCancel, the same type that cancelRide emits, instead of a ride id.
         */
        Observable<ResponseEntity.NoBodyResponseEntity> forceCancelRide(String token, RideCancel rideCancel);
    }
}
