/*
 * For registration, the Model submits an Apply and fetches a QiNiu token, cities and companies for
 * an id. The View tracks the step, upload progress and completion, takes the token with a long
 * time value, and receives city or company data packed in an android.os.Message.
 */
package com.norsaza.driver.mvp.contract;

import android.os.Message;

import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RegisterContract {
    interface Model extends IModel {
        Observable<ResponseEntity.NoBodyResponseEntity> submitApply(Apply apply);

        Observable<ResponseEntity.QiNiuTokenResponseEntity> getQiNiuToken();

        Observable<List<ResponseEntity.CityInfoResponseEntity>> getCity();

        /**
         * Returns the companies for the given int id, with a whole List in each emission.
         */
        Observable<List<ResponseEntity.CompanyInfoResponseEntity>> getCompany(int id);
    }

    interface View extends IView {
        void setStep(int step);

        void setComplete(int size);

        void setQiNiuToken(String token, long time);

        void setProgress(OtherEntity.QiNiuUploadProgress progress);

        void uploadFinish(int num);

        void setCityOrCompany(Message message);
    }
}
