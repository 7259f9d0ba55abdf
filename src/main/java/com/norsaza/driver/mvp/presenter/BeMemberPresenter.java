/*
 * Drives the membership purchase screen in three server calls. compute asks for the price on a
 * chosen payment channel and hands it to the view, and pay starts the payment on that channel. A
 * successful pay response leads straight to one query of that payment's result by its driverPayId.
 * Each call sends the bearer token read from the account store and unwraps a BaseResponse
 * envelope, showing the server's message when isSuccess is false, while transport errors go to the
 * injected RxErrorHandler instead of onNext. Only a result that is both successful and paid calls
 * killMyself.
 */
package com.norsaza.driver.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.BeMemberContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Membership purchase: the price for a payment channel, then the payment, whose result is asked
 * for at once; until the payment is made the driver is told it is not paid.
 */
@ActivityScope
public class BeMemberPresenter extends BasePresenter<BeMemberContract.Model, BeMemberContract.View> {
    /**
     * Filled by field injection after the constructor runs, so it is null inside the constructor;
     * every subscriber below hands it to ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public BeMemberPresenter(BeMemberContract.Model model, BeMemberContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds the Authorization header from the token saved in the account store, read again on
     * each call; a stored abc gives Bearer abc.
     */
    private static String token() {
        return "Bearer " + MMKVUtil.getInstance("account").getString("token");
    }

    /**
     * compute and pay send the same body, which holds only the payment channel.
     */
    private static RequestEntity.MemberComputePaymentRequestEntity request(EnumEntity.PayThrough payThrough) {
        RequestEntity.MemberComputePaymentRequestEntity request = new RequestEntity.MemberComputePaymentRequestEntity();
        request.paymentChannel = payThrough;
        return request;
    }

    public void compute(EnumEntity.PayThrough payThrough) {
        handleWithObservableInMainThread(mModel.getMemberPaymentCompute(token(), request(payThrough)))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity> response) {
                        if (response.isSuccess()) {
                            mRootView.setCompute(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void pay(EnumEntity.PayThrough payThrough) {
        handleWithObservableInMainThread(mModel.payToBeMember(token(), request(payThrough)))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.MemberPaymentResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.MemberPaymentResponseEntity> response) {
                        if (response.isSuccess()) {
                            // Queried once, straight after the pay call succeeds; a payment not
                            // yet marked paid at that moment gets the fixed failure text and the
                            // screen stays open.
                            queryPaymentResult(response.getData().driverPayId);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    private void queryPaymentResult(String driverPayId) {
        handleWithObservableInMainThread(mModel.queryPaymentResult(token(), driverPayId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity> response) {
                        if (response.isSuccess() && response.getData().isPaid) {
                            mRootView.showMessage("开通会员成功");
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage("支付未完成");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the presenter no longer holds the handler.
        this.mErrorHandler = null;
    }
}
