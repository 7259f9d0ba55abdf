/*
 * Queues incoming ride calls and shows them one at a time in a bottom popup over the current
 * Activity, with a spoken announcement, a locked countdown before the grab button works, and then
 * a timed wait for the grab result. addCall either shows a call at once through showPop or appends
 * it to the callIds/calls queue; hasNext takes the next entry not marked lost, or calls hidePop
 * once the queue is empty. cancelCall, lostCall and grabCall feed outside events back in: they
 * redraw the showing popup or drop queued entries, and each ends, directly or after a 1500 ms
 * delay, in hasNext, hidePop or an EventBus post. A single static CountDownTimer, cdt, drives
 * whichever phase is active, so every path cancels it before starting another. All state is static
 * and the methods touch views, so calls belong on the main thread.
 */
package com.norsaza.driver.app.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.ui.activity.NaviMapActivity;
import com.norsaza.driver.mvp.ui.widget.WaveView;
import com.jess.arms.widget.CustomPopupWindow;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Holds no instances; every member is static, and showingCallId, callIds, calls, lostCallIds and
 * the timer and popup fields together describe the one popup currently on screen plus the calls
 * waiting behind it.
 */
public class PopRideHelper {
    /**
     * Tick counts in seconds: REALTIME_WAIT_TIME and APPOINTMENT_WAIT_TIME are how many one-second
     * ticks the grab button stays locked, while REALTIME_TIME and APPOINTMENT_TIME are the total
     * popup countdowns handed to CountDownTimer after multiplying by 1000.
     */
    private static int REALTIME_WAIT_TIME = 3;
    private static int APPOINTMENT_WAIT_TIME = 5;
    private static int REALTIME_TIME = 24;
    private static int APPOINTMENT_TIME = 26;
    /**
     * Modulus applied to the last digit of a fake call's id, giving an offset of 0 to 2 seconds
     * that staggers when a fake call is reported as taken.
     */
    private static int FAKE_RIDE_WAIT_TIME = 3;
    /**
     * Length in seconds of the timer started by waitGrabResult; it is also the base from which
     * checkTime is subtracted to place the first result check.
     */
    private static int CHECK_GRAB_RESULT = 13;
    /**
     * Shared countdown counter for the locked phase: each showPop variant resets it, and each
     * onTick shows it and then decrements it until it reaches 0.
     */
    private static int waitTime = REALTIME_WAIT_TIME;
    /**
     * Defaults to 13 - 3 = 10, which makes waitGrabResult send its first check once 13 - 10 - 1 =
     * 2 seconds or fewer remain; setCheckTime can move it.
     */
    private static int checkTime = CHECK_GRAB_RESULT - 3;

    /**
     * The single active timer, used first for the popup countdown and then replaced by the
     * result-wait timer; callers cancel and null it before creating a new one so two timers never
     * tick together.
     */
    private static CountDownTimer cdt;
    /**
     * The one popup on screen; cancelCall, lostCallImmediately, grabCall and waitGrabResult read
     * its content view, so they expect a popup to have been built already.
     */
    private static CustomPopupWindow mPop;

    /**
     * Arrival-ordered queue of getCallId keys waiting behind the showing call; hasNext consumes it
     * from the front.
     */
    private static List<String> callIds;
    /**
     * 正在请求接口抢单中
     */
    private static boolean isGrabbing;
    /**
     * 是否已发起抢单结果检查
     */
    private static boolean isChecking;
    /**
     * 当前展示的订单
     */
    private static String showingCallId;
    /**
     * Waiting Call objects keyed by the same getCallId strings as callIds; the two are always
     * added and removed together.
     */
    private static Map<String, Call> calls;
    /**
     * Formats an appointment's scheduleTime as hour:minute for both the popup and the spoken text.
     */
    private static SimpleDateFormat df = new SimpleDateFormat("HH:mm");
    /**
     * Set when the showing call is reported lost while the driver is still in the locked phase;
     * showPopCall's ticks act on it and then reset it to "".
     */
    private static String lostShowingCallId;
    /**
     * Keys of queued calls reported lost; hasNext skips them when choosing what to show next.
     */
    private static List<String> lostCallIds;
    /**
     * True during the locked phase of the current popup; the first tick on which waitTime has
     * reached 0 sets it false and unlocks the grab button.
     */
    private static boolean isWaiting = true;
    /**
     * The Activity passed to the latest addCall; it is cast to Activity and ContextThemeWrapper
     * throughout, so any other Context type would throw ClassCastException.
     */
    private static Context context;
    /**
     * The Activity's android.R.id.content root, used as anchor and parent for every popup.
     */
    private static View parentView;
    /**
     * Runs the delayed 1500 ms follow-ups and the phone call's delayed recording playback.
     */
    private static Handler mHandler;
    /**
     * The showing phone call's pending delayed recording playback, removed when the queue moves on.
     */
    private static Runnable voiceRunnable;

    /**
     * Builds the queue key from the category: realtime callId 42 becomes "r42", appointment
     * appointmentCallId 7 becomes "a7", and any other category becomes the plain callId "42". The
     * prefix lets cancelCall, lostCall and hasNext parse the number back with substring(1) and
     * choose the matching MQTT topic.
     */
    private static String getCallId(Call call) {
        return call.category == EnumEntity.RideCategory.realtime ? "r" + call.callId : call.category == EnumEntity.RideCategory.appointment ? "a" + call.appointmentCallId : String.valueOf(call.callId);
    }


