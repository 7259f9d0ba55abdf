/*
 * Both Model calls take only a token and emit a NoBodyResponseEntity. The View sets the code, runs
 * or stops a countdown and toggles a tip.
 */
package com.norsaza.driver.mvp.contract;

import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ShowCodeContract {
    interface View extends IView {
        void setCode();

        void tenSeconds();

        void stopCDT();

        /**
         * Takes the visibility as an int.
         */
        void setTipVisibility(int visibility);
    }

    interface Model extends IModel {
        Observable<ResponseEntity.NoBodyResponseEntity> getRecommendCode(String token);

        Observable<ResponseEntity.NoBodyResponseEntity> applyRecommendCode(String token);
    }
}
