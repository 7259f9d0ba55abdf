/*
 * The Model loads ads, checks the app version and logs in. The View shows either an ad image or an
 * ad title with its target, updates a count and flags whether login is needed.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StartContract {
    interface View extends IView {
        void showAd(String adImage);

        /**
         * Overload of showAd that takes a title and a target string instead of a single image
         * string.
         */
        void showAd(String adTitle, String adTarget);

        void updateCounts(int count);

        void setNeedLogin(boolean isNeedLogin);
    }

    interface Model extends IModel {
        Observable<List<ResponseEntity.AdResponseEntity>> getAd(String token, int size, String type);

        Observable<ResponseEntity.VersionResponseEntity> checkAppVersion();

        Observable<ResponseEntity.LoginResponseEntity> login(String mobile, String password);
    }
}
