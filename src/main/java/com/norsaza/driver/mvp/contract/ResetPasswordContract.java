/*
 * The Model sends an SMS to a mobile number and resets the password using a token, the mobile and
 * a request entity. The View runs the SMS countdown.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ResetPasswordContract {
    interface View extends IView  {
        void sendSMSCountDown();
    }

    interface Model extends IModel {

        Observable<ResponseEntity.NoBodyResponseEntity> sendSMS(String mobile);

        Observable<ResponseEntity.NoBodyResponseEntity> resetPassword(String token, String mobile, RequestEntity.PasswordRequestEntity params);

    }
}
