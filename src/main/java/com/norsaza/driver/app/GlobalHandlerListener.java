/*
 * Receives each Message dispatched through AppManager and acts on its what code. It can quit the
 * app and stop its location service, or open the ride-offer screen for a new call. It also
 * announces payments by speech, loads a hot patch, or shows permission and network-error text on
 * the held view. The view and the isRiding flag are fixed at construction; while isRiding is true,
 * new calls from both MQTT and push are dropped. The permission and network-error cases call the
 * view, so they can be handled only before cleanView clears it.
 */
package com.norsaza.driver.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.MqttEntity;
import com.norsaza.driver.mvp.ui.activity.GetRideActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.taobao.sophix.SophixManager;

import timber.log.Timber;

public class GlobalHandlerListener implements AppManager.HandleListener {

    /**
     * Receives showMessage and hideLoading for the permission and network-error codes; cleanView
     * sets it to null.
     */
    IView view;

    /**
     * Set only by the two-argument constructor. When true, MQTT_NEW_CALL and PUSH_NEW_CALL do
     * nothing, so no GetRideActivity is started.
     */
    boolean isRiding = false;

    public GlobalHandlerListener(IView view) {
        this.view = view;
    }

    public GlobalHandlerListener(IView view, boolean isRiding) {
        this.isRiding = isRiding;
        this.view = view;
    }

