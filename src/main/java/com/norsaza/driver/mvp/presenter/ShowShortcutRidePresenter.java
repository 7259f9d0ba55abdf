/*
 * Sends a state change for a shortcut ride. Once the server accepts the change to ended, it asks
 * the view to open payment. The token is read from the account MMKV store on each call, and errors
 * go to mErrorHandler.
 */
package com.norsaza.driver.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.ShowShortcutRideContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import retrofit2.Response;

/**
 * Moves a started simple ride on; once it has ended the driver collects the fare.
 */
@ActivityScope
public class ShowShortcutRidePresenter extends BasePresenter<ShowShortcutRideContract.Model, ShowShortcutRideContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ShowShortcutRidePresenter(ShowShortcutRideContract.Model model, ShowShortcutRideContract.View rootView) {
        super(model, rootView);
    }

    public void changeRideState(long rideId, EnumEntity.RideState rideState) {
        RequestEntity.PutShortcutRideItemRequestEntity entity = new RequestEntity.PutShortcutRideItemRequestEntity();
        entity.state = rideState;
        // Same bearer header as the other presenters, built fresh on each call.
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // doFinally hides the loader after success and after an error alike.
        handleWithObservable(mModel.changeRideState(token, rideId, entity))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<Void> response) {
                        // A rejected change shows a fixed notice. An accepted change to any state
                        // but ended changes nothing on screen, so only ended leads to payment.
                        if (!response.isSuccessful()) {
                            mRootView.showMessage("订单状态已变化");
                        } else if (rideState == EnumEntity.RideState.ended) {
                            mRootView.toPay();
                        }
                    }
                });
    }
}
