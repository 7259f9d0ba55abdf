/*
 * Declares paged ride lists: the model loads the simple ride list, the taxi driver ride list and
 * an unpaid list, and the view tracks load-more state and whether a request is running.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 大客户行程列表
 */
public interface RideListContract {
  interface Model extends IModel {

    /**
     * Emits a plain list inside BaseResponse, while the other two calls emit an
     * SBOuter.RideListRebuild wrapper.
     */
    Observable<BaseResponse<List<ResponseEntity.RideListItem>>> simpleRideList(String token, RequestEntity.SimpleRideList simpleRideList);

    Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverList(String token, RequestEntity.RideList rideList);

    /**
     * Takes only the token, so this list is sent without paging parameters.
     */
    Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverListUnpaid(String token);
  }


  interface View extends BaseIView {
    Activity getActivity();

    /**
     * 用于上滑分页
     */
    void setIsLoadingAll(boolean isLoadingAll);

    void startLoadMore();

    void endLoadMore();

    void hasRequest(boolean hasRequest);

  }
}
