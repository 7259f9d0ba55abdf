/*
 * Declares View setters for the mobile field, the agreement text and the login button state, plus
 * a Model login call that returns an Observable.
 */
package com.norsaza.driver.mvp.contract;

import android.text.SpannableStringBuilder;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {
        void setEtMobile(String mobile);

        void setTvUserAgreement(SpannableStringBuilder builder);

        void setBtnLoginEnable(boolean isEnable);
    }

    interface Model extends IModel {
        /**
         * The mobile and password go in as two plain strings.
         */
        Observable<ResponseEntity.LoginResponseEntity> login(String mobile, String password);
    }
}
