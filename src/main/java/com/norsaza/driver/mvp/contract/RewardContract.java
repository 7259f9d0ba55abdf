/*
 * The Model lists rewards filtered by a status string and opens one by its id. The View shows an
 * opened amount and handles paging and empty-list state.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RewardContract {
    interface View extends IView {
        /**
         * The amount comes as a float, whereas the Model's same-named call takes a token and an
         * id.
         */
        void openRedPacket(float amount);

        Activity getActivity();

        void setIsLoadingAll(boolean isLoadingAll);

        void startLoadMore();

        void endLoadMore();

        void hasRequest();
    }

    interface Model extends IModel {
        //获取红包列表
        Observable<List<ResponseEntity.RewardResponseEntity>> getRewardList(String token, String status);

        //点开红包
        Observable<ResponseEntity.NoBodyResponseEntity> openRedPacket(String token, int id);
    }
}
