/*
 * Turns Aliyun push callbacks into bus messages for the rest of the app. When a notification
 * arrives or is tapped, the receiver reads the category and data from its extras and maps the
 * category to an EventBusTags value. It puts the data in obj and posts the Message through
 * AppManager. On arrival, every category except "call" also cancels the shown notification, so
 * only new-order alerts stay in the tray. The other callbacks are empty, so those events are
 * dropped.
 */
package com.norsaza.driver.app.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Message;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.Map;

import timber.log.Timber;

public class AliPushMessageReceiver extends MessageReceiver {
    /**
     * 推送通知的回调方法
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Timber.e("Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        // extraMap is dereferenced without a null check. A missing "data" key leaves obj null.
        String data = extraMap.get("data");
        String category = extraMap.get("category");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Message message = new Message();
        message.obj = data;
        // arg2 carries the notification id so subscribers can match or cancel it. A missing or
        // non-numeric id makes parseInt throw NumberFormatException, so no message is posted.
        message.arg2 = Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_"));
        Timber.e("notification message: %s", data);
        // A missing category is handled like an unknown one.
        switch (category == null ? "" : category) {
            case "ride":
                // 派单
                manager.cancel(Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_")));
                message.what = EventBusTags.PUSH_RIDE_STATE;
                break;
            case "payment":
                // 补贴订单到账
                manager.cancel(Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_")));
                message.what = EventBusTags.PUSH_RIDE_PAYMENT;
                break;
            case "payset":
                // 订单结算
                manager.cancel(Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_")));
                message.what = EventBusTags.PUSH_RIDE_PAYRESET;
                break;
            case "cancel":
                // 取消派单
                manager.cancel(Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_")));
                message.what = EventBusTags.PUSH_RIDE_CANCEL;
                break;
            case "call":
                // 接收到新订单，保留通知
                message.what = EventBusTags.PUSH_NEW_CALL;
                break;
            case "sophix":
                // 补丁推送
                manager.cancel(Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_")));
                message.what = EventBusTags.PUSH_SOPHIX;
                break;
            default:
                // 取消当前通知
                manager.cancel(Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_")));
                break;
        }
        // A message is posted for every category, including unknown ones, which arrive with what =
        // 0.
        AppManager.post(message);
    }

    /**
     * 应用在前台不弹通知的回调方法
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     * @param openType
     * @param openActivity
     * @param openUrl
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    /**
     * 无动作通知点击回调。当在后台或阿里云控制台指定的通知动作为无逻辑跳转时,通知点击回调为onNotificationClickedWithNoAction而不是onNotificationOpened
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    /**
     * 处理推送通知的点击事件
     *
     * @param context
     * @param title
     * @param summary
     * @param extraString
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraString) {
        Timber.e(extraString);
        // The extra string is parsed with the app-wide Gson; empty JSON leaves extraMap null and
        // the tap is ignored, malformed JSON throws.
        OtherEntity.AliPushExtraMap extraMap = ArmsUtils.obtainAppComponentFromContext(context).gson().fromJson(extraString, OtherEntity.AliPushExtraMap.class);
        if (extraMap == null) {
            return;
        }
        Timber.e(extraMap.data);
        Message message = new Message();
        // The tap path sets no arg2, so subscribers cannot take a notification id from this
        // message.
        message.obj = extraMap.data;
        // This uses the same category-to-tag mapping as onNotification but cancels nothing,
        // because a tapped notification is already being handled.
        switch (extraMap.category == null ? "" : extraMap.category) {
            case "ride":
                // 派单
                message.what = EventBusTags.PUSH_RIDE_STATE;
                break;
            case "payment":
                // 补贴订单到账
                message.what = EventBusTags.PUSH_RIDE_PAYMENT;
                break;
            case "payset":
                // 订单结算
                message.what = EventBusTags.PUSH_RIDE_PAYRESET;
                break;
            case "cancel":
                // 取消派单
                message.what = EventBusTags.PUSH_RIDE_CANCEL;
                break;
            case "call":
                // 接收到新订单
                message.what = EventBusTags.PUSH_NEW_CALL;
                break;
            case "sophix":
                // 补丁推送
                message.what = EventBusTags.PUSH_SOPHIX;
                break;
            default:
                break;
        }
        // An unrecognised category is still posted, with what left at 0.
        AppManager.post(message);
    }

    /**
     * 删除通知的回调方法
     * @param context
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
    }

    /**
     * 推送消息的回调方法
     *
     * @param context
     * @param cPushMessage
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
    }
}
