/*
 * Starts and resets payments for a ride through the shared CommonService. The repository manager
 * comes in through the constructor, and the Gson and Application fields are filled by field
 * injection afterwards. Both methods forward their arguments to the service unchanged. onDestroy
 * clears the injected fields after the base cleanup.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.PayContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.Order;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PayModel extends BaseModel implements PayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs first, then the references are released; neither payment call reads
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Unlike the other calls in these models, this one returns the Order entity directly rather
     * than a ResponseEntity type. The caller gets the order object itself from the Observable.
     */
    @Override
    public Observable<Order> payInit(String token, RequestEntity.PayInitRequestEntity payInitRequest) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .payInit(token,
                        payInitRequest
                );
    }

    /**
     * The ride id and payment request go through unchanged. Success is shown only by the
     * Observable completing without error, because the response has no body.
     */
    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> resetPayment(String token, int rideId, RequestEntity.PaymentRequestEntity paymentRequest) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .resetPayment(
                        token,
                        rideId,
                        paymentRequest
                );
    }
}