    /**
     * Entry point for a newly received call: it drops stale or duplicate calls, subscribes to the
     * call's state topic, and then either shows the call or queues it behind the one on screen. In
     * most shown or duplicate cases it also cancels the system notification whose id was stored
     * under the call's id.
     */
    public static void addCall(Context mContext, Call call) {

        // new Handler() binds to the calling thread's Looper, so the first addCall has to come
        // from a thread that has one; the delayed hasNext and success callbacks later run on that
        // thread.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // Appointments are filtered against the highest appointmentCallId stored so far: with 100
        // stored, an incoming 100 or 99 is dropped, while 101 is stored and passes. Because the
        // store is persistent, the filter still holds after the process restarts.
        if (call.category == EnumEntity.RideCategory.appointment) {
            long id = MMKVUtil.getInstance("newCall").getLong("newCallAppointmentId");

            if (call.appointmentCallId > id) {
                MMKVUtil.getInstance("newCall").put("newCallAppointmentId", call.appointmentCallId);
            } else {
                return;
            }
        }

        // Rebinds to whichever Activity delivered this call, so later popups attach to the most
        // recent screen.
        context = mContext;
        parentView = ((Activity) context).findViewById(android.R.id.content);

        // A repeat of the call already on screen only clears its pending notification. Realtime
        // calls look up the notification by rideId, appointments by appointmentCallId.
        if (call.category == EnumEntity.RideCategory.realtime) {
            if (getCallId(call).equals(showingCallId)) {
                int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.rideId));
                MMKVUtil.getInstance("notify").remove(String.valueOf(call.rideId));
                if (notifyId != 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notifyId);
                }
                return;
            }
        } else if (call.category == EnumEntity.RideCategory.appointment) {
            if (getCallId(call).equals(showingCallId)) {
                int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.appointmentCallId));
                MMKVUtil.getInstance("notify").remove(String.valueOf(call.appointmentCallId));
                if (notifyId != 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notifyId);
                }
                return;
            }
        } else if (call.category == EnumEntity.RideCategory.simple) {
            if (getCallId(call).equals(showingCallId)) {
                return;
            }
        } else if (call.category == EnumEntity.RideCategory.phone) {
            if (getCallId(call).equals(showingCallId)) {
                return;
            }
        }

        // Both collections are created lazily here, which is why cancelCall, lostCall and hasNext
        // check them for null.
        if (calls == null) {
            calls = new HashMap<>();
        }

        if (callIds == null) {
            callIds = new ArrayList<>();
        }

        // Something is already queued, so the new call goes to the back and keeps arrival order. A
        // key already in calls is treated as a duplicate, and only its notification is cleared.
        if (callIds.size() > 0) {
            if (call.category == EnumEntity.RideCategory.realtime) {
                if (calls.get(getCallId(call)) == null) {
                    calls.put(getCallId(call), call);
                    callIds.add(getCallId(call));

                    // Subscription happens only for newly queued calls, so cancelCall and lostCall
                    // can later unsubscribe the same topic by parsing the key.
                    MqttClientUtil.subscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(call.callId));
                } else {
                    int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.rideId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.rideId));
                    if (notifyId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notifyId);
                    }
                }
            } else if (call.category == EnumEntity.RideCategory.appointment) {
                if (calls.get(getCallId(call)) == null) {
                    calls.put(getCallId(call), call);
                    callIds.add(getCallId(call));

                    MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(call.appointmentCallId));
                } else {
                    int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.appointmentCallId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.appointmentCallId));
                    if (notifyId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notifyId);
                    }
                }
            } else if (call.category == EnumEntity.RideCategory.simple) {
                if (calls.get(getCallId(call)) == null) {
                    calls.put(getCallId(call), call);
                    callIds.add(getCallId(call));

                    MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(call.callId));
                } else {
                    int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.callId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.callId));
                    if (notifyId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notifyId);
                    }
                }
            } else if (call.category == EnumEntity.RideCategory.phone) {
                if (calls.get(getCallId(call)) == null) {
                    calls.put(getCallId(call), call);
                    callIds.add(getCallId(call));

                    MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(call.callId));
                } else {
                    int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.callId));
                    MMKVUtil.getInstance("notify").remove(String.valueOf(call.callId));
                    if (notifyId != 0) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notifyId);
                    }
                }
            }
        } else {
            // Empty queue: the call subscribes first and then is either shown now or becomes the
            // first queued entry if another call is on screen.
            if (call.category == EnumEntity.RideCategory.realtime) {
                MqttClientUtil.subscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(call.callId));

                // While another call is showing and this call's id is nonzero, it waits in the
                // queue. With a zero id the check falls through, and showPop replaces the popup on
                // screen.
                if (!TextUtils.isEmpty(showingCallId)) {
                    if (!getCallId(call).equals(showingCallId) && call.callId != 0) {
                        // Fake calls are never queued; while another call is on screen they are
                        // dropped after subscribing.
                        if (!call.isFake) {
                            calls.put(getCallId(call), call);
                            callIds.add(getCallId(call));
                        }
                        return;
                    }
                }

                // Shows the call first, then removes its stored notification id from the store and
                // cancels that notification, so the heads-up disappears once the popup is up.
                showPop(call);
                int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.rideId));
                MMKVUtil.getInstance("notify").remove(String.valueOf(call.rideId));
                if (notifyId != 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notifyId);
                }
            } else if (call.category == EnumEntity.RideCategory.appointment) {
                MqttClientUtil.subscribeTopic(MqttClientUtil.APPOINT_RIDE(call.appointmentCallId));

                if (!TextUtils.isEmpty(showingCallId)) {
                    if (!getCallId(call).equals(showingCallId) && call.appointmentCallId != 0) {
                        if (!call.isFake) {
                            calls.put(getCallId(call), call);
                            callIds.add(getCallId(call));
                        }
                        return;
                    }
                }

                showPop(call);
                int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.appointmentCallId));
                MMKVUtil.getInstance("notify").remove(String.valueOf(call.appointmentCallId));
                if (notifyId != 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notifyId);
                }
            } else if (call.category == EnumEntity.RideCategory.simple) {
                MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(call.callId));

                if (!TextUtils.isEmpty(showingCallId)) {
                    if (!getCallId(call).equals(showingCallId) && call.callId != 0) {
                        if (!call.isFake) {
                            calls.put(getCallId(call), call);
                            callIds.add(getCallId(call));
                        }
                        return;
                    }
                }

                showPop(call);
                // Simple and phone calls store their notification id under the plain callId.
                int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.callId));
                MMKVUtil.getInstance("notify").remove(String.valueOf(call.callId));
                if (notifyId != 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notifyId);
                }
            } else if (call.category == EnumEntity.RideCategory.phone) {
                MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(call.callId));

                if (!TextUtils.isEmpty(showingCallId)) {
                    if (!getCallId(call).equals(showingCallId) && call.callId != 0) {
                        if (!call.isFake) {
                            calls.put(getCallId(call), call);
                            callIds.add(getCallId(call));
                        }
                        return;
                    }
                }

                showPop(call);
                int notifyId = MMKVUtil.getInstance("notify").getInt(String.valueOf(call.callId));
                MMKVUtil.getInstance("notify").remove(String.valueOf(call.callId));
                if (notifyId != 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notifyId);
                }
            }
        }
    }

    /**
     * Handles a cancel event keyed by getCallId. For the showing call it stops the countdown,
     * switches the popup to a red result panel, speaks the result and advances 1500 ms later. For
     * a queued call it only drops the entry and its MQTT subscription.
     */
    public static void cancelCall(@NonNull String callId) {
        if (callId.equals(showingCallId)) {
            if (cdt != null) {
                cdt.cancel();
                cdt = null;
            }

            // Replaces the info section with the result section so the driver sees why the popup
            // is about to change.
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setBackgroundResource(R.drawable.bg_round_corner_button_red);
            mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);

            ((TextView) mPop.getContentView().findViewById(R.id.tv_grab_result)).setText("订单已取消");
            BaiDuTTSUtil.speak("订单已取消");
            if (mHandler != null) {
                // The 1500 ms delay keeps the cancelled message visible before hasNext swaps in
                // the next call or hides the popup. Nothing advances if mHandler was never
                // created.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PopRideHelper.hasNext();
                    }
                }, 1500);
            }
        } else {
            // Unknown or already removed ids do nothing. The key prefix picks the topic, and an
            // unprefixed key is parsed whole as the callId.
            if (callIds != null && callIds.size() > 0 && callIds.contains(callId)) {

                callIds.remove(callId);
                calls.remove(callId);

                if (callId.startsWith("r")) {
                    MqttClientUtil.unSubscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(Long.parseLong(callId.substring(1))));
                } else if (callId.startsWith("a")) {
                    MqttClientUtil.unSubscribeTopic(MqttClientUtil.APPOINT_RIDE(Long.parseLong(callId.substring(1))));
                } else {
                    MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(Long.parseLong(callId)));
                }
            }
        }
    }

    /**
     * Records that a call was taken by another driver. For the showing call, the popup is updated
     * right away only while a grab request is pending. Otherwise showPopCall's countdown applies
     * it once the locked phase is over, through lostShowingCallId. Queued calls are marked so
     * hasNext skips them.
     */
    public static void lostCall(@NonNull String callId) {
        if (callId.equals(showingCallId)) {
            Timber.e("popRide: lostCall: showingCallLost: " + callId);
            Timber.e("[===========================================================]");
            // Kept until a tick of showPopCall's countdown with isWaiting false calls
            // lostCallImmediately and clears it. This avoids interrupting the locked countdown.
            lostShowingCallId = callId;
            //正在抢单时立即按已被抢处理
            if (isGrabbing) {
                // During a pending grab (set by waitGrabResult) the lost state is shown at once
                // and the result timer is cancelled.
                lostCallImmediately(callId);
            }
        } else {
            Timber.e("popRide: lostCall: waitingCallLost");
            // Only queued ids are handled. Unlike cancelCall, the entry stays in callIds and
            // calls, and hasNext later removes it while skipping past it.
            if (callIds != null && callIds.size() > 0 && callIds.contains(callId)) {

                // The key prefix picks the topic, and an unprefixed key is parsed whole as the
                // callId.
                if (callId.startsWith("r")) {
                    MqttClientUtil.unSubscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(Long.parseLong(callId.substring(1))));
                } else if (callId.startsWith("a")) {
                    MqttClientUtil.unSubscribeTopic(MqttClientUtil.APPOINT_RIDE(Long.parseLong(callId.substring(1))));
                } else {
                    MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(Long.parseLong(callId)));
                }

                if (lostCallIds == null) {
                    lostCallIds = new ArrayList<>();
                }

                Call call = calls.get(callId);

                if (call != null) {
                    // The same Call object is flagged and put back under its key. If hasNext still
                    // ends up showing it, showPopCall skips the auto-grab announcement and reports
                    // it lost once the locked phase ends.
                    call.isLost = true;
                    calls.put(callId, call);

                    lostCallIds.add(callId);
                }
            }
        }
    }

    /**
     * Variant with no id, for when the result check says the call was taken: it speaks the outcome
     * and moves straight on, without the 1500 ms delay or the red result panel.
     */
    public static void lostCall() {
        Timber.e("popRide: lostCall: gettingCallLost");
        BaiDuTTSUtil.speak("订单已被抢");
        hasNext();
    }

    /**
     * Shows the taken-by-another-driver result for the call on screen: it stops the active timer,
     * disables the grab button, hides the wave animation, speaks the result and advances 1500 ms
     * later. A stale id that no longer matches showingCallId is ignored.
     */
    private static void lostCallImmediately(@NonNull String callId) {
        if (callId.equals(showingCallId)) {
            Timber.e("popRide: lostCall: showingCallLost: " + callId);
            Timber.e("[===========================================================]");
            if (cdt != null) {
                cdt.cancel();
                cdt = null;
            }
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setBackgroundResource(R.drawable.bg_round_corner_button_red);
            // Disabling clicks stops a late tap from posting a grab for a call that is already
            // gone.
            mPop.getContentView().findViewById(R.id.rtl_get_ride).setClickable(false);
            mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);

            mPop.getContentView().findViewById(R.id.wv_waving).setVisibility(View.GONE);

            ((TextView) mPop.getContentView().findViewById(R.id.tv_grab_result)).setText("订单已被抢");
            BaiDuTTSUtil.speak("订单已被抢");
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PopRideHelper.hasNext();
                    }
                }, 1500);
            }
        }
    }

    /**
     * Grab-success event keyed by call id. For the showing call it shows the green result, speaks
     * it, clears isGrabbing and 1500 ms later posts a Message with what = 3500 on EventBus. Any
     * other id simply advances the queue through hasNext.
     */
    public static void grabCall(@NonNull String callId) {
        Timber.e("grabCall mqtt");
        if (callId.equals(showingCallId)) {
            if (cdt != null) {
                cdt.cancel();
                cdt = null;
            }
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setBackgroundResource(R.drawable.bg_round_corner_button_green);
            mPop.getContentView().findViewById(R.id.rtl_get_ride).setClickable(false);
            mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);

            mPop.getContentView().findViewById(R.id.wv_waving).setVisibility(View.GONE);

            ((TextView) mPop.getContentView().findViewById(R.id.tv_grab_result)).setText("抢单成功");
            BaiDuTTSUtil.speak("抢单成功");
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh Message is created just to carry the what code to EventBus
                        // subscribers; it is not sent through the Handler.
                        Message message = new Message();
                        message.what = 3500;
                        EventBus.getDefault().post(message);
                    }
                }, 1500);
            }
            // Cleared right away, so lostCall no longer treats the showing call as mid-grab during
            // the 1500 ms delay.
            isGrabbing = false;
        } else {
            hasNext();
        }
    }

    /**
     * Grab-success event that carries the ride itself. It does not check showingCallId and assumes
     * mPop exists. After the 1500 ms delay it opens NaviMapActivity with the ride and then tears
     * down the popup and queue through hidePop.
     */
    public static void grabCall(@NonNull Ride r) {
        Timber.e("grabCall ride");
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        mPop.getContentView().findViewById(R.id.rl_grab_wait).setBackgroundResource(R.drawable.bg_round_corner_button_green);
        mPop.getContentView().findViewById(R.id.rtl_get_ride).setClickable(false);
        mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
        mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);

        mPop.getContentView().findViewById(R.id.wv_waving).setVisibility(View.GONE);

        ((TextView) mPop.getContentView().findViewById(R.id.tv_grab_result)).setText("抢单成功");
        BaiDuTTSUtil.speak("抢单成功");
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The ride goes inside a Bundle under "newRide", and that Bundle goes into the
                    // Intent under "rideBundle". CLEAR_TOP with SINGLE_TOP reuses a running
                    // NaviMapActivity instead of stacking another.
                    Intent intent = new Intent(context, NaviMapActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("newRide", r);
                    intent.putExtra("rideBundle", bundle);
                    context.startActivity(intent);

                    // hidePop runs after startActivity, so the queue is cleared and the popup
                    // dismissed once the driver has moved to the ride screen.
                    hidePop();
                }
            }, 1500);
        }
        isGrabbing = false;
    }

    /**
     * Picks the layout by category. A null call, which occurs when a key in callIds has no entry
     * in calls, just advances again.
     */
    private static void showPop(Call c) {
        if (c == null) {
            hasNext();
            return;
        }

        if (c.category == EnumEntity.RideCategory.simple) {
            showPopCallShortcut(c);
        } else if (c.category == EnumEntity.RideCategory.phone) {
            showPopCallPhone(c);
        } else {
            showPopCall(c);
        }
    }

    /**
     * Builds and shows the popup for realtime and appointment calls. It fills the layout, composes
     * one spoken sentence, starts the display countdown and then replaces any previous popup.
     * showingCallId and isWaiting are set first because the timer callbacks and the external event
     * methods compare against them.
     */
    private static void showPopCall(Call c) {
        showingCallId = getCallId(c);
        isWaiting = true;

        // The window attributes are captured once and shared by the show and dismiss listeners,
        // which change their alpha to dim and restore the Activity.
        Window window = ((Activity) context).getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        View mView = CustomPopupWindow.inflateView((ContextThemeWrapper) context, R.layout.pop_get_ride);

        // distanceToOrigin is divided by 1000 before every comparison and display below, e.g. 2345
        // becomes 2.345.
        double distance = c.distanceToOrigin / 1000.0;

        // The stored limit is a string and defaults to "5". Appointment calls (nonzero
        // appointmentCallId) are shown regardless of the limit. When a realtime call is outside
        // the limit, none of its fields are filled or announced and hasNext is called.
        double callDistanceLimit = Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", "5"));
        if (distance <= callDistanceLimit || c.appointmentCallId != 0) {

            String speakContent = "";

            mView.findViewById(R.id.ll_close).setVisibility(View.VISIBLE);

            if (c.category == EnumEntity.RideCategory.realtime) {

                // Realtime calls get a 3-tick locked phase. speakContent is built up in pieces:
                // the auto-grab notice, the type, the reward, the markup, the distance to the
                // driver, the trip distance and the endpoints.
                waitTime = REALTIME_WAIT_TIME;

                // The auto-grab notice is spoken only when auto mode is on, the call is not
                // already marked lost, and the distance is within the auto limit. The auto limit's
                // default is "0".
                if (!c.isLost) {
                    if (MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto")) {
                        double autoDistanceLimit = Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionAutoDistanceChosen", "0"));
                        if (distance <= autoDistanceLimit) {
                            speakContent = speakContent + "系统将为您自动抢单,";
                        }
                    }
                }
                if (c.isRideSubstitution) {
                    speakContent = speakContent + "代叫,";
                } else {
                    speakContent = speakContent + "实时,";
                }

                ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("实时单");

                mView.findViewById(R.id.tv_ride_tip).setVisibility(View.GONE);

                // With a reward, the reward badge is shown, spoken and paired with the reward
                // button background; without one, the badge is hidden and the plain background is
                // used.
                if (TextUtils.isEmpty(c.onlineOrderReward)) {
                    mView.findViewById(R.id.rtv_ride_reward).setVisibility(View.GONE);
                    mView.findViewById(R.id.rtl_get_ride).setBackgroundResource(R.drawable.get_ride_btn_bg);
                } else {
                    mView.findViewById(R.id.rtv_ride_reward).setVisibility(View.VISIBLE);
                    ((RTextView) mView.findViewById(R.id.rtv_ride_reward)).setText("此单奖励: " + c.onlineOrderReward + "元");
                    speakContent = speakContent + "此单奖励" + c.onlineOrderReward + "元,";
                    mView.findViewById(R.id.rtl_get_ride).setBackgroundResource(R.drawable.get_ride_btn_bg_reward);
                }

                // The third metric column and its divider appear only for a positive markup, which
                // is also announced.
                if (c.priceMarkup > 0) {
                    mView.findViewById(R.id.iv_divider_2_3).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.ll_distance_part_3).setVisibility(View.VISIBLE);
                    ((TextView) mView.findViewById(R.id.tv_third_value)).setText(String.valueOf(c.priceMarkup));
                    ((TextView) mView.findViewById(R.id.tv_third)).setText("调度费(元)");
                    speakContent = speakContent + "加价" + c.priceMarkup + "元,";
                } else {
                    mView.findViewById(R.id.iv_divider_2_3).setVisibility(View.GONE);
                    mView.findViewById(R.id.ll_distance_part_3).setVisibility(View.GONE);
                }

                // Below 1 the value is shown in the metre unit, e.g. 0.85 gives Math.round(850.0)
                // = 850 with the 米 label. Otherwise it is rounded to one decimal, e.g. 2.345 gives
                // Math.round(23.45) / 10d = 2.3 with the 公里 label.
                if (distance < 1) {
                    ((TextView) mView.findViewById(R.id.tv_first_value)).setText(String.valueOf(Math.round(distance * 1000)));
                    ((TextView) mView.findViewById(R.id.tv_first)).setText("距您(米)");

                    speakContent = speakContent + "，距您" + Math.round(distance * 1000) + "米";
                } else {
                    ((TextView) mView.findViewById(R.id.tv_first_value)).setText(String.valueOf(Math.round(distance * 10) / 10d));
                    ((TextView) mView.findViewById(R.id.tv_first)).setText("距您(公里)");

                    speakContent = speakContent + "，距您" + (Math.round(distance * 10) / 10d) + "公里";
                }


                // c.distance is used as given, without the /1000, so 0.42 shows 420 with the 米
                // label and 12.36 shows 12.4 with the 公里 label. The spoken text then adds origin
                // and destination.
                if (c.distance < 1) {
                    ((TextView) mView.findViewById(R.id.tv_second_value)).setText(String.valueOf(Math.round(c.distance * 1000)));
                    ((TextView) mView.findViewById(R.id.tv_second)).setText("全程(米)");

                    speakContent = speakContent + "全程" + Math.round(c.distance * 1000) + "米，从，" + c.origin + "出发，到，" + c.destination;
                } else {
                    ((TextView) mView.findViewById(R.id.tv_second_value)).setText(String.valueOf(Math.round(c.distance * 10) / 10d));
                    ((TextView) mView.findViewById(R.id.tv_second)).setText("全程(公里)");

                    speakContent = speakContent + "全程" + (Math.round(c.distance * 10) / 10d) + "公里，从，" + c.origin + "出发，到，" + c.destination;
                }

            } else if (c.category == EnumEntity.RideCategory.appointment) {
                //预约单
                mView.findViewById(R.id.rtv_ride_reward).setVisibility(View.GONE);
                mView.findViewById(R.id.rtl_get_ride).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.rtl_get_ride).setBackgroundResource(R.drawable.get_ride_btn_bg);

                // Appointments wait 5 ticks before the grab button unlocks and always show the
                // button with the plain background and no reward badge.
                waitTime = APPOINTMENT_WAIT_TIME;

                if (c.isRideSubstitution) {
                    speakContent = speakContent + "预约代叫,";
                } else {
                    speakContent = speakContent + "预约,";
                }
                ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("预约单");

                mView.findViewById(R.id.tv_ride_tip).setVisibility(View.VISIBLE);

                // For appointments the distance to the driver goes into the tip line, and the
                // first column holds the scheduled time and weekday instead.
                if (distance < 1) {
                    ((TextView) mView.findViewById(R.id.tv_ride_tip)).setText("距您" + (Math.round(distance * 1000)) + "米");
                } else {
                    ((TextView) mView.findViewById(R.id.tv_ride_tip)).setText("距您" + (Math.round(distance * 10) / 10d) + "公里");
                }

                if (c.priceMarkup > 0) {
                    mView.findViewById(R.id.iv_divider_2_3).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.ll_distance_part_3).setVisibility(View.VISIBLE);
                    ((TextView) mView.findViewById(R.id.tv_third_value)).setText(String.valueOf(c.priceMarkup));
                    ((TextView) mView.findViewById(R.id.tv_third)).setText("调度费(元)");
                    speakContent = speakContent + "加价" + c.priceMarkup + "元,";
                } else {
                    mView.findViewById(R.id.iv_divider_2_3).setVisibility(View.GONE);
                    mView.findViewById(R.id.ll_distance_part_3).setVisibility(View.GONE);
                }

                ((TextView) mView.findViewById(R.id.tv_first_value)).setText(df.format(c.scheduleTime));
                ((TextView) mView.findViewById(R.id.tv_first)).setText(TimeUtils.getChineseWeek(c.scheduleTime));

                // The spoken text gives the weekday from TimeUtils.getChineseWeek followed by the
                // HH:mm time, the same values shown in the first column.
                speakContent = speakContent + TimeUtils.getChineseWeek(c.scheduleTime) + df.format(c.scheduleTime);


                if (c.distance < 1) {
                    ((TextView) mView.findViewById(R.id.tv_second_value)).setText(String.valueOf(Math.round(c.distance * 1000)));
                    ((TextView) mView.findViewById(R.id.tv_second)).setText("全程(米)");

                    speakContent = speakContent + "全程" + Math.round(c.distance * 1000) + "米，从，" + c.origin + "出发，到，" + c.destination;
                } else {
                    ((TextView) mView.findViewById(R.id.tv_second_value)).setText(String.valueOf(Math.round(c.distance * 10) / 10d));
                    ((TextView) mView.findViewById(R.id.tv_second)).setText("全程(公里)");

                    speakContent = speakContent + "全程" + (Math.round(c.distance * 10) / 10d) + "公里，从，" + c.origin + "出发，到，" + c.destination;
                }
            }

            // The substitution badge is set after both branches, so it follows isRideSubstitution
            // for either category.
            if (c.isRideSubstitution) {
                mView.findViewById(R.id.rtv_is_sub).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.rtv_is_sub).setVisibility(View.GONE);
            }

            BaiDuTTSUtil.speak(speakContent);

        } else {
            hasNext();
            return;
        }

        // Closing skips this call; hasNext cancels the timer and shows the next queued call or
        // hides the popup.
        mView.findViewById(R.id.ll_close).setOnClickListener(v -> hasNext());

        // A manual grab posts the Call on EventBus for the request and then switches the popup to
        // the result-wait phase.
        mView.findViewById(R.id.rtl_get_ride).setOnClickListener(v -> {
            EventBus.getDefault().post(c);
            waitGrabResult(c);
        });

        // Any timer still running from an earlier popup or phase is stopped before this one
        // starts, so its ticks can no longer touch a stale view.
        if (null != cdt) {
            cdt.cancel();
            cdt = null;
        }
        Timber.e("[===========================================================]");
        Timber.e("popRide: newRide: isWaiting: " + isWaiting);
        Timber.e("popRide: newRide: waitTime: " + waitTime);
        Timber.e("popRide: newRide: showingCallId: " + showingCallId);
        // 24 s for realtime, 26 s for appointments, ticking every second. Realtime shows 3s, 2s
        // and 1s on the first three ticks; on the fourth, waitTime is 0, so the button unlocks and
        // the label switches to the seconds left on the timer.
        cdt = new CountDownTimer((c.category == EnumEntity.RideCategory.appointment ? APPOINTMENT_TIME : REALTIME_TIME) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                Timber.w("popRide: onTick: isWaiting: " + isWaiting);
                Timber.w("popRide: onTick: waitTime: " + waitTime);

                try {
                    // Locked phase: the button is forced disabled each tick, since a visible
                    // button must not accept a grab before waitTime runs out.
                    if (isWaiting) {

                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(false);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(false);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(waitTime + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("倒计时结束可抢单");

                        // The transition tick: the button is unlocked and the remaining time is
                        // taken from millisUntilFinished instead of waitTime.
                        if (waitTime <= 0) {
                            isWaiting = false;

                            if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                                mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                                mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                            }
                            ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                            ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");

                            // A call flagged lost while queued is reported lost as soon as it
                            // becomes grabbable.
                            if (c.isLost) {
                                lostCallImmediately(getCallId(c));
                            } else {
                                // Auto-grab applies only to realtime calls within the auto
                                // distance. Fake calls skip the EventBus post, so no real request
                                // is sent, but they still enter waitGrabResult.
                                if (c.category == EnumEntity.RideCategory.realtime) {
                                    if (MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto")) {
                                        double autoDistanceLimit = Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionAutoDistanceChosen", "0"));
                                        if (distance <= autoDistanceLimit) {

                                            if (!c.isFake) {
                                                EventBus.getDefault().post(c);
                                            }

                                            waitGrabResult(c);
                                        }
                                    }
                                }
                            }

                            // Applies a loss reported by lostCall during the locked phase, then
                            // clears it so it fires only once.
                            if (!TextUtils.isEmpty(lostShowingCallId)) {
                                lostCallImmediately(lostShowingCallId);
                                lostShowingCallId = "";
                            }

                        }
                        // The counter keeps decreasing after the transition, but once isWaiting is
                        // false the else branch no longer reads it.
                        waitTime--;

                    } else {
                        // Grabbable phase: the button is kept enabled and the label shows the
                        // seconds left until onFinish advances the queue.
                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");

                        if (!TextUtils.isEmpty(lostShowingCallId)) {
                            lostCallImmediately(lostShowingCallId);
                            lostShowingCallId = "";
                        }

                        // Repeats the auto-grab check on later ticks without posting the call.
                        // waitGrabResult replaces cdt, so this can fire at most once per timer.
                        if (c.category == EnumEntity.RideCategory.realtime) {
                            if (MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto")) {
                                double autoDistanceLimit = Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionAutoDistanceChosen", "0"));
                                if (distance <= autoDistanceLimit) {
                                    waitGrabResult(c);
                                }
                            }
                        }

                        // Fake calls are reported lost after a short staggered delay. For id r57,
                        // i = 7 % 3 = 1, and the test 24 - 3 - secs - 1 - 2 >= 0 holds once 18 or
                        // fewer seconds remain.
                        if (c.isFake) {
                            int i = (getCallId(c).charAt(getCallId(c).length() - 1) - '0') % FAKE_RIDE_WAIT_TIME;
                            if ((REALTIME_TIME - REALTIME_WAIT_TIME - (millisUntilFinished / 1000) - i - 2) >= 0) {
                                lostCallImmediately(getCallId(c));
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    // 视图已失效时切换到下一单
                    e.printStackTrace();
                    // After a failure the queue moves on and this timer is cancelled so it stops
                    // ticking against the lost view.
                    hasNext();
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // The driver neither grabbed nor closed in time, so the call expires and the queue
                // advances.
                hasNext();
            }
        };

        cdt.start();

        ((TextView) mView.findViewById(R.id.tv_start)).setText(c.origin);
        ((TextView) mView.findViewById(R.id.tv_start_detail)).setText(c.originPlaceName);
        ((TextView) mView.findViewById(R.id.tv_end)).setText(c.destination);
        ((TextView) mView.findViewById(R.id.tv_end_detail)).setText(c.destinationPlaceName);

        // Only one popup exists at a time. Dismissing the old one runs its listener and restores
        // full window alpha before the new popup dims it again.
        if (null != mPop && mPop.isShowing()) {
            mPop.dismiss();
        }

        // Non-focusable and not dismissed by outside touches, so the popup stays until code
        // dismisses it. The custom listener dims the Activity window to 0.7 alpha.
        mPop = CustomPopupWindow.builder()
                .contentView(mView)
                .customListener(contentView -> {
                    attributes.alpha = 0.7f;
                    ((Activity) context).getWindow().setAttributes(attributes);
                })
                .isWrap(false)
                .isFocus(false)
                .isOutsideTouch(false)
                .parentView(parentView)
                .animationStyle(R.style.Animation_Pop)
                .build();

        // Restores full alpha however the popup goes away, whether through hidePop or replacement
        // by the next popup.
        mPop.setOnDismissListener(() -> {
            attributes.alpha = 1f;
            ((Activity) context).getWindow().setAttributes(attributes);
        });
        // Anchored to the bottom of the Activity's content root with no offset.
        mPop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Popup for simple calls, with the same countdown and grab flow as showPopCall. Its timer has
     * no fake or auto-grab handling. The distance here comes from LocalUtil.getDistance
     * between the call's coordinates and NetDriverLocationService's location.
     */
    private static void showPopCallShortcut(Call c) {
        Timber.e("showPopCallShortcut");
        showingCallId = getCallId(c);
        Timber.e("showingCallId: " + showingCallId);
        isWaiting = true;

        Window window = ((Activity) context).getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        View mView = CustomPopupWindow.inflateView((ContextThemeWrapper) context, R.layout.pop_get_simple_ride);

        //计算自己位置与起点的距离
        double distance = LocalUtil.getDistance(new LatLng(c.latitude, c.longitude), NetDriverLocationService.getInstance().getLatLng());

        // This distance is compared with the stored limit directly, without dividing by 1000. Out
        // of range, nothing is filled or announced and hasNext is called.
        double callDistanceLimit = Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", "5"));
        if (distance <= callDistanceLimit) {
            String speakContent = "";

            mView.findViewById(R.id.ll_close).setVisibility(View.VISIBLE);

            // Always true when reached through showPop, which routes only simple calls here.
            if (c.category == EnumEntity.RideCategory.simple) {

                waitTime = REALTIME_WAIT_TIME;

                speakContent = speakContent + "一键叫车实时单,";

                ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("一键叫车");

                if (distance < 1) {
                    speakContent = speakContent + "，距您" + (Math.round(distance * 1000)) + "米";
                } else {
                    speakContent = speakContent + "，距您" + (Math.round(distance * 10) / 10d) + "公里";
                }

                // The passenger gives no destination, so the spoken text tells the driver to
                // confirm it after grabbing.
                speakContent = speakContent + "从，" + c.origin + "出发，抢单后请联系乘客确认目的地。";

                // A distance of zero or less is shown as "--" in the tip colour instead of a
                // number; otherwise the value uses the same metre and kilometre rounding as
                // showPopCall.
                if (distance <= 0) {
                    SpanUtils.with(mView.findViewById(R.id.tv_start_distance))
                            .append("--")
                            .setFontSize(SizeUtils.dp2px(32), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_phone_tip))
                            .setBold()
                            .append("\n" + "距您(公里)")
                            .setFontSize(SizeUtils.dp2px(16), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                            .create();
                } else if (distance < 1) {
                    SpanUtils.with(mView.findViewById(R.id.tv_start_distance))
                            .append(String.valueOf(Math.round(distance * 1000)))
                            .setFontSize(SizeUtils.dp2px(32), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text))
                            .setBold()
                            .append("\n" + "距您(米)")
                            .setFontSize(SizeUtils.dp2px(16), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                            .create();
                } else {
                    SpanUtils.with(mView.findViewById(R.id.tv_start_distance))
                            .append(String.valueOf((Math.round(distance * 10) / 10d)))
                            .setFontSize(SizeUtils.dp2px(32), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text))
                            .setBold()
                            .append("\n" + "距您(公里)")
                            .setFontSize(SizeUtils.dp2px(16), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                            .create();
                }

                // The trip distance follows the same three cases; for example, 0 shows "--" and
                // 0.42 shows 420 in metres.
                if (c.distance <= 0) {
                    SpanUtils.with(mView.findViewById(R.id.tv_end_distance))
                            .append("--")
                            .setFontSize(SizeUtils.dp2px(32), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_phone_tip))
                            .setBold()
                            .append("\n" + "全程(公里)")
                            .setFontSize(SizeUtils.dp2px(16), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                            .create();
                } else if (c.distance < 1) {
                    SpanUtils.with(mView.findViewById(R.id.tv_end_distance))
                            .append(String.valueOf(Math.round(c.distance * 1000)))
                            .setFontSize(SizeUtils.dp2px(32), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text))
                            .setBold()
                            .append("\n" + "全程(米)")
                            .setFontSize(SizeUtils.dp2px(16), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                            .create();
                } else {
                    SpanUtils.with(mView.findViewById(R.id.tv_end_distance))
                            .append(String.valueOf((Math.round(c.distance * 10) / 10d)))
                            .setFontSize(SizeUtils.dp2px(32), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text))
                            .setBold()
                            .append("\n" + "全程(公里)")
                            .setFontSize(SizeUtils.dp2px(16), false)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                            .create();
                }
            }

            BaiDuTTSUtil.speak(speakContent);

        } else {
            hasNext();
            return;
        }

        // Close and grab behave as in showPopCall: close advances the queue, while grab posts the
        // Call and enters the result wait.
        mView.findViewById(R.id.ll_close).setOnClickListener(v -> hasNext());

        mView.findViewById(R.id.rtl_get_ride).setOnClickListener(v -> {
            EventBus.getDefault().post(c);
            waitGrabResult(c);
        });

        if (null != cdt) {
            cdt.cancel();
            cdt = null;
        }
        Timber.e("[===========================================================]");
        Timber.e("popRide: newRideShortcut: isWaiting: " + isWaiting);
        Timber.e("popRide: newRideShortcut: waitTime: " + waitTime);
        Timber.e("popRide: newRideShortcut: showingCallId: " + showingCallId);
        // Only simple calls reach here, so the appointment branch never applies and the timer
        // always runs REALTIME_TIME, 24 s.
        cdt = new CountDownTimer((c.category == EnumEntity.RideCategory.appointment ? APPOINTMENT_TIME : REALTIME_TIME) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                Timber.w("popRide: Shortcut onTick: isWaiting: " + isWaiting);
                Timber.w("popRide: Shortcut onTick: waitTime: " + waitTime);

                try {
                    // Same locked-then-grabbable tick logic as showPopCall; waitTime was set to
                    // REALTIME_WAIT_TIME above.
                    if (isWaiting) {

                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(false);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(false);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(waitTime + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("倒计时结束可抢单");

                        if (waitTime <= 0) {
                            isWaiting = false;

                            if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                                mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                                mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                            }
                            ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                            ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");
                        }
                        waitTime--;

                    } else {
                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");

                        if (!TextUtils.isEmpty(lostShowingCallId)) {
                            lostCallImmediately(lostShowingCallId);
                            lostShowingCallId = "";
                        }
                    }
                } catch (NullPointerException e) {
                    // 视图已失效时切换到下一单
                    e.printStackTrace();
                    hasNext();
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                hasNext();
            }
        };

        // Started before the text fields are filled and the popup is built, which all happen
        // within this same main-thread call.
        cdt.start();

        ((TextView) mView.findViewById(R.id.tv_start)).setText(c.origin);
        ((TextView) mView.findViewById(R.id.tv_start_detail)).setText(c.originPlaceName);

        // Replaces any previous popup; dismissal restores window alpha before the new popup dims
        // it.
        if (null != mPop && mPop.isShowing()) {
            mPop.dismiss();
        }

        mPop = CustomPopupWindow.builder()
                .contentView(mView)
                .customListener(contentView -> {
                    attributes.alpha = 0.7f;
                    ((Activity) context).getWindow().setAttributes(attributes);
                })
                .isWrap(false)
                .isFocus(false)
                .isOutsideTouch(false)
                .parentView(parentView)
                .animationStyle(R.style.Animation_Pop)
                .build();

        mPop.setOnDismissListener(() -> {
            attributes.alpha = 1f;
            ((Activity) context).getWindow().setAttributes(attributes);
        });
        mPop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Popup for phone calls. Distance is optional and the origin may be a voice recording instead
     * of text: with no origin text, the recording plays automatically after a delay or when the
     * voice row is tapped. The countdown matches the shortcut popup's.
     */
    private static void showPopCallPhone(Call c) {
        Timber.e("showPopCallPhone");
        showingCallId = getCallId(c);
        Timber.e("showingCallId: " + showingCallId);
        isWaiting = true;

        Window window = ((Activity) context).getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        View mView = CustomPopupWindow.inflateView((ContextThemeWrapper) context, R.layout.pop_get_phone_ride);

        // Stays 0 when the call has no coordinates, which sends both displays below into the "--"
        // case.
        double distance = 0.0d;

        String speakContent = "电叫单，";

        // A latitude or longitude of exactly 0.0 counts as missing, and the driver's location is
        // then not consulted.
        if (c.latitude != 0.0 && c.longitude != 0.0) {
            //计算自己位置与起点的距离
            distance = LocalUtil.getDistance(new LatLng(c.latitude, c.longitude), NetDriverLocationService.getInstance().getLatLng());
        }

        double callDistanceLimit = Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", "5"));

        // A distance of 0 is always within the limit, so calls without coordinates still get their
        // distance fields. Unlike the other popups, there is no hasNext here when the call is out
        // of range.
        if (distance <= callDistanceLimit) {
            //提示距离
            if (distance <= 0) {
                SpanUtils.with(mView.findViewById(R.id.tv_start_distance))
                        .append("--")
                        .setFontSize(SizeUtils.dp2px(32), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_phone_tip))
                        .setBold()
                        .append("\n" + "距您(公里)")
                        .setFontSize(SizeUtils.dp2px(16), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                        .create();
            } else if (distance < 1) {
                SpanUtils.with(mView.findViewById(R.id.tv_start_distance))
                        .append(String.valueOf(Math.round(distance * 1000)))
                        .setFontSize(SizeUtils.dp2px(32), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text))
                        .setBold()
                        .append("\n" + "距您(米)")
                        .setFontSize(SizeUtils.dp2px(16), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                        .create();

                speakContent = speakContent + "，距您" + Math.round(distance * 1000) + "米";
            } else {
                SpanUtils.with(mView.findViewById(R.id.tv_start_distance))
                        .append(String.valueOf(Math.round(distance * 10) / 10d))
                        .setFontSize(SizeUtils.dp2px(32), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text))
                        .setBold()
                        .append("\n" + "距您(公里)")
                        .setFontSize(SizeUtils.dp2px(16), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                        .create();

                speakContent = speakContent + "，距您" + Math.round(distance * 10) / 10d + "公里";
            }

            if (c.distance <= 0) {
                SpanUtils.with(mView.findViewById(R.id.tv_end_distance))
                        .append("--")
                        .setFontSize(SizeUtils.dp2px(32), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_phone_tip))
                        .setBold()
                        .append("\n" + "全程(公里)")
                        .setFontSize(SizeUtils.dp2px(16), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                        .create();
            } else if (c.distance < 1) {
                SpanUtils.with(mView.findViewById(R.id.tv_end_distance))
                        .append(String.valueOf(Math.round(c.distance * 1000)))
                        .setFontSize(SizeUtils.dp2px(32), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text))
                        .setBold()
                        .append("\n" + "全程(米)")
                        .setFontSize(SizeUtils.dp2px(16), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                        .create();
            } else {
                SpanUtils.with(mView.findViewById(R.id.tv_end_distance))
                        .append(String.valueOf(Math.round(c.distance * 10) / 10d))
                        .setFontSize(SizeUtils.dp2px(32), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text))
                        .setBold()
                        .append("\n" + "全程(公里)")
                        .setFontSize(SizeUtils.dp2px(16), false)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.ride_pop_text_tip))
                        .create();
            }

        }

        // Shared playback step: it swaps the static icon for the Lottie animation, shows a playing
        // label and plays c.mediaUrl through MediaPlayerUtil. The completion callback reverses the
        // swap, restores the tap-to-replay label and pauses the player.
        Runnable runnable = () -> {

            mView.findViewById(R.id.iv_voice_icon).setVisibility(View.GONE);
            mView.findViewById(R.id.lav_start_voice).setVisibility(View.VISIBLE);
            ((LottieAnimationView) mView.findViewById(R.id.lav_start_voice)).playAnimation();
            ((TextView) mView.findViewById(R.id.tv_start)).setText("正在播报语音");

            MediaPlayerUtil.playSound(c.mediaUrl, mp -> {
                ((LottieAnimationView) mView.findViewById(R.id.lav_start_voice)).pauseAnimation();
                mView.findViewById(R.id.iv_voice_icon).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.lav_start_voice).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_start)).setText("点击播报上车点");
                mp.pause();
            });
        };

        mView.findViewById(R.id.ll_close).setVisibility(View.VISIBLE);

        // Always true when reached through showPop; the else branch advances the queue.
        if (c.category == EnumEntity.RideCategory.phone) {

            waitTime = REALTIME_WAIT_TIME;

            // With no origin text, the spoken text is replaced by an intro ending in a lead-in to
            // the recording, and the recording plays 6500 ms later, after the announcement has had
            // time to play.
            if (TextUtils.isEmpty(c.origin)) {
                //提示录音
                speakContent = "电叫单，须根据乘客录音信息抢单，乘客上车点录音为，";

                // Created on the main Looper if addCall has not yet created one, so the delayed
                // playback runs on the UI thread where it changes views.
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }

                voiceRunnable = runnable;
                mHandler.postDelayed(runnable, 6500);

                mView.findViewById(R.id.ll_start_voice).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.rtv_media_tip).setVisibility(View.VISIBLE);

            } else {
                // With origin text, the recording controls are hidden and the text origin is shown
                // and spoken instead.
                mView.findViewById(R.id.ll_start_voice).setVisibility(View.GONE);
                mView.findViewById(R.id.rtv_media_tip).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_start_tip)).setText(c.origin);
                ((TextView) mView.findViewById(R.id.tv_start_detail)).setText(c.originPlaceName);

                speakContent = speakContent + "从，" + c.origin + "出发，抢单后请联系乘客确认目的地。";
            }

            ((TextView) mView.findViewById(R.id.tv_ride_type)).setText("电叫单");
        } else {
            hasNext();
        }

        // Called even when the category check failed, in which case only the initial intro string
        // is spoken.
        BaiDuTTSUtil.speak(speakContent);

        // Each exit path removes the pending 6500 ms playback so the recording cannot start after
        // the driver has closed, grabbed or already started it by tapping.
        mView.findViewById(R.id.ll_close).setOnClickListener(v -> {

            mHandler.removeCallbacks(runnable);

            hasNext();
        });

        // Tapping plays the recording now and cancels the delayed automatic playback so it does
        // not start again.
        mView.findViewById(R.id.ll_start_voice).setOnClickListener(v -> {

            mHandler.removeCallbacks(runnable);

            mView.findViewById(R.id.iv_voice_icon).setVisibility(View.GONE);
            mView.findViewById(R.id.lav_start_voice).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_start)).setText("正在播报语音");
            ((LottieAnimationView) mView.findViewById(R.id.lav_start_voice)).playAnimation();

            MediaPlayerUtil.playSound(c.mediaUrl, mp -> {

                ((LottieAnimationView) mView.findViewById(R.id.lav_start_voice)).pauseAnimation();
                mView.findViewById(R.id.iv_voice_icon).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.lav_start_voice).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_start)).setText("点击播报上车点");

                mp.pause();
            });
        });

        // Grab posts the Call on EventBus and enters the result wait, as in the other popups,
        // after dropping the pending playback.
        mView.findViewById(R.id.rtl_get_ride).setOnClickListener(v -> {

            mHandler.removeCallbacks(runnable);

            EventBus.getDefault().post(c);
            waitGrabResult(c);
        });

        if (null != cdt) {
            cdt.cancel();
            cdt = null;
        }

        // Phone calls are never appointments, so this is always the 24 s REALTIME_TIME with the
        // 3-tick lock set above.
        cdt = new CountDownTimer((c.category == EnumEntity.RideCategory.appointment ? APPOINTMENT_TIME : REALTIME_TIME) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                try {
                    // Same locked-then-grabbable tick logic as the shortcut popup; expiry in
                    // onFinish advances the queue.
                    if (isWaiting) {

                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(false);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(false);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(waitTime + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("倒计时结束可抢单");

                        if (waitTime <= 0) {
                            isWaiting = false;

                            if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                                mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                                mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                            }
                            ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                            ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");

                        }
                        waitTime--;

                    } else {
                        if (mView.findViewById(R.id.rtl_get_ride).getVisibility() == View.VISIBLE) {
                            mView.findViewById(R.id.rtl_get_ride).setEnabled(true);
                            mView.findViewById(R.id.rtl_get_ride).setClickable(true);
                        }
                        ((TextView) mView.findViewById(R.id.tv_time_last)).setText(millisUntilFinished / 1000 + "s");
                        ((TextView) mView.findViewById(R.id.tv_get_ride_tip)).setText("抢单");

                        if (!TextUtils.isEmpty(lostShowingCallId)) {
                            lostCallImmediately(lostShowingCallId);
                            lostShowingCallId = "";
                        }
                    }
                } catch (NullPointerException e) {
                    // 视图已失效时切换到下一单
                    e.printStackTrace();
                    hasNext();
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                hasNext();
            }
        };

        cdt.start();

        // Replaces any previous popup, whose dismiss listener restores full alpha before this one
        // dims the window.
        if (null != mPop && mPop.isShowing()) {
            mPop.dismiss();
        }

        mPop = CustomPopupWindow.builder()
                .contentView(mView)
                .customListener(contentView -> {
                    attributes.alpha = 0.7f;
                    ((Activity) context).getWindow().setAttributes(attributes);
                })
                .isWrap(false)
                .isFocus(false)
                .isOutsideTouch(false)
                .parentView(parentView)
                .animationStyle(R.style.Animation_Pop)
                .build();

        mPop.setOnDismissListener(() -> {
            attributes.alpha = 1f;
            ((Activity) context).getWindow().setAttributes(attributes);
        });

        mPop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 抢单后等待服务器校验结果
     */
    private static void waitGrabResult(Call c) {
        // Runs only while a popup is showing; otherwise nothing changes and no result timer
        // starts.
        Timber.e("waitGrabResult");

        if (null != mPop && mPop.isShowing()) {
            // Stops the display countdown so its onFinish cannot advance the queue while the grab
            // result is pending.
            if (null != cdt) {
                cdt.cancel();
                cdt = null;
            }
            // Hides the call details and the close button, so the driver can neither grab twice
            // nor skip while waiting.
            mPop.getContentView().findViewById(R.id.rtl_get_ride).setClickable(false);
            mPop.getContentView().findViewById(R.id.rl_grab_info).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.ll_close).setVisibility(View.GONE);
            mPop.getContentView().findViewById(R.id.rl_grab_wait).setVisibility(View.VISIBLE);

            WaveView waveView = mPop.getContentView().findViewById(R.id.wv_waving);


            // Starts the wave animation that runs during the wait; lostCallImmediately and
            // grabCall hide it again when a result arrives.
            waveView.setVisibility(View.VISIBLE);
            //波纹动画的时间为5000毫秒
            waveView.setDuration(5000);
            //波纹速度
            waveView.setSpeed(1000);
            //画笔样式为填充
            waveView.setStyle(Paint.Style.FILL);
            //画笔颜色为透明
            waveView.setColor(Color.TRANSPARENT);
            //透明度为80
            waveView.setAlpha(80);
            //设置波纹扩散时的插补器为LinearOutSlowInInterpolator
            waveView.setInterpolator(new LinearOutSlowInInterpolator());
            //启动波纹动画
            waveView.start();

            // Marks the grab as pending; lostCall checks it and reports a loss at once instead of
            // deferring it.
            isGrabbing = true;

            // A 13 s result window with one-second ticks. If no grab or loss event ends it first,
            // onFinish sends a final check and advances.
            cdt = new CountDownTimer(CHECK_GRAB_RESULT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Fake calls never query the server. For id r57, i = 1, and 13 - secs - 1 - 2
                    // >= 0 holds once 10 or fewer seconds remain, so the call shows as lost about
                    // 3 s in.
                    if (c.isFake) {
                        Timber.e("fake random: " + c.callId);
                        Timber.e("fake random: " + millisUntilFinished);
                        int i = (getCallId(c).charAt(getCallId(c).length() - 1) - '0') % FAKE_RIDE_WAIT_TIME;
                        Timber.e("fake random: " + i);
                        if ((CHECK_GRAB_RESULT - (millisUntilFinished / 1000) - i - 2) >= 0) {
                            lostCallImmediately(getCallId(c));
                        }
                    } else {
                        // With the default checkTime of 10, the threshold is 13 - 10 - 1 = 2, so
                        // the first check goes out once 2 or fewer seconds remain. isChecking
                        // keeps it to one post per result window.
                        if (millisUntilFinished / 1000 <= (CHECK_GRAB_RESULT - checkTime - 1)) {
                            if (!isChecking) {
                                Timber.e("first check grab");
                                EventBus.getDefault().post(
                                        new RequestEntity.CheckoutGrab(
                                                null,
                                                c.callId,
                                                c.category
                                        )
                                );

                                // Stays true until hasNext resets it for the next call.
                                isChecking = true;
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                    Timber.e("onFinish check grab");
                    // A second CheckoutGrab is posted at expiry, and hasNext then moves on without
                    // waiting for its answer.
                    EventBus.getDefault().post(
                            new RequestEntity.CheckoutGrab(
                                    null,
                                    c.callId,
                                    c.category
                            )
                    );
                    hasNext();
                }
            };
            cdt.start();
        }
    }

    /**
     * Moves the first result check: a value of 5 gives 13 - 5 - 1 = 7, so the check goes out once
     * 7 or fewer seconds remain. Values of 12 or more make the threshold negative, and the early
     * check never fires.
     */
    public static void setCheckTime(int checkTime) {
        Timber.e("setCheckTime");
        PopRideHelper.checkTime = checkTime;
    }

    /**
     * False before any popup has been built, as well as after dismissal.
     */
    public static boolean isShowingPop() {
        if (null == mPop) {
            return false;
        }
        return mPop.isShowing();
    }

    /**
     * True from the start of waitGrabResult until a grab result, hasNext or hidePop clears it.
     */
    public static boolean isIsGrabbing() {
        return isGrabbing;
    }

    /**
     * Moves from the current call to the next one. It stops any playback, unsubscribes the showing
     * call, stops the timer, clears the grab flags and then either shows the next queued call or
     * hides the popup. It expects showingCallId to have been set by an earlier popup.
     */
    public static void hasNext() {
        // Pauses phone-call recording playback so it does not carry over to the next popup.
        MediaPlayerUtil.pause();
        if (mHandler != null && voiceRunnable != null) {
            mHandler.removeCallbacks(voiceRunnable);
        }
        Timber.e("hasNext");
        isChecking = false;

        // The key prefix picks the topic, and an unprefixed key is parsed whole as the callId.
        if (showingCallId.startsWith("r")) {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.REALTIME_CALL_STATE(Long.parseLong(showingCallId.substring(1))));
        } else if (showingCallId.startsWith("a")) {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.APPOINT_RIDE(Long.parseLong(showingCallId.substring(1))));
        } else if (!TextUtils.isEmpty(showingCallId)) {
            MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_CALL_STATE(Long.parseLong(showingCallId)));
        }

        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        isGrabbing = false;

        // The checks below decide whether another queued order should be shown next.
        if (callIds != null && callIds.size() > 0) {
            //判断是否需要继续展示新订单

            if (lostCallIds != null && lostCallIds.size() > 0) {

                // Finds the first queued key that is not marked lost. For callIds [r1, r2, r3]
                // with r1 lost, index is 1 and r2 is chosen.
                int index = 0;
                boolean hasRemain = false;

                for (int i = 0; i < callIds.size(); i++) {
                    if (!lostCallIds.contains(callIds.get(i))) {
                        hasRemain = true;
                        index = i;
                        break;
                    }
                }

                if (hasRemain) {
                    // The chosen call is read first, and the loop then removes indexes 0 to index
                    // from both collections before showPop runs: in the example above it drops r1
                    // and r2 and leaves [r3].
                    Call next = calls.get(callIds.get(index));

                    for (int i = 0; i <= index; i++) {
                        calls.remove(callIds.remove(0));
                    }
                    showPop(next);

                } else {
                    // When every queued call is lost, the most recent one is still shown, carrying
                    // isLost so its countdown reports it lost, and all queues and the lost list
                    // are cleared.
                    showPop(calls.remove(callIds.remove(callIds.size() - 1)));
                    if (null != calls) {
                        calls.clear();
                    }
                    if (null != callIds) {
                        callIds.clear();
                    }
                    if (null != lostCallIds) {
                        lostCallIds.clear();
                    }
                }

            } else {
                // The normal case takes the head of the queue. If it matches the call just shown,
                // hasNext runs again to skip it.
                Call c = calls.remove(callIds.remove(0));

                if (!getCallId(c).equals(showingCallId)) {
                    showPop(c);
                } else {
                    hasNext();
                }
            }

        } else {
            // Nothing left to show, so the popup is torn down and the queues reset.
            hidePop();
        }
    }

    /**
     * Ends the whole sequence: it forgets the showing call, empties the queue, map and lost list,
     * dismisses the popup and cancels the timer. The popup's dismiss listener restores the window
     * alpha.
     */
    public static void hidePop() {
        Timber.e("hidePop");

        // Reset to the empty string, so later comparisons match no call id.
        showingCallId = "";

        if (null != calls) {
            calls.clear();
        }
        if (null != callIds) {
            callIds.clear();
        }

        if (null != lostCallIds) {
            lostCallIds.clear();
        }

        // BaiDuTTSUtil.stop is called only when a popup was actually dismissed.
        if (null != mPop && mPop.isShowing()) {
            mPop.dismiss();
            BaiDuTTSUtil.stop();
        }

        if (cdt != null) {
            cdt.cancel();
        }
    }
}
