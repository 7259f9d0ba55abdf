/*
 * Runs the driver app's home screen. It reacts to event-bus Messages, pages the driver's message
 * list into an injected list and adapter, and loads the driver profile, rules, menus, ads and top
 * messages. It also switches ride taking on or off after location checks. Every server call reads
 * a bearer token from the "account" MMKV store, goes through one of BasePresenter's
 * handleWithObservable variants, and hands its result to mRootView. init() is the entry point.
 * getCurrentRide and getCurrentShortcut send the driver to an unfinished ride's screen, or else
 * fall back to an index ad or the top message and a taxi-availability check. The presenter shares
 * state across calls: mNews with mAdapter, the two paging indexes, the refresh flag, the
 * first-availability flag and the event toggle.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.LocationUtil;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.app.utils.PopRideHelper;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.IndexContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.MessageItem;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.norsaza.driver.mvp.model.entity.TopMessage;
import com.norsaza.driver.mvp.model.entity.TopMessagePop;
import com.norsaza.driver.mvp.ui.activity.PayActivity;
import com.norsaza.driver.mvp.ui.activity.ShowAdActivity;
import com.norsaza.driver.mvp.ui.activity.ShowPhoneRideActivity;
import com.norsaza.driver.mvp.ui.activity.NaviMapActivity;
import com.norsaza.driver.mvp.ui.activity.ShowShortcutRideActivity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;

import java.io.EOFException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import retrofit2.Response;

/**
 * One instance per fragment component; the injected fields below are filled by the DI graph before
 * any method runs.
 */
