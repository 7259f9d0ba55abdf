package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.PayContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Order;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.io.EOFException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the payment screen: creates the fee order of an ended ride (payInit), or changes
 * the amount and channel of an order not yet paid (resetPayment, addressed by the order id).
 */
@ActivityScope
public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PayPresenter(PayContract.Model model, PayContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        mRootView.initSlideView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Error messages posted by the global error listener are shown on this screen.
        globalHandlerListener = new GlobalHandlerListener(mRootView);
        mAppManager.setHandleListener(globalHandlerListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 发起收款. A cash order comes back already settled (done); any other channel waits for the
     * passenger to pay.
     */
    public void payInit(float amount, String presetThrough, Ride ride) {
        String bearToken = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        RequestEntity.PayInitRequestEntity requestEntity = new RequestEntity.PayInitRequestEntity();
        requestEntity.amount = amount;
        requestEntity.presetThrough = presetThrough;
        requestEntity.ride = ride;
        handleWithObservable(mModel.payInit(bearToken, requestEntity))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Order>(mErrorHandler) {
                    @Override
                    public void onNext(Order order) {
                        if (order.state == EnumEntity.OrderState.done) {
                            mRootView.showMessage("收款成功");
                        } else {
                            mRootView.showMessage("已发起收款,等待乘客支付");
                        }
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * 修改支付方式. The path takes the order id, not the ride id. The reply has no body, so
     * onNext and the EOFException of the empty body both mean success.
     */
    public void resetPayment(int orderId, float amount, String presetThrough) {
        String bearToken = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        RequestEntity.PaymentRequestEntity requestEntity = new RequestEntity.PaymentRequestEntity();
        requestEntity.amount = amount;
        requestEntity.presetThrough = presetThrough;
        handleWithObservable(mModel.resetPayment(bearToken, orderId, requestEntity))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {
                        paymentReset();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof EOFException) {
                            paymentReset();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    private void paymentReset() {
        mRootView.showMessage("支付方式已修改");
        mRootView.killMyself();
    }
}
