package com.norsaza.driver.app.utils;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * 银行卡识别: sends the photo at the given path to the OCR service and hands back the card, or the
 * error text when the service fails.
 */
public class RecognizeUitl {

    public interface ServiceListener {
        /**
         * Text for the user (the error when recognition fails).
         */
        void onResult(String result);

        void onResultBankResult(BankCardResult result);
    }

    private RecognizeUitl() {
    }

    public static void recBankCard(Context context, String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                listener.onResultBankResult(result);
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(error.getMessage());
            }
        });
    }
}
