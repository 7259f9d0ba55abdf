/*
 * Covers a bank card and withdrawals: the View shows a stored card, Baidu OCR bank-card results
 * and alert or popup text, while the Model reads and saves the card and applies for money, each
 * through an RxJava Observable.
 */
package com.norsaza.driver.mvp.contract;

import android.content.Context;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;

public interface MoneyContract {
    interface View extends IView {
        //银行卡页面照片选择完毕，隐藏拍照button
        void setCameraVisibility(int visibility);

        void setBankCard(ResponseEntity.BankCardResponseEntity result);

        void setOCRText(BankCardResult result);

        /**
         * Returns a File that the View picks using the given Context.
         */
        File getSaveFile(Context mContext);

        void alertText(String title, String message);

        void applySavingMoney(double temp);

        void infoPopText(String message);
    }

    interface Model extends IModel {
        Observable<ResponseEntity.BankCardResponseEntity> getBankCard(String token);

        Observable<ResponseEntity.NoBodyResponseEntity> saveBankCard(String token, RequestEntity.BankCardRequestEntity bankCard);

        /**
         * The amount is passed as a String, not as a number.
         */
        Observable<ResponseEntity.WithDrawItemResponseEntity> applyMoney(String token, String money);
    }
}
