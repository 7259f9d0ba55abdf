/*
 * The Model fetches reward news with a token as a List per emission, and the View receives the
 * news content as one String.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RewardNewsContract {
    interface View extends IView {
        void setNewsContent(String newsContent);
    }

    interface Model extends IModel {
        Observable<List<ResponseEntity.RewardNewsResponseEntity>> getRewardNews(String token);
    }
}