@FragmentScope
public class IndexPresenter extends BasePresenter<IndexContract.Model, IndexContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber as the default error path; onDestroy sets it to null,
     * so subscribers created after that receive null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Shows mNews. Each change to mNews here is followed by a matching notify call on this
     * adapter, so positions in both stay aligned.
     */
    @Inject
    RecyclerView.Adapter mAdapter;
    /**
     * Holds the loaded messages in display order. getMessages clears it on refresh and appends to
     * it on each page, and message 3201 replaces single entries by index.
     */
    @Inject
    List<MessageItem> mNews;
    /**
     * Parses the JSON payload of message 1005 into a MessageItem.
     */
    @Inject
    Gson mGson;
    /**
     * Size of mNews after the last successful page. Refresh resets it to 0, and only a non-empty
     * page moves it forward.
     */
    private int preEndIndex = 0;
    /**
     * Value of preEndIndex when the last page request was sent, with -1 after refresh. Example:
     * refresh gives 0 and -1, so -1 < 0 and the first page is requested, making this 0. Ten items
     * then set preEndIndex to 10, and load-more sees 0 < 10, sets this to 10 and uses mNews.get(9)
     * as the cursor. If that page is empty, preEndIndex stays 10, so every later load-more stops
     * at the guard.
     */
    private int lastEndIndex = -1;
    /**
     * Set at the start of a refresh and cleared in doFinally on success or failure. While it is
     * true, every getMessages call, refresh or load-more, returns at once.
     */
    private boolean isRefreshing = false;

    // every event arrives twice; only every second delivery is handled
    private boolean doubleEvent = true;

    /**
     * Public, so the view can read or reset it. Only the first getTaxiAvailable response can post
     * the in-service time, and only if its result is true. Any response then sets this to false.
     */
    public boolean isFirstTaxiAvailable = true;

    /**
     * Built by Dagger with the fragment's model and view; BasePresenter stores them as mModel and
     * mRootView.
     */
    @Inject
    public IndexPresenter(IndexContract.Model model, IndexContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Event-bus entry point. The toggle starts true, so the first delivery flips it to false and
     * is handled, and the second flips it back to true and returns. Deliveries 1, 3, 5 and so on
     * run the switch.
     */
    @Override
    @Subscriber
    public void handleMessage(Message msg) {
        doubleEvent = !doubleEvent;
        if (doubleEvent) {
            return;
        }
        // Dispatches on msg.what. Codes not listed fall to default and do nothing.
        switch (msg.what) {
            // Reloads the message list from its first page and refreshes the driver profile
            // together.
            case 1009: {
                getMessages(true);
                getDriverInfo();
                break;
            }
            // Both codes only refresh the driver profile.
            case EventBusTags.MQTT_RIDE_PAYMENT:
            case EventBusTags.REFRESH_DRIVER_INFO: {
                getDriverInfo();
                break;
            }
            case 1112: {
                getTopMessage();
                break;
            }
            // Both codes call the same server stop request that the view's stop action uses.
            case EventBusTags.REQUEST_PERMISSION_FAILURE:
            case EventBusTags.REQUEST_PERMISSION_FAILURE_WITH_NEVER_ASK: {
                stopGetRide();
                break;
            }
            // Passes isShow true, so if no ride screen opens, the fallback is the top message and
            // not the index ad.
            case 3500: {
                getCurrentRide(true);
                break;
            }
            case EventBusTags.MQTT_MESSAGE_NEW: {
                // msg.obj must be a JSON string for a MessageItem. A null obj throws on toString
                // before parsing.
                MessageItem firstMessage = mGson.fromJson(msg.obj.toString(), MessageItem.class);
                // Speaks the message aloud only when it carries non-empty tts text.
                if (!TextUtils.isEmpty(firstMessage.tts)) {
                    BaiDuTTSUtil.speak(firstMessage.tts);
                }
                // Only the two listed categories get an animation, driven by contentJson.main.
                // Other categories skip straight to the fetch below.
                if (firstMessage.eventCategory == EnumEntity.MessageCategory.peak_order_reward) {
                    mRootView.showRewardAnimation(firstMessage.contentJson.main);
                } else if (firstMessage.eventCategory == EnumEntity.MessageCategory.marketing_rebate) {
                    mRootView.showRebateAnimation(firstMessage.contentJson.main);
                }
                // The fetch result is not read. Its success triggers a full list reload and a
                // driver-info refresh.
                getMessageById(firstMessage.messageId);
                break;
            }
            case EventBusTags.MESSAGE_OR_NEWS_READED: {
                // msg.obj must be a Long. The cast unboxes it to long, so a null obj throws a
                // NullPointerException.
                readMessage((Long) msg.obj);
                break;
            }
            case 3023: {
                mRootView.launchIntentToAppoint();
                break;
            }
            case EventBusTags.MESSAGE_OR_NEWS_TYPE_REWARD: {
                mRootView.launchIntentToReward();
                break;
            }
            case 3024: {
                // 3024 and 3025 both open the rebate screen with msg.obj as a string.
                mRootView.launchIntentToRebate(msg.obj.toString());
                break;
            }
            case 3025: {
                mRootView.launchIntentToRebate(msg.obj.toString());
                break;
            }
            case EventBusTags.REWARD_OPEN_RED_PACKET: {
                // The instanceof check silently drops payloads of any other type, including null.
                if (msg.obj instanceof MessageItem) {
                    MessageItem openMessageItem = (MessageItem) msg.obj;
                    // msg.arg1 is the item's position in mNews. The list entry is replaced first
                    // so the single-row notify redraws the updated item.
                    mNews.set(msg.arg1, openMessageItem);
                    mAdapter.notifyItemChanged(msg.arg1);
                    // The view shows the opened packet at once, before the server confirms. The
                    // server call below then refreshes the driver profile on success.
                    mRootView.openRedPacket(openMessageItem.contentJson.main);
                    openRedPacket(openMessageItem.refId);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on the IO variant of the wrapper. Success is signalled by the Response itself, whose
     * empty body is not read.
     */
    private void openRedPacket(long redRef) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservableInIo(mModel.openRedPacket(token, redRef))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<Void> response) {
                        // Refreshes the driver profile after the packet is opened, so the home
                        // screen reflects the server's updated driver data.
                        getDriverInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Releases the injected handler, manager, loader and application after the base class has torn
     * down. mNews, mAdapter and mGson keep their references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Startup sequence for the home screen; the loading indicator shown first is hidden by
     * whichever request finishes through hideLoading.
     */
    public void init() {
        mRootView.showLoading();
        // Prefers the device id cached in the "account" store and asks the cloud push service only
        // when that cache is empty. The id is uploaded only when one of the two yields a non-empty
        // value.
        String deviceId = MMKVUtil.getInstance("account").getString("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        }
        if (!TextUtils.isEmpty(deviceId)) {
            LocalUtil.uploadAliOushToken(deviceId);
        }
        // Rules are fetched without a token, so this step does not depend on the stored token.
        getCommonRules();
        // Clears the "needRefresh" flag in the account store as part of startup.
        MMKVUtil.getInstance("account").put("needRefresh", false);
        LocalUtil.uploadDeviceInfo();
        LocalUtil.getRideAcceptOption();
        // Passes true, which clears the list and paging state before loading the first page.
        getMessages(true);
        driverMenu();
        // driverScore runs only when LocalUtil.refreshWhenResume accepts the stored appRefreshTime
        // with the argument 24. driverScore writes a new appRefreshTime on any response, so the
        // next check sees that time.
        if (LocalUtil.refreshWhenResume(
                MMKVUtil.getInstance("account").getLong("appRefreshTime"),
                24)) {
            driverScore();
        }
    }

    /**
     * Its only lasting effect is the timestamp write. The score payload is not passed to the view.
     */
    private void driverScore() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverScore(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.DriverScore>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.DriverScore> response) {
                        // Stored on every onNext, whether or not the response reports success.
                        // Errors leave the old time in place.
                        MMKVUtil.getInstance("account").put("appRefreshTime", System.currentTimeMillis());
                        response.isSuccess();
                    }
                });
    }

    /**
     * Loads either the first page (isRefresh true) or the next page after the last loaded item.
     * The paging indexes decide whether a request is sent at all.
     */
    public void getMessages(final boolean isRefresh) {
        // Refuses to start while a refresh is in flight, so a load-more cannot overlap a reset of
        // mNews.
        if (isRefreshing) {
            return;
        }
        // A refresh empties the list and tells the adapter right away. It also clears the view's
        // "all loaded" state so load-more can run again.
        if (isRefresh) {
            isRefreshing = true;
            preEndIndex = 0;
            lastEndIndex = -1;
            mNews.clear();
            mAdapter.notifyDataSetChanged();
            mRootView.endLoadMore();
            mRootView.setIsLoadingAll(false);
        }
        // No page has arrived since the last request was sent, so asking again would repeat the
        // same cursor. The call only clears the loading and load-more indicators.
        if (lastEndIndex >= preEndIndex) {
            mRootView.hideLoading();
            mRootView.endLoadMore();
            return;
        }
        // Records the list size used for this request; lastEndIndex - 1 is then the index of the
        // last loaded item.
        lastEndIndex = preEndIndex;
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");

        // Refresh uses the first-page endpoint. Load-more sends the messageId of the last loaded
        // item as the cursor, with 10 and false as the other arguments.
        Observable<BaseResponse<List<MessageItem>>> observable = isRefresh ? mModel.getMessages(token)
                : mModel.getMessages(token, mNews.get(lastEndIndex - 1).messageId, 10, false);

        handleWithObservable(observable)
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.setRefreshing(true);
                    } else {
                        mRootView.startLoadMore();
                    }
                    mRootView.showLoading(R.string.show_current_news);
                })
                .doFinally(() -> {
                    if (isRefresh) {
                        isRefreshing = false;
                        mRootView.setRefreshing(false);
                    } else {
                        mRootView.endLoadMore();
                    }
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MessageItem>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MessageItem>> listBaseResponse) {
                        // A response that reports failure changes nothing here. The indicators are
                        // still reset in doFinally.
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getData().size() != 0) {
                                mRootView.showMessageGroup(true);
                                mNews.addAll(listBaseResponse.getData());
                                // Only a non-empty page moves preEndIndex, which lets the guard
                                // above block repeat requests after an empty page.
                                preEndIndex = mNews.size();
                                if (isRefresh) {
                                    mAdapter.notifyDataSetChanged();

                                } else {
                                    mRootView.endLoadMore();
                                    // The insert starts at the new size minus the page size, which
                                    // is the old size. Example: 10 items plus a page of 10 gives
                                    // size 20, so rows 10 to 19 are inserted.
                                    mAdapter.notifyItemRangeInserted(preEndIndex - listBaseResponse.getData().size(),
                                            listBaseResponse.getData().size());
                                }
                            } else {
                                // An empty first page hides the message group. An empty later page
                                // marks the list as fully loaded.
                                if (isRefresh) {
                                    mRootView.showMessageGroup(false);
                                } else {
                                    mRootView.setRefreshing(false);
                                    mRootView.endLoadMore();
                                    mRootView.setIsLoadingAll(true);
                                }
                            }
                        } else if (!isRefresh && lastEndIndex > 0) {
                            lastEndIndex = preEndIndex - 1;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An EOFException is handled the same way as an empty page. The default
                        // error handler still runs afterwards.
                        if (t instanceof EOFException) {
                            if (isRefresh) {
                                mRootView.showMessageGroup(false);
                            } else {
                                mRootView.endLoadMore();
                                mRootView.setIsLoadingAll(true);
                            }
                        } else if (!isRefresh && lastEndIndex > 0) {
                            lastEndIndex = preEndIndex - 1;
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Marks one message read on the server and then reloads the list from its first page.
     */
    public void readMessage(long messageId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.readMessage(token, messageId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse listBaseResponse) {
                        getMessages(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The returned MessageItem is not used. Success only triggers a full list reload and a
     * driver-info refresh.
     */
    public void getMessageById(long messageId) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getMessageById(token, messageId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageItem>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageItem> listBaseResponse) {
                        getMessages(true);
                        getDriverInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Asks the server for the driver's unfinished realtime and appointment rides and opens the
     * matching screen for each. isShow picks the fallback: true fetches the top message, false
     * fetches the index ad, which itself falls back to the top message when no ad is returned.
     */
    public void getCurrentRide(boolean isShow) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getCurrentRides(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.RideSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.RideSBOuter> response) {
                        // Closes any ride popup first, on success and failure alike, so it does
                        // not stay above the screen opened next.
                        if (PopRideHelper.isShowingPop()) {
                            PopRideHelper.hidePop();
                        }
                        if (response.isSuccess()) {
                            mRootView.showLoading(R.string.reshow_current_ride);
                            // A realtime ride opens a screen only when it has no order attached.
                            // Picking up, in area and started go to the ride screen, ended goes to
                            // payment, and other states do nothing.
                            if (response.getData().realtime != null) {
                                if (response.getData().realtime.order == null) {
                                    switch (response.getData().realtime.state) {
                                        case pickuping:
                                        case inarea:
                                        case started: {
                                            Intent intent = new Intent(mRootView.getActivity(), NaviMapActivity.class);
                                            // CLEAR_TOP with SINGLE_TOP reuses an instance already
                                            // on the back stack and clears the activities above
                                            // it, so repeated checks do not stack copies.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            // The receiving activities read the "rideBundle" extra
                                            // and the "newRide" or "currentRide" key inside it, so
                                            // these keys must match theirs.
                                            bundle.putSerializable("newRide", response.getData().realtime);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            break;
                                        }
                                        case ended: {
                                            Intent intent = new Intent(mRootView.getActivity(), PayActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("currentRide", response.getData().realtime);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            break;
                                        }
                                    }

                                }
                            }
                            // The fallback calls below run for a contracted appointment, or when
                            // the response holds no ride at all.
                            if (response.getData().appointment != null) {
                                if (response.getData().appointment.order == null) {
                                    switch (response.getData().appointment.state) {
                                        case pickuping:
                                        case inarea:
                                        case started: {
                                            //subscribe appoint topic
                                            String appointId = response.getData().appointment.appointId;
                                            // Subscribes to the appointment's MQTT topic before
                                            // opening the ride screen, so updates for this
                                            // appointment reach the app.
                                            MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(appointId));
                                            //launch Activity
                                            Intent intent = new Intent(mRootView.getActivity(), NaviMapActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("newRide", response.getData().appointment);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            break;
                                        }
                                        case ended: {
                                            Intent intent = new Intent(mRootView.getActivity(), PayActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("currentRide", response.getData().appointment);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            break;
                                        }
                                        // A contracted appointment opens no screen. It subscribes
                                        // to the appointment topic and runs the fallbacks here.
                                        case contracted: {
                                            String appointId = response.getData().appointment.appointId;
                                            MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(appointId));
                                            if (!isShow) {
                                                getIndexAd(MMKVUtil.getInstance("account")
                                                        .getString("adCode", "0"));
                                            } else {
                                                getTopMessage();
                                            }
                                            getTaxiAvailable();
                                            break;
                                        }
                                    }

                                }
                            } else if (response.getData().realtime == null) {
                                // Runs only when there is no ride at all.
                                if (!isShow) {
                                    getIndexAd(MMKVUtil.getInstance("account").getString("adCode", "0"));
                                } else {
                                    getTopMessage();
                                }
                                getTaxiAvailable();
                            }
                        } else {
                            // For a failed response, only code 72 runs the ad or top-message
                            // fallback. The availability check runs for every failed response.
                            if (response.getCode() == 72) {
                                if (!isShow) {
                                    getIndexAd(MMKVUtil.getInstance("account").getString("adCode", "0"));
                                } else {
                                    getTopMessage();
                                }
                            }
                            getTaxiAvailable();
                        }
                        // Hides the loading text shown on success. It also runs when success is
                        // false, because the call sits outside that branch.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (PopRideHelper.isShowingPop()) {
                            PopRideHelper.hidePop();
                        }
                        // LocalUtil turns the throwable into a Message. what 4006 runs the same ad
                        // or top-message fallback as above, and every other value goes to the
                        // default error handler.
                        Message rideMessage = LocalUtil.handleWithThrowableWithMessage(t);
                        if (rideMessage.what == EventBusTags.END_OF_FILE_ERROR) {
                            if (!isShow) {
                                getIndexAd(MMKVUtil.getInstance("account").getString("adCode", "0"));
                            } else {
                                getTopMessage();
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Same flow as getCurrentRide, for the simple and phone ride types. Here the popup is hidden
     * only after a screen is launched.
     */
    public void getCurrentShortcut(boolean isShow) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getCurrentShortcutRides(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.SimpleRideSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.SimpleRideSBOuter> response) {
                        if (response.isSuccess()) {
                            // A simple ride without an order goes to the ride screen while picking
                            // up or in area, to the shortcut ride screen once started, and to
                            // payment when ended.
                            if (response.getData().simple != null) {
                                if (response.getData().simple.order == null) {
                                    switch (response.getData().simple.state) {
                                        case pickuping:
                                        case inarea: {
                                            Intent intent = new Intent(mRootView.getActivity(), NaviMapActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("newRide", response.getData().simple);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            PopRideHelper.hidePop();
                                            break;
                                        }
                                        case started: {
                                            Intent intent = new Intent(mRootView.getActivity(), ShowShortcutRideActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("newRide", response.getData().simple);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            PopRideHelper.hidePop();
                                            break;
                                        }
                                        case ended: {
                                            Intent intent = new Intent(mRootView.getActivity(), PayActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("currentRide", response.getData().simple);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            PopRideHelper.hidePop();
                                            break;
                                        }
                                    }

                                }
                            }
                            // A phone ride without an order goes to the phone ride screen in any
                            // active state and to payment when ended.
                            if (response.getData().phone != null) {
                                if (response.getData().phone.order == null) {
                                    switch (response.getData().phone.state) {
                                        case pickuping:
                                        case inarea:
                                        case started: {
                                            //launch Activity
                                            Intent intent = new Intent(mRootView.getActivity(), ShowPhoneRideActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("newRide", response.getData().phone);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            PopRideHelper.hidePop();
                                            break;
                                        }
                                        case ended: {
                                            Intent intent = new Intent(mRootView.getActivity(), PayActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("currentRide", response.getData().phone);
                                            intent.putExtra("rideBundle", bundle);
                                            mRootView.launchActivity(intent);
                                            PopRideHelper.hidePop();
                                            break;
                                        }
                                    }

                                }
                            }
                        } else {
                            // A failed response always runs both the top message and the
                            // availability check, without the ad path or isShow.
                            getTopMessage();
                            getTaxiAvailable();
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error, what 4006 fetches the top message only when isShow is true.
                        // Any other value goes to the default error handler.
                        Message rideMessage = LocalUtil.handleWithThrowableWithMessage(t);
                        if (rideMessage.what == EventBusTags.END_OF_FILE_ERROR) {
                            if (isShow) {
                                getTopMessage();
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Loads the driver profile and caches it locally. It then subscribes to the driver's MQTT
     * topics and fills the home view, and loads the banner for the driver's region last.
     */
    public void getDriverInfo() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // The cached driverId keys both the request and most topic subscriptions below. The
        // returned entity's own id is used only for the per-driver notify topic.
        Long driverId = (long) MMKVUtil.getInstance("account").getInt("driverId");
        handleWithObservable(mModel.getDriverInfo(token, driverId))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.DriverResponseEntity driverResponseEntity) {
                        // Reads taxi.id here and taxi.company.id below. If taxi or company is
                        // null, these lines throw inside onNext.
                        MMKVUtil.getInstance("account").put("taxiId", driverResponseEntity.taxi.id);
                        MMKVUtil.getInstance("account").put("regionId", driverResponseEntity.driverRegionId);
                        MMKVUtil.getInstance("account").put("driverName", driverResponseEntity.name);
                        MMKVUtil.getInstance("account").put("driverScore", driverResponseEntity.getMark());

                        // Writes to a separate "acceptOption" store. The ride category is stored
                        // by its enum name, so readers must convert it back by name.
                        MMKVUtil.getInstance("acceptOption").put("acceptOptionRideCategoryChosen",
                                driverResponseEntity.acceptCallCtg.name());
                        MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistanceChosen",
                                driverResponseEntity.realtimeCallDistanceRange);
                        MMKVUtil.getInstance("acceptOption").put("acceptOptionIsAuto",
                                driverResponseEntity.automatic);
                        MMKVUtil.getInstance("acceptOption").put("acceptOptionAutoDistanceChosen",
                                driverResponseEntity.automaticOrderRange);

                        // Subscribes to the per-driver topics with the cached driverId, to the
                        // region topics with the returned region id, and to the company topic with
                        // the taxi's company id.
                        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_PAYMENT(driverId));
                        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_STREET_PAYMENT(driverId));
                        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_MESSAGE(driverId));
                        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_STATE(driverId));
                        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_APPOINT_MESSAGE(driverId));
                        MqttClientUtil.subscribeTopic(MqttClientUtil.REMOTE_LOGIN(driverId));
                        MqttClientUtil.subscribeTopic(MqttClientUtil.REGION_TOPIC(driverResponseEntity.driverRegionId));
                        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_NOTIFY_ALL());
                        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_NOTIFY_REGION(driverResponseEntity.driverRegionId));
                        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_NOTIFY_COMPANY(driverResponseEntity.taxi.company.id));
                        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_NOTIFY_DRIVER(driverResponseEntity.id));

                        // The view receives the profile only after the caches and subscriptions
                        // are written. The region id then becomes the ad code for the carousel
                        // banner.
                        mRootView.setViewData(driverResponseEntity);
                        getCarouselAd(String.valueOf(driverResponseEntity.driverRegionId));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // LocalUtil.handleWithThrowable returns true when it has handled the error
                        // itself, and the default handler is then skipped.
                        if (!LocalUtil.handleWithThrowable(t)) {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Starts taking rides only with location on and granted. Location switched off shows a dialog
     * that links to the system location settings. Permission not yet granted shows an explanation
     * dialog before the request. Permission already granted sends the start request at once.
     */
    public void startGetRide() {
        if (LocationUtil.isLocationEnabled()) {
            if (!PermissionUtils.isGranted(PermissionConstants.getPermissions("LOCATION"))) {
                // The explanation dialog comes first. The system permission request runs only
                // after the positive button is tapped, and the negative button only dismisses.
                AlertDialog permissionDialog = new AlertDialog.Builder(mRootView.getActivity()).setTitle("定位权限使用说明")
                        .setMessage("位置授权将帮助您用于记录轨迹、规划导航路线、维护安全秩序、防控运营风险" +
                                "保障账号安全、方便您自主进行位置共享、与乘客共享位置或者向您推送周边订单需求信息")
                        .setPositiveButton("现在授权", (dialogInterface, i) -> {
                            // The granted branch repeats the start request and response handling
                            // of the already-granted branch below.
                            requestPermission(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
                                    handleWithObservable(mModel.startGetRide(token))
                                            .doOnSubscribe(disposable -> mRootView.showLoading(R.string.start_wait_call))
                                            .doFinally(() -> mRootView.hideLoading())
                                            .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                                                @Override
                                                public void onNext(Response<Void> response) {
                                                    // A 200 status starts the ride view, posts the
                                                    // in-service time and speaks a confirmation. A 409
                                                    // shows the someone-in-service notice. Other status
                                                    // codes leave the UI unchanged.
                                                    switch (response.code()) {
                                                        case 200: {
                                                            mRootView.startGetRide();
                                                            LocalUtil.postDriverTime(EnumEntity.DriverWorkingState.inservice);
                                                            BaiDuTTSUtil.speak("已出车，开始接单");
                                                            break;
                                                        }
                                                        case 409: {
                                                            mRootView.showSomeoneInService();
                                                            break;
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable t) {
                                                    Message rideMessage = LocalUtil.handleWithThrowableWithMessage(t);
                                                    // A 409 can also arrive as an error that LocalUtil
                                                    // maps to what 4004 with arg1 409, which shows the
                                                    // same notice. Other 4004 cases are silently
                                                    // dropped.
                                                    if (rideMessage.what == EventBusTags.HTTP_ERROR_CODE) {
                                                        if (rideMessage.arg1 == 409) {
                                                            mRootView.showSomeoneInService();
                                                        }
                                                    } else {
                                                        super.onError(t);
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    // Shown when the permission is denied. Its positive button
                                    // opens this app's system details page, where the driver can
                                    // grant location by hand.
                                    AlertDialog dialog = new AlertDialog.Builder(mRootView.getActivity()).setTitle("定位权限")
                                            .setMessage("必须的定位权限已被拒绝,请前往设置页授权")
                                            .setPositiveButton("现在前往", (dialogInterface, i) -> {
                                                PermissionUtils.launchAppDetailsSettings();
                                            })
                                            .setNegativeButton("稍后再说", (dialogInterface, i) -> dialogInterface.dismiss())
                                            .create();
                                    // Lets the driver dismiss the dialog by tapping outside it, as
                                    // well as with the negative button.
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.show();
                                }
                            }, PermissionConstants.getPermissions("LOCATION"));
                        })
                        .setNegativeButton("拒绝授权", (dialogInterface, i) -> dialogInterface.dismiss())
                        .create();
                // Lets the driver dismiss the explanation dialog by tapping outside it, as well as
                // with the refuse button.
                permissionDialog.setCanceledOnTouchOutside(true);
                permissionDialog.show();
            } else {
                String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
                // Permission is already granted here, so the start request goes out without any
                // dialog.
                handleWithObservable(mModel.startGetRide(token))
                        .doOnSubscribe(disposable -> mRootView.showLoading(R.string.start_wait_call))
                        .doFinally(() -> mRootView.hideLoading())
                        .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                            @Override
                            public void onNext(Response<Void> response) {
                                switch (response.code()) {
                                    case 200: {
                                        mRootView.startGetRide();
                                        LocalUtil.postDriverTime(EnumEntity.DriverWorkingState.inservice);
                                        BaiDuTTSUtil.speak("已出车，开始接单");
                                        break;
                                    }
                                    case 409: {
                                        mRootView.showSomeoneInService();
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                Message rideMessage = LocalUtil.handleWithThrowableWithMessage(t);
                                // Same 4004 with arg1 409 mapping as in the granted-callback path.
                                if (rideMessage.what == EventBusTags.HTTP_ERROR_CODE) {
                                    if (rideMessage.arg1 == 409) {
                                        mRootView.showSomeoneInService();
                                    }
                                } else {
                                    super.onError(t);
                                }
                            }
                        });
            }
        } else {
            // Location services are off. The dialog's positive button opens the system location
            // source settings.
            AlertDialog dialog = new AlertDialog.Builder(mRootView.getActivity()).setTitle("定位功能")
                    .setMessage("请打开定位功能，否则无法正常使用本app")
                    .setPositiveButton("现在前往", (dialogInterface, i) -> {
                        mRootView.launchActivity(new Intent()
                                .setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }).setNegativeButton("稍后再说", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Stops taking rides. Any onNext, whatever its status code, switches the view to stopped,
     * posts the off-duty time and speaks a confirmation.
     */
    public void stopGetRide() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.stopGetRide(token))
                .doOnSubscribe(disposable -> mRootView.showLoading(R.string.end_wait_call))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<Void> response) {
                        mRootView.stopGetRide();
                        LocalUtil.postDriverTime(EnumEntity.DriverWorkingState.offduty);
                        BaiDuTTSUtil.speak("已收车，停止接单");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Fetches server rules without a token and caches three of their values in the "setting"
     * store. A null entity leaves the earlier cached values in place.
     */
    public void getCommonRules() {
        handleWithObservable(mModel.getCommonRules())
                .doOnSubscribe(disposable -> mRootView.showLoading(R.string.init_settings))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.RuleResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.RuleResponseEntity ruleResponseEntity) {
                        if (ruleResponseEntity != null) {
                            MMKVUtil.getInstance("setting").put("settingArriveArea", ruleResponseEntity.area);
                            MMKVUtil.getInstance("setting").put("settingArriveAreaTTS", ruleResponseEntity.ttsArea);
                            MMKVUtil.getInstance("setting").put("settingArriveProtect", ruleResponseEntity.postpone);
                        }
                    }
                });
    }

    /**
     * Tells the view whether the taxi is available. The in-service time is posted only on the
     * first response with a true result, because isFirstTaxiAvailable is set to false after every
     * response.
     */
    public void getTaxiAvailable() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.getTaxiAvailable(token))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.TaxiAvailableResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.TaxiAvailableResponseEntity entity) {
                        mRootView.setTaxiAvailable(entity.result);
                        if (entity.result && isFirstTaxiAvailable) {
                            LocalUtil.postDriverTime(EnumEntity.DriverWorkingState.inservice);
                        }
                        isFirstTaxiAvailable = false;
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
     * Requests index ads for the "driverapp" client and the given region code. The first ad opens
     * the ad screen, and an empty list falls back to the top message.
     */
    public void getIndexAd(String adCode) {
        handleWithObservable(mModel.getIndexAd("driverapp", adCode, "index"))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.AdResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.AdResponseEntity> adResponseEntities) {
                        if (adResponseEntities.size() > 0) {
                            Intent intent = new Intent(mRootView.getActivity(), ShowAdActivity.class);
                            intent.putExtra("adImageUrl", adResponseEntities.get(0).mediaUrl);
                            intent.putExtra("adPointTo", adResponseEntities.get(0).pointTo);
                            // The category travels as its enum name string, so ShowAdActivity has
                            // to convert it back by name.
                            intent.putExtra("adShowCategory", adResponseEntities.get(0).category.name());
                            mRootView.launchActivity(intent);
                        } else {
                            getTopMessage();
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
     * 轮播banner图
     */
    public void getCarouselAd(String adCode) {
        // adCode comes from getDriverInfo as the region id. Only a non-empty list reaches the
        // view, so a null or empty result leaves the current banner unchanged.
        handleWithObservable(mModel.getCarouselAd("driverapp", adCode, "homeBanner"))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SBOuter.CarouselAdSBOuter>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SBOuter.CarouselAdSBOuter> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null && response.getData().advertiseList.size() > 0) {
                                mRootView.setAdBanner(response.getData().advertiseList);
                            }
                        } else {
                            // A failed response shows the server's message text to the driver.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the main-thread variant of the wrapper. Success shows the top messages and then loads
     * the reward popup with isClick false. Failure shows the server message and clears the top
     * messages with null.
     */
    public void getTopMessage() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservableInMainThread(mModel.getTopMessage(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TopMessage>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TopMessage>> response) {
                        if (response.isSuccess()) {
                            mRootView.setTopMessage(response.getData());
                            getTopMessagePop(false);
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.setTopMessage(null);
                        }
                    }
                });
    }

    /**
     * isClick is forwarded unchanged, so the view can tell a user tap from the automatic load in
     * getTopMessage.
     */
    public void getTopMessagePop(boolean isClick) {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservableInMainThread(mModel.getTopMessageDetail(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TopMessagePop>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TopMessagePop> response) {
                        if (response.isSuccess()) {
                            mRootView.showPeakRideRewardPop(response.getData(), isClick);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * A failed response or an error both pass null menus to the view. onError does not call super,
     * so the default error handler never runs for this request.
     */
    public void driverMenu() {
        String token = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverMenu(token))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.MainMenuList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.MainMenuList> response) {
                        if (response.isSuccess()) {
                            mRootView.setMenus(response.getData().menu);
                        } else {
                            mRootView.setMenus(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.setMenus(null);

                    }
                });
    }

    /**
     * Loads a banner image into the given view, showing banner_01 while it loads. The cache
     * strategy and corner radius are passed as given.
     */
    public void setAdBannerImage(String imageUrl, ImageView imageView) {
        mImageLoader.loadImage(mRootView.getActivity(),
                ImageConfigImpl.builder()
                        .url(imageUrl)
                        .placeholder(R.mipmap.banner_01)
                        .cacheStrategy(2)
                        .imageRadius(10)
                        .imageView(imageView)
                        .build());
    }

    /**
     * Uses map_loading as both the placeholder and the error image, so a failed load leaves the
     * loading picture in place.
     */
    public void setRewardPopLocationImage(String imageUrl, ImageView imageView) {
        mImageLoader.loadImage(mRootView.getActivity(),
                ImageConfigImpl.builder()
                        .url(imageUrl)
                        .placeholder(R.mipmap.map_loading)
                        .errorPic(R.mipmap.map_loading)
                        .cacheStrategy(2)
                        .imageView(imageView)
                        .build());
    }
}
