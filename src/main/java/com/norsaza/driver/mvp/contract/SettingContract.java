/*
 * The Model checks the app version, fetches driver contact data and logs out with a token. The
 * View receives a customer phone string to call.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Description: 设置界面
 */
public interface SettingContract {
    interface View extends IView {
        void callForCustomerService(String customerPhone);
    }

    interface Model extends IModel {
        Observable<ResponseEntity.VersionResponseEntity> checkAppVersion();

        Observable<ResponseEntity.DriverContactResponseEntity> getDriverContact();

        Observable<ResponseEntity.NoBodyResponseEntity> logout(String token);
    }
}
