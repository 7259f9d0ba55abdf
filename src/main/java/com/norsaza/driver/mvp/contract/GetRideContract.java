/*
 * Pairs a View that reports ride-call outcomes with a Model that fetches one ride call as an
 * RxJava Observable.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface GetRideContract {
    interface View extends IView {
        void rideCancel();

        void rideLost();

        void showCall(Call call);
    }

    interface Model extends IModel {
        /**
         * Takes a token string, the ride id and a lat/lng point entity, and emits a ride-call
         * response entity.
         */
        Observable<ResponseEntity.RideCallResponseEntity> getRide(String token, int rideId, RequestEntity.LatLngPointRequestEntity requestEntity);
    }
}
