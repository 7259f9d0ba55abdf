/*
 * The Model fetches the withdrawal list with only a token and no page or size. The View still
 * exposes load-more hooks, an empty-state hook and its Activity.
 */
package com.norsaza.driver.mvp.contract;

import android.app.Activity;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface WithdrawListContract {
    interface View extends IView {
        Activity getActivity();

        void startLoadMore();

        void endLoadMore();

        void hasRequest();
    }

    interface Model extends IModel {
        //获取转账列表
        Observable<List<ResponseEntity.WithdrawResponseEntity>> getWithdrawList(String token);
    }
}
