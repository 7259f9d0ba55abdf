/*
 * Gathers the main screen's server calls: driver info, taxi availability, starting and stopping
 * ride intake, the current ride, ads, common rules, and messages. Every method gets CommonService
 * from the repository manager on each call and passes its arguments through unchanged. The Gson
 * and Application fields are set by field injection after construction and cleared in onDestroy.
 * None of the methods reads them.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.MainContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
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

    /**
     * The driver id goes to the service exactly as given; no value is checked or rejected here.
     */
    @Override
    public Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String token, int driverId) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getDriverInfo(
                        token,
                        driverId
                );
    }

    @Override
    public Observable<ResponseEntity.TaxiAvailableResponseEntity> getTaxiAvailable(String token) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getTaxiAvailable(
                        token
                );
    }

    /**
     * This and stopGetRide return a NoBodyResponseEntity. The caller learns success or failure
     * from the Observable, not from data. Nothing here stops both from being called in any order
     * or repeatedly.
     */
    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> startGetRide(String token) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .startGetRide(
                        token
                );
    }

    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> stopGetRide(String token) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .stopGetRide(
                        token
                );
    }

    /**
     * The ride is chosen from the token alone; unlike GetRideModel.getRide, no ride id or location
     * is sent. The result uses the same RideCallResponseEntity type.
     */
    @Override
    public Observable<ResponseEntity.RideCallResponseEntity> getCurrentRide(String token) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getCurrentRide(
                        token
                );
    }

    /**
     * The request goes to the service's getAd method. The page and region are forwarded without
     * checks, so a zero, negative or null value reaches the server unchanged.
     */
    @Override
    public Observable<List<ResponseEntity.AdResponseEntity>> getIndexAd(String token, int page, String region) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getAd(token, page, region);
    }

    /**
     * This is the only method in this class that sends no token.
     */
    @Override
    public Observable<ResponseEntity.RuleResponseEntity> getCommonRules() {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getCommonRules();
    }

    /**
     * The page and read flag are passed through as ints, so their meaning is set by the service.
     */
    @Override
    public Observable<List<ResponseEntity.MessageResponseEntity>> getMessages(String token, int page, int read) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getMessages(token, page, read);
    }

    /**
     * This marks one message and returns no body, so the caller must fetch again to see any
     * change.
     */
    @Override
    public Observable<ResponseEntity.NoBodyResponseEntity> readMessage(String token, int messageId) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .readMessage(token, messageId);
    }

    @Override
    public Observable<ResponseEntity.MessageResponseEntity> getMessageById(String token, int messageId) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getMessageById(token, messageId);
    }
}
