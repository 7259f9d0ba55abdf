/*
 * Defines the main screen: a View with setters for driver data, taxi availability, refresh,
 * loading and paging state, and a Model whose calls each return an RxJava Observable of response
 * entities. Every Model call except getCommonRules takes a token string.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {
    interface View extends IView {
        void setViewData(ResponseEntity.DriverResponseEntity driver);

        void setTaxiAvailable(boolean isAvailable);

        void setRefreshing(boolean isRefreshing);

        /**
         * Exposes the hosting Activity, so callers can reach Android context through the View.
         */
        Activity getActivity();

        void setIsLoadingAll(boolean isLoadingAll);

        void launchIntentToReward();

        /**
         * The View and the Model each declare stopGetRide and startGetRide; the Model versions
         * take a token and return an Observable, and the View versions take nothing.
         */
        void stopGetRide();

        void startGetRide();

        void showLoading(int type);

        void showSomeoneInService();

        void startLoadMore();

        void endLoadMore();
    }

    interface Model extends IModel {
        Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String token, int id);

        Observable<ResponseEntity.NoBodyResponseEntity> stopGetRide(String token);

        Observable<ResponseEntity.NoBodyResponseEntity> startGetRide(String token);

        Observable<ResponseEntity.TaxiAvailableResponseEntity> getTaxiAvailable(String token);

        Observable<ResponseEntity.RideCallResponseEntity> getCurrentRide(String token);

        Observable<ResponseEntity.RuleResponseEntity> getCommonRules();

        /**
         * Takes a size int and a type string, and each emission carries a whole List.
         */
        Observable<List<ResponseEntity.AdResponseEntity>> getIndexAd(String token, int size, String type);

        Observable<ResponseEntity.NoBodyResponseEntity> readMessage(String token, int id);

        Observable<ResponseEntity.MessageResponseEntity> getMessageById(String token, int id);

        /**
         * Paging uses the page and size ints, and each emission carries a whole List.
         */
        Observable<List<ResponseEntity.MessageResponseEntity>> getMessages(String token, int page, int size);
    }
}
