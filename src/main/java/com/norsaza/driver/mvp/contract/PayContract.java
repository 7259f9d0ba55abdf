/*
 * Payment screen whose View only initialises a slide view and whose Model changes a ride's payment
 * method or calls payInit, both returning Observables.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.mvp.model.entity.Order;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PayContract {
    interface View extends IView {
        void initSlideView();
    }

    interface Model extends IModel {
        //修改支付方式
        Observable<ResponseEntity.NoBodyResponseEntity> resetPayment(String token, int rideId, RequestEntity.PaymentRequestEntity requestEntity);

        /**
         * Unlike resetPayment, this takes no ride id and emits an Order.
         */
        Observable<Order> payInit(String token, RequestEntity.PayInitRequestEntity requestEntity);
    }
}
