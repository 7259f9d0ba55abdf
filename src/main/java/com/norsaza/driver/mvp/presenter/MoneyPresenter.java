/*
 * Handles withdrawals and bank-card details. It initialises an OCR access token so card scanning
 * can be offered, loads and saves the bank card, and validates and submits withdrawal amounts.
 * Each network call reads the saved bearer token and passes the model's Observable through
 * handleWithObservable. doFinally hides the loading view, and errors go through LocalUtil before
 * the library's default handler. Camera visibility follows the OCR result, and hasGotToken records
 * success so checkTokenStatus can report whether scanning is ready. Saving a card calls
 * getBankCard again, so the view shows the stored card.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.MoneyContract;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.MoneyActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MoneyPresenter extends BasePresenter<MoneyContract.Model, MoneyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Set only on the UI thread by the OCR success callback. It stays false after an OCR error.
     */
    private boolean hasGotToken = false;

    @Inject
    public MoneyPresenter(MoneyContract.Model model, MoneyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void initAccessTokenWithAkSk() {
        // The view is cast to both Context and MoneyActivity, so this presenter works only when
        // its view is that activity.
        OCR.getInstance((Context) mRootView).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                ((MoneyActivity) mRootView).runOnUiThread(() -> {
                    mRootView.setCameraVisibility(View.VISIBLE);
                    hasGotToken = true;
                });
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // Like the success path, the error path updates the view on the UI thread.
                ((MoneyActivity) mRootView).runOnUiThread(() -> mRootView.setCameraVisibility(View.GONE));
            }
        }, (Context) mRootView, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    // 检查token是否成功获取
    public boolean checkTokenStatus() {
        // Warns the user when the token is missing but does not retry initialisation.
        if (!hasGotToken) {
            mRootView.showMessage("token还未成功获取");
        }
        return hasGotToken;
    }

    public void getBankCard() {

        // The token is read fresh for each request.
        String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        // doFinally hides the loading view on both success and error.
        handleWithObservable(mModel.getBankCard(token))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.BankCardResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.BankCardResponseEntity entity) {
                        mRootView.setBankCard(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An END_OF_FILE_ERROR from LocalUtil is treated as no saved card and
                        // shown as an empty card rather than an error. Every other error gets
                        // LocalUtil's handling before the default handler.
                        if (LocalUtil.handleWithThrowableWithMessage(t).what == EventBusTags.END_OF_FILE_ERROR) {
                            // 没有银行卡信息时
                            mRootView.setBankCard(null);
                        } else {
                            if (!LocalUtil.handleWithThrowable(t))
                                super.onError(t);
                        }
                    }
                });
    }

    public void saveBankCard(String bankName, String cardNumber, String nameOnCard) {

        String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        // The request body is built from the three entered values exactly as passed in.
        RequestEntity.BankCardRequestEntity requestEntity = new RequestEntity.BankCardRequestEntity();
        requestEntity.bankName = bankName;
        requestEntity.cardNumber = cardNumber;
        requestEntity.nameOnCard = nameOnCard;

        handleWithObservable(mModel.saveBankCard(token, requestEntity))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity entity) {
                        mRootView.showMessage("保存成功");
                        // Refetches the card rather than reusing the entered values, so the view
                        // shows what the server stored.
                        getBankCard();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void applyMoney(String amount,double allMoney) {
        // Checks run in order and stop at the first failure: empty, not numeric, below 1, then
        // above allMoney rounded to cents. For example, allMoney 12.3456 rounds to 1235/100 =
        // 12.35, so 12.35 passes and 12.36 is rejected.
        if(TextUtils.isEmpty(amount)){
            mRootView.showMessage("请输入金额");

        }else if(!isNumber(amount)){
            mRootView.showMessage("请输入金额");

        }else if(Double.parseDouble(amount)<1){
            mRootView.showMessage("您输入的提现金额不能少于1");

        }else if(Double.parseDouble(amount)>(double) Math.round(allMoney * 100)/100){
            mRootView.showMessage("您输入的提现金额不能超过可提现金额");

        }else{
            // The amount is sent as the string the user typed, not as the parsed double.
            String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
            handleWithObservable(mModel.applyMoney(token, amount))
                    .doFinally(() -> mRootView.hideLoading())
                    .subscribe(new ErrorHandleSubscriber<ResponseEntity.WithDrawItemResponseEntity>(mErrorHandler) {
                        @Override
                        public void onNext(ResponseEntity.WithDrawItemResponseEntity entity) {
                            mRootView.showMessage("提现成功");
                            // The view is updated with the amount returned by the server.
                            mRootView.applySavingMoney(entity.amount);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // LocalUtil turns the throwable into a Message whose what gives the
                            // error kind and whose arg1 holds the code compared against 406. Only
                            // a 406 shows a custom message, other HTTP codes show nothing, and
                            // non-HTTP errors go to the default handler.
                            Message message = LocalUtil.handleWithThrowableWithMessage(t);
                            int code = message.arg1;
                            switch (message.what){
                                case EventBusTags.HTTP_ERROR_CODE:
                                    if (code==406){
                                        mRootView.showMessage("提现失败,请稍后重试");
                                    }
                                    break;
                                default:
                                    super.onError(t);
                            }
                        }
                    });
        }
    }

    /**
     * Used only to validate the amount; a NumberFormatException means the text is not numeric.
     */
    private boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
