/*
 * Gives a View with paging hooks and its Activity, and a Model that loads the ride list through an
 * Observable.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MeContract {
    interface View extends IView {
        Activity getActivity();

        void setIsLoadingAll(boolean isLoadingAll);

        void startLoadMore();

        void endLoadMore();

        //无订单
        void hasRequest();
    }

    interface Model extends IModel {
        //订单列表
        Observable<ResponseEntity.RideResponseEntity> getRideList(String token, int page, int size);
    }
}