    @Override
    public void handleMessage(AppManager appManager, Message msg) {
        String errorMsg = "";
        Timber.w("code: " + msg.what + " msg: " + msg.toString());
        switch (msg.what) {
            case EventBusTags.APP_EXIT:
                Intent it = new Intent(Utils.getApp(), NetDriverLocationService.class);
                Utils.getApp().stopService(it);
                ArmsUtils.exitApp();
                break;
            case EventBusTags.MQTT_NEW_CALL:
                if (!isRiding) {
                    // msg.obj must be non-null and its toString must be the JSON of a Call; it is
                    // parsed with the app component's shared Gson.
                    Call call = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().fromJson(msg.obj.toString(), Call.class);
                    Timber.w(String.valueOf(call.rideId));
                    // Subscribes to the topic that MqttClientUtil.RIDE builds from this ride id,
                    // before the offer screen opens.
                    MqttClientUtil.subcribeTopic(MqttClientUtil.RIDE(call.rideId));
                    Intent intent = new Intent(Utils.getApp(), GetRideActivity.class);
                    // If a GetRideActivity is already in the task, the activities above it are
                    // cleared and it receives this intent through onNewIntent, instead of a second
                    // copy being created.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Bundle bundle = new Bundle();
                    // The activity must unpack two levels: the Bundle under CALL_BUNDLE, then the
                    // Call under NEW_CALL.
                    bundle.putSerializable(EventBusTags.NEW_CALL, call);
                    intent.putExtra(EventBusTags.CALL_BUNDLE, bundle);
                    ArmsUtils.startActivity(intent);
                }
                break;
            // The ride-cancel and ride-state codes reach this switch but trigger nothing here.
            case EventBusTags.MQTT_RIDE_CANCEL:
                //乘客取消订单
                break;
            case EventBusTags.MQTT_RIDE_STATE:
                //正常结束订单
                break;
            case EventBusTags.MQTT_RIDE_PAYMENT:
                MqttEntity.Payment payment = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().fromJson(msg.obj.toString(), MqttEntity.Payment.class);
                // Gson's fromJson returns null for empty JSON input, and this check skips the
                // announcement in that case.
                if (payment != null) {
                    // Only two cases are spoken: an online fee payment, and a cancel-type payment
                    // through any channel. Any other type or channel stays silent.
                    if (payment.type == EnumEntity.PayType.fee && payment.through == EnumEntity.PayThrough.online) {
                        BaiDuTTSUtil.stop();
                        BaiDuTTSUtil.speak("收到尾号" + LocalUtil.numToChinese(payment.mobile) + "的用户付款" + payment.price + "元");
                    } else if (payment.type == EnumEntity.PayType.cancel) {
                        BaiDuTTSUtil.stop();
                        BaiDuTTSUtil.speak("收到尾号" + LocalUtil.numToChinese(payment.mobile) + "的用户支付空驶费" + payment.price + "元");
                    }
                }
                break;
            case EventBusTags.PUSH_NEW_CALL:
                if (!isRiding) {
                    Call call = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson().fromJson(msg.obj.toString(), Call.class);
                    // Unlike the MQTT path, the push path stores msg.arg2 in SP_NOTIFY keyed by
                    // the ride id, and also passes it as the NotifyId extra. For example, ride 42
                    // with arg2 7 stores "42" with the value 7.
                    SPUtils.getInstance(EventBusTags.SP_NOTIFY, 0).put(String.valueOf(call.rideId), msg.arg2);
                    Timber.w(String.valueOf(call.rideId));
                    MqttClientUtil.subcribeTopic(MqttClientUtil.RIDE(call.rideId));
                    Intent intent = new Intent(Utils.getApp(), GetRideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(EventBusTags.NEW_CALL, call);
                    intent.putExtra(EventBusTags.CALL_BUNDLE, bundle);
                    intent.putExtra(EventBusTags.NotifyId, msg.arg2);
                    ArmsUtils.startActivity(intent);
                }
                break;
            case EventBusTags.PUSH_RIDE_CANCEL:
                //乘客取消订单
                break;
            case EventBusTags.PUSH_RIDE_STATE:
                //正常结束订单
                break;
            // Both push payment codes fall through to one break, so push payments give no spoken
            // announcement; only MQTT_RIDE_PAYMENT speaks.
            case EventBusTags.PUSH_RIDE_PAYMENT:
            case EventBusTags.PUSH_RIDE_PAYRESET:
                break;
            case EventBusTags.PUSH_SOPHIX:
                SophixManager.getInstance().queryAndLoadNewPatch();
                break;
            case EventBusTags.REQUEST_PERMISSION_FAILURE:
                //没有请求到需要的权限
                view.showMessage("需要的权限被拒绝");
                break;
            case EventBusTags.REQUEST_PERMISSION_FAILURE_WITH_NEVER_ASK:
                view.showMessage("需要的权限被拒绝，请到设置里赋予相应的权限");
                break;
            // Each network-error case hides the loading indicator before showing its text.
            case EventBusTags.NO_CONNECT:
                view.hideLoading();
                view.showMessage("网络不可用,请检查网络");
                break;
            case EventBusTags.UNKNOWN_ERROR:
                view.hideLoading();
                view.showMessage("未知错误");
                break;
            case EventBusTags.CONNECT_ERROR:
                view.hideLoading();
                view.showMessage("链接不到服务器");
                break;
            case EventBusTags.SOCKET_TIME_OUT:
                view.hideLoading();
                view.showMessage("当前网络不稳定");
                break;
            case EventBusTags.HTTP_ERROR_CODE:
                // Maps five HTTP statuses from msg.arg1 to fixed texts. Any other status, for
                // example 502, shows msg.obj's text, so obj must be non-null for those statuses.
                switch (msg.arg1) {
                    //请求被重定向
                    case 307:
                        errorMsg = "请求被重定向到其他页面";
                        break;
                    //请求被服务器拒绝
                    case 403:
                        errorMsg = "请求被服务器拒绝";
                        break;
                    //身份验证不通过
                    case 401:
                        errorMsg = "身份验证不通过";
                        break;
                    //请求地址不存在
                    case 404:
                        errorMsg = "请求地址不存在";
                        break;
                    //服务器发生错误
                    case 500:
                        errorMsg = "服务器发生错误";
                        break;
                    default:
                        errorMsg = msg.obj.toString();
                }
                view.hideLoading();
                view.showMessage(errorMsg);
                break;
        }
    }

    /**
     * 释放对 view 的引用
     */
    public void cleanView() {
        Timber.w("cleanView");
        // After this, only the cases that don't use the view (exit, new calls, payments, patch)
        // can be handled.
        this.view = null;
    }

}
