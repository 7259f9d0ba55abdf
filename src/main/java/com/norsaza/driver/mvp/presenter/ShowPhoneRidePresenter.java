/*
 * Drives a phone-booked ride screen: it reports ride-state changes, cancels the ride, loads the
 * cancel reasons into the injected list, saves the chosen reason and uploads the driver's last
 * position. Every request carries a bearer header read from the account MMKV store and sends its
 * errors to mErrorHandler. onCreate and onDestroy bracket the screen. The first marks the location
 * service as riding and installs a message listener on the app manager; the second clears the
 * riding flag.
 */
package com.norsaza.driver.mvp.presenter;

import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.ShowPhoneRideContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import retrofit2.Response;

/**
 * A phone ride: moves it through its states, cancels it, and loads and saves the cancel reason.
 * Fixes handed over while riding (message 3600) go to the view's locate.
 */
@ActivityScope
public class ShowPhoneRidePresenter extends BasePresenter<ShowPhoneRideContract.Model, ShowPhoneRideContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    /**
     * Only cancelReasonOption changes this list, and it clears it on every response before
     * refilling.
     */
    @Inject
    List<CancelReason> mReasons;
    @Inject
    RecyclerView.Adapter mAdapter;

    @Inject
    public ShowPhoneRidePresenter(ShowPhoneRideContract.Model model, ShowPhoneRideContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Set before the listener is installed; onDestroy clears it again.
        NetDriverLocationService.getInstance().setIsRiding(true);
        // Replaces the inherited listener field with one that turns a ride-locate message into a
        // call on the view. Every other message goes to the default handling, so the base
        // behaviour is kept.
        globalHandlerListener = new GlobalHandlerListener(mRootView, true) {
            @Override
            public void handleMessage(AppManager appManager, Message msg) {
                if (msg.what == EventBusTags.RIDE_LOCATE) {
                    mRootView.locate();
                } else {
                    super.handleMessage(appManager, msg);
                }
            }
        };
        mAppManager.setHandleListener(globalHandlerListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetDriverLocationService.getInstance().setIsRiding(false);
    }

    private String token() {
        // Read afresh on each request, so a token stored later is picked up by the next call.
        return "Bearer " + MMKVUtil.getInstance("account").getString("token");
    }

    public void changeRideState(long rideId, EnumEntity.RideState rideState) {
        RequestEntity.PutShortcutRideItemRequestEntity entity = new RequestEntity.PutShortcutRideItemRequestEntity();
        entity.state = rideState;
        // doFinally hides the loader after success and after an error alike. The view only gets
        // the new state when the HTTP status is successful; otherwise it shows a fixed notice and
        // keeps its old state.
        handleWithObservable(mModel.changeRideState(token(), rideId, entity))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<Void> response) {
                        if (response.isSuccessful()) {
                            mRootView.setRideStatus(rideId, rideState);
                        } else {
                            mRootView.showMessage("订单状态已变化");
                        }
                    }
                });
    }

    public void cancelSimpleRide(long rideId) {
        handleWithObservable(mModel.cancelSimpleRide(token(), rideId))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.Cancel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.Cancel> response) {
                        if (response.isSuccess()) {
                            // The view gets the cancel id from the response data, not rideId.
                            mRootView.setCancelId(response.getData().id);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void cancelReasonOption() {
        // Uses the main-thread wrapper and no doFinally, so this request hides no loading
        // indicator.
        handleWithObservableInMainThread(mModel.cancelReasonOption(token()))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CancelReason>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CancelReason>> response) {
                        // Clearing comes before the success check, so a failed response empties
                        // the list and the view is told there is nothing to show. A network error
                        // skips onNext and keeps the old list.
                        mReasons.clear();
                        if (response.isSuccess()) {
                            mReasons.addAll(response.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                        mRootView.hasRequest(!mReasons.isEmpty());
                    }
                });
    }

    public void saveCancelReason(long rideId, CancelReason reason) {
        RequestEntity.CancelReason entity = new RequestEntity.CancelReason();
        entity.rideId = rideId;
        entity.reasonId = reason.id;
        entity.reason = reason.reason;
        handleWithObservable(mModel.saveCancelReason(token(), entity))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Whatever the server answers, the screen closes after the message; only
                        // an error that bypasses onNext leaves it open.
                        mRootView.showMessage(response.isSuccess() ? "订单已取消" : response.getMsg());
                        mRootView.killMyself();
                    }
                });
    }

    public void uploadLocate(long rideId) {
        // Sends the service's last known position tagged as a simple ride, not a new fix.
        LocalUtil.upLoadRideLocate(NetDriverLocationService.getInstance().getLatLng(), "simple-ride", rideId);
    }
}
