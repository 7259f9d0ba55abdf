/*
 * Handles the driver's money-related server calls through the shared CommonService: reading the
 * bank card, saving it, and applying for a withdrawal. Each method gets the service from the
 * repository manager on each call and forwards its arguments unchanged. The Gson and Application
 * fields are set by field injection after construction and cleared in onDestroy. None of the three
 * methods reads them.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.MoneyContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MoneyModel extends BaseModel implements MoneyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MoneyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs first, then the injected references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.BankCardResponseEntity> getBankCard(String token) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getBankCard(
                        token
                );
    }

    /**
     * The request entity is passed along as built by the caller; no field is checked here. Success
     * is shown only by the Observable completing without error, since the response has no body.
     */
    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> saveBankCard(String token, RequestEntity.BankCardRequestEntity bankCardRequest) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .saveBankCard(
                        token,
                        bankCardRequest
                );
    }

    /**
     * The amount stays a String and is not parsed, rounded or range-checked here. For example,
     * "12.50" or an empty string is sent unchanged, and the server alone decides whether it is
     * valid.
     */
    @Override
    public Observable<ResponseEntity.WithDrawItemResponseEntity> applyMoney(String token, String amount) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .applyMoney(
                        token,
                        amount
                );
    }
}
