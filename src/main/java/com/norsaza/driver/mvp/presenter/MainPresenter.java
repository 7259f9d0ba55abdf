/*
 * Runs the driver home screen: it loads startup data, starts and stops taking rides, resumes an
 * unfinished ride, shows the index ad, and pages the message list shown in the RecyclerView. Each
 * request is wrapped with handleWithObservable, and the result is sent to the view, cached in
 * SPUtils stores, or both. getDriverInfo stores cityId, which getCurrentRide later reads for
 * getIndexAd. Pushed events come in through the listener that onResume registers, and they call
 * back into getDriverInfo, getMessageById and readMessage. The paging fields, mNews and mAdapter
 * are state shared by getMessages and its callers, so refreshes and load-more calls must go
 * through getMessages.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MediaPlayerUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.MainContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.MqttEntity;
import com.norsaza.driver.mvp.model.entity.News;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.PayActivity;
import com.norsaza.driver.mvp.ui.activity.ShowAdActivity;
import com.norsaza.driver.mvp.ui.activity.ShowRideActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Gson mGson;
    /**
     * Backing list of the message adapter. It is changed only in getMessages, and every change is
     * followed by an adapter notify call.
     */
    @Inject
    List<News> mNews;
    @Inject
    RecyclerView.Adapter mAdapter;

    // 上次添加item的起始位置
    private int preEndIndex = 0;
    // 当前要请求的页号
    private int pageNum = 0;
    /**
     * Index of the last page that was loaded. The value -1 means none, and it is reset to -1 on
     * every refresh.
     */
    private int lastPage = -1;
    /**
     * Page size sent with every message request.
     */
    private int sizeNum = 5;
    // 是否正在刷新
    private boolean isRefreshing = false;


    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs on every resume. Each time it builds a new listener and registers it with AppManager,
     * replacing the one registered before.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        globalHandlerListener = new GlobalHandlerListener(mRootView) {
            @Override
            public void handleMessage(AppManager appManager, Message msg) {
                switch (msg.what) {
                    // The listener refreshes driver info before parsing msg.obj, so the refresh
                    // happens even if the payment text cannot be announced.
                    case EventBusTags.MQTT_RIDE_PAYMENT:
                        // 乘客支付消息
                        getDriverInfo();
                        MqttEntity.Payment paymentMessage = mGson.fromJson(msg.obj.toString(), MqttEntity.Payment.class);
                        if (paymentMessage != null) {
                            // Only two cases are announced: an online fee payment, or a cancel
                            // payment. Any other type/through combination refreshes driver info
                            // but says nothing.
                            if (paymentMessage.type == EnumEntity.PayType.fee && paymentMessage.through == EnumEntity.PayThrough.online) {
                                // 乘客在线支付车费
                                BaiDuTTSUtil.stop();
                                BaiDuTTSUtil.speak("收到尾号" + LocalUtil.numToChinese(paymentMessage.mobile) + "的用户付款" + paymentMessage.price + "元");
                            } else if (paymentMessage.type == EnumEntity.PayType.cancel) {
                                // 乘客支付空驶费
                                BaiDuTTSUtil.stop();
                                BaiDuTTSUtil.speak("收到尾号" + LocalUtil.numToChinese(paymentMessage.mobile) + "的用户支付空驶费" + paymentMessage.price + "元");
                            }
                        }
                        break;
                    case EventBusTags.MQTT_MESSAGE_NEW:
                        // 新消息通知,按id获取后刷新消息列表
                        MqttEntity.MessageId messageId = mGson.fromJson(msg.obj.toString(), MqttEntity.MessageId.class);
                        // The message itself is not inserted into the list. getMessageById fetches
                        // it and then reloads the list from page 0.
                        getMessageById(messageId.messageId);
                        break;
                    case EventBusTags.REFRESH_DRIVER_INFO:
                        // 刷新司机信息
                        getDriverInfo();
                        break;
                    case EventBusTags.MESSAGE_OR_NEWS_TYPE_REWARD:
                        ((MainContract.View) mRootView).launchIntentToReward();
                        break;
                    case EventBusTags.MESSAGE_OR_NEWS_READED:
                        // 读消息通知
                        readMessage(msg.arg1);
                        break;
                    // This tag is consumed with no action, so it does not fall through to the base
                    // handler.
                    case EventBusTags.MESSAGE_OR_NEWS_TYPE_SYSTEM:
                        break;
                    default:
                        super.handleMessage(appManager, msg);
                        break;
                }
            }
        };
        mAppManager.setHandleListener(globalHandlerListener);
    }

    /**
     * Shows loading, then fires five independent requests whose completion order is not fixed.
     * Each request that has a doFinally hides the loading indicator, so it disappears when the
     * first of them finishes.
     */
    public void init() {
        mRootView.showLoading();
        // The cached deviceId from the "account" store is preferred. The push service id is read
        // only when the cached value is empty, and nothing is uploaded if both are empty.
        String aliToken = SPUtils.getInstance("account", 0).getString("deviceId", "");
        if (TextUtils.isEmpty(aliToken))
            aliToken = PushServiceFactory.getCloudPushService().getDeviceId();
        if (!TextUtils.isEmpty(aliToken))
            LocalUtil.uploadAliOushToken(aliToken);
        // 获取基本规则
        getCommonRules();
        // 获取司机信息
        getDriverInfo();
        // 获取当前订单
        getCurrentRide(false);
        // 上传设备信息
        LocalUtil.uploadDeviceInfo();
        // 获取消息列表
        getMessages(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getCommonRules() {
        handleWithObservable(mModel.getCommonRules())
                .doOnSubscribe(disposable -> mRootView.showLoading(R.string.init_settings))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.RuleResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.RuleResponseEntity ruleResponseEntity) {
                        if (ruleResponseEntity != null) {
                            SPUtils.getInstance("setting", 0).put("settingArriveArea", ruleResponseEntity.area);
                            SPUtils.getInstance("setting", 0).put("settingArriveProtect", ruleResponseEntity.postpone);
                            SPUtils.getInstance("setting", 0).put("settingCallArea", ruleResponseEntity.call);
                        }
                    }
                });
    }

    /**
     * Reads the token and driverId from the "account" store. On success it caches taxiId and
     * cityId, subscribes to this driver's payment and message topics, and sends the entity to the
     * view.
     */
    public void getDriverInfo() {
        String bearToken = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        int driverId = SPUtils.getInstance("account", 0).getInt("driverId");
        handleWithObservable(mModel.getDriverInfo(bearToken, driverId))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.DriverResponseEntity driverResponseEntity) {
                        // 缓存司机信息等
                        SPUtils.getInstance("account", 0).put("taxiId", driverResponseEntity.taxi.id);
                        // getCurrentRide reads this cityId (default 0) to pick which index ad to
                        // request.
                        SPUtils.getInstance("account", 0).put("cityId", driverResponseEntity.locateCityId);
                        // 订阅主题: 支付消息、司机消息
                        MqttClientUtil.subcribeTopic(MqttClientUtil.DRIVER_PAYMENT(driverId));
                        MqttClientUtil.subcribeTopic(MqttClientUtil.DRIVER_MESSAGE(driverId));
                        mRootView.setViewData(driverResponseEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // LocalUtil.handleWithThrowable returns true when it has dealt with the
                        // error. Only errors it does not handle reach the default RxErrorHandler
                        // path.
                        if (!LocalUtil.handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Sends the availability result to the view. It has no doOnSubscribe, so it hides the loading
     * indicator but never shows it.
     */
    public void getTaxiAvailable() {
        String bearToken = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        handleWithObservable(mModel.getTaxiAvailable(bearToken))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.TaxiAvailableResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.TaxiAvailableResponseEntity taxiAvailableResponseEntity) {
                        mRootView.setTaxiAvailable(taxiAvailableResponseEntity.result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!LocalUtil.handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Asks for the LOCATION permission group first. The request to start taking rides is sent only
     * after the permission is granted.
     */
    public void startGetRide() {
        // 申请定位权限后开始接单
        requestPermission(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // 已获得定位权限
                String bearToken = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
                handleWithObservable(mModel.startGetRide(bearToken))
                        .doOnSubscribe(disposable -> mRootView.showLoading(R.string.start_wait_call))
                        .doFinally(() -> mRootView.hideLoading())
                        .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                            @Override
                            public void onError(Throwable t) {
                                // The error is turned into a Message so that its category (what)
                                // and HTTP code (arg1) can be checked.
                                Message message = LocalUtil.handleWithThrowableWithMessage(t);
                                if (message.what == EventBusTags.HTTP_ERROR_CODE) {
                                    // A 409 HTTP code makes the view show that someone is in
                                    // service. Other HTTP error codes are consumed with no
                                    // feedback.
                                    if (message.arg1 == 409) {
                                        mRootView.showSomeoneInService();
                                    }
                                } else if (message.what == EventBusTags.END_OF_FILE_ERROR) {
                                    mRootView.startGetRide();
                                    MediaPlayerUtil.playSound((Context) mRootView, R.raw.taxi_start, null);
                                } else {
                                    super.onError(t);
                                }
                            }

                            @Override
                            public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {
                            }
                        });


            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The dialog uses the view as its Context, so the view must be an Activity
                // context. The positive button opens the app details settings, and the negative
                // button only dismisses the dialog.
                Dialog dialog = new AlertDialog.Builder((Context) mRootView)
                        .setTitle("定位权限")
                        .setMessage("必须的定位权限已被拒绝,请前往设置页授权")
                        .setPositiveButton("现在前往", (di, which) -> PermissionUtils.launchAppDetailsSettings())
                        .setNegativeButton("稍后再说", (di, which) -> di.dismiss())
                        .create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }, PermissionConstants.getPermissions("LOCATION"));
    }

    /**
     * Follows the pattern of startGetRide. When LocalUtil.handleWithThrowable reports the error as
     * handled, the view switches to stopped and the stop sound plays. Other errors take the
     * default path.
     */
    public void stopGetRide() {
        String bearToken = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        handleWithObservable(mModel.stopGetRide(bearToken))
                .doOnSubscribe(disposable -> mRootView.showLoading(R.string.end_wait_call))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        if (LocalUtil.handleWithThrowable(t)) {
                            mRootView.stopGetRide();
                            MediaPlayerUtil.playSound((Context) mRootView, R.raw.taxi_stop, null);
                        } else {
                            super.onError(t);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {
                    }
                });
    }

    /**
     * isResume only affects the error path: when it is true, the index ad is not shown. This
     * request has no doOnSubscribe or doFinally, so onNext shows and hides its own loading
     * indicator.
     */
    public void getCurrentRide(boolean isResume) {
        String bearToken = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        handleWithObservable(mModel.getCurrentRide(bearToken))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.RideCallResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.RideCallResponseEntity currentCallEntity) {
                        mRootView.showLoading(R.string.reshow_current_ride);
                        // A ride that already has an order is not reopened. Only the pickup,
                        // arrived, contracted and started states resume the ride screen, and ended
                        // goes to payment.
                        if (currentCallEntity.order == null) {
                            switch (currentCallEntity.state) {
                                case pickuping:
                                case inarea:
                                case contracted:
                                case started: {
                                    Intent intent = new Intent((Context) mRootView, ShowRideActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the
                                    // target activity and removes the activities above it, instead
                                    // of stacking a second copy.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    Bundle bundle = new Bundle();
                                    // ShowRideActivity receives the ride under key "newRide"
                                    // inside the "rideBundle" extra. PayActivity uses
                                    // "currentRide" instead, so the two keys are not
                                    // interchangeable.
                                    bundle.putSerializable("newRide", currentCallEntity);
                                    intent.putExtra("rideBundle", bundle);
                                    mRootView.launchActivity(intent);
                                    break;
                                }
                                case ended: {
                                    // 行程已结束,跳转到支付页面
                                    Intent intent = new Intent((Context) mRootView, PayActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("currentRide", currentCallEntity);
                                    intent.putExtra("rideBundle", bundle);
                                    mRootView.launchActivity(intent);
                                    break;
                                }
                            }
                        }
                        // This runs for every state, including states that launch nothing, such as
                        // a ride that has an order.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // END_OF_FILE_ERROR opens the ad path. For example, with isResume false
                        // and a cached cityId of 12, getIndexAd(12) is called. Every other error
                        // goes to the default handler.
                        if (LocalUtil.handleWithThrowableWithMessage(t).what == EventBusTags.END_OF_FILE_ERROR) {
                            // 非恢复时显示当前城市的首页广告
                            if (!isResume) {
                                getIndexAd(SPUtils.getInstance("account", 0).getInt("cityId", 0));
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Only the first ad in the result is shown. Its category is sent by enum name, and an empty
     * list launches nothing.
     */
    public void getIndexAd(int cityId) {
        handleWithObservable(mModel.getIndexAd("driverapp", cityId, "index"))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.AdResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.AdResponseEntity> result) {
                        if (result.size() > 0) {
                            Intent intent = new Intent((Context) mRootView, ShowAdActivity.class);
                            intent.putExtra("adImageUrl", result.get(0).mediaUrl);
                            intent.putExtra("adPointTo", result.get(0).pointTo);
                            intent.putExtra("adShowCategory", result.get(0).category.name());
                            mRootView.launchActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!LocalUtil.handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 下拉刷新、初始化或上拉加载时调用此方法获取数据
     */
    public void getMessages(boolean pullToRefresh) {
        // A refresh clears mNews and notifies the adapter before the request, so the list is empty
        // while loading. isRefreshing stops a second refresh from starting until doFinally clears
        // the flag.
        if (pullToRefresh) {
            //如果是下拉刷新则清空列表
            if (isRefreshing) return;
            isRefreshing = true;
            pageNum = 0;
            lastPage = -1;
            mNews.clear();
            mAdapter.notifyDataSetChanged();
            mRootView.endLoadMore();
            mRootView.setIsLoadingAll(false);
        } else {
            // 首页尚未加载时不加载更多
            if (pageNum == 0) {
                mRootView.hideLoading();
                return;
            }
        }
        // A page is requested only when pageNum is past lastPage. For example, after a refresh
        // pageNum=0 and lastPage=-1, so page 0 is fetched. After a reply of five items pageNum=1
        // and lastPage=0.
        if (pageNum <= lastPage) {
            mRootView.hideLoading();
            mRootView.endLoadMore();
            return;
        }
        String bearToken = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        handleWithObservable(mModel.getMessages(bearToken, pageNum, sizeNum))
                .doOnSubscribe(disposable -> {
                    // The spinner is chosen by trigger: the pull-refresh indicator for a refresh,
                    // the load-more footer otherwise. The loading dialog is shown in both cases.
                    if (pullToRefresh) mRootView.setRefreshing(true);
                    else mRootView.startLoadMore();
                    mRootView.showLoading(R.string.show_current_news);
                })
                .doFinally(() -> {
                    if (pullToRefresh) {
                        isRefreshing = false;
                        mRootView.setRefreshing(false);
                    } else {
                        mRootView.endLoadMore();
                    }
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.MessageResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.MessageResponseEntity> newses) {
                        // An empty page leaves pageNum unchanged and marks the list fully loaded.
                        // A later load-more asks for the same page again.
                        if (newses.size() == 0) {
                            mRootView.showMessage("没有更多消息");
                            mRootView.endLoadMore();
                            mRootView.setIsLoadingAll(true);
                        } else {
                            lastPage = pageNum;
                            pageNum++;
                            // preEndIndex is the size before appending, so the insert notification
                            // covers exactly the new rows. For example, 5 existing rows plus 5 new
                            // ones notifies an insert at index 5, count 5.
                            preEndIndex = mNews.size();
                            mNews.addAll(newses);
                            if (pullToRefresh) {
                                // 如果是下拉刷新调用的,则刷新列表
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // 如果是上拉加载调用的,则添加数据到列表
                                mRootView.endLoadMore();
                                mAdapter.notifyItemRangeInserted(preEndIndex, newses.size());
                            }
                        }
                    }
                });
    }

    /**
     * onNext ignores the body. The list is reloaded from page 0 only when
     * LocalUtil.handleWithThrowable reports the error as handled.
     */
    public void readMessage(int messageId) {
        String bearToken = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        handleWithObservable(mModel.readMessage(bearToken, messageId))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        if (LocalUtil.handleWithThrowable(t)) {
                            getMessages(true);
                        } else {
                            super.onError(t);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {
                    }
                });
    }

    /**
     * The fetched message is not used. Any successful fetch simply triggers a full refresh of the
     * list through getMessages(true).
     */
    public void getMessageById(int messageId) {
        String bearToken = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        handleWithObservable(mModel.getMessageById(bearToken, messageId))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.MessageResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.MessageResponseEntity message) {
                        // 刷新消息列表
                        getMessages(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
