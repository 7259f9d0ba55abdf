/*
 * Stand-in for the Alibaba Cloud push SDK, written from this app's calls: the receiver the app
 * extends to get pushes. There is no push cloud; a push is delivered by sending this receiver a
 * broadcast (from a test or the backend stand-in):
 *
 *   ACTION_RECEIVE  "com.alibaba.sdk.android.push.RECEIVE"
 *       EXTRA_TYPE "type": TYPE_NOTIFICATION "notification" (the default) or TYPE_MESSAGE "message".
 *       A notification carries EXTRA_TITLE "title", EXTRA_SUMMARY "summary", EXTRA_EXTRA_MAP
 *       "extraMap" (a JSON object string of string values, e.g. {"category":"call","data":"..."})
 *       and optionally EXTRA_MESSAGE_ID "messageId". The receiver shows a system notification
 *       (channel "alicloud_push") under a new id, puts that id into the map as
 *       "_ALIYUN_NOTIFICATION_ID_" (unless the map has one) and calls
 *       onNotification(context, title, summary, map). Tapping the notification sends
 *       ACTION_NOTIFICATION_OPENED, dismissing it sends ACTION_NOTIFICATION_REMOVED.
 *       A message carries "messageId", "title" and EXTRA_CONTENT "content" and is handed to
 *       onMessage(context, CPushMessage).
 *   ACTION_NOTIFICATION_OPENED  "com.alibaba.push2.action.NOTIFICATION_OPENED"
 *       "title", "summary", "extraMap" -> onNotificationOpened(context, title, summary, extraMap JSON)
 *   ACTION_NOTIFICATION_REMOVED "com.alibaba.push2.action.NOTIFICATION_REMOVED"
 *       "messageId" -> onNotificationRemoved(context, messageId)
 *
 * The broadcast reaches the app's subclass when it is sent to that class explicitly
 * (Intent.setClass) or through the manifest's intent-filters for these actions.
 */
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_MESSAGE = "message";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    public static final String EXTRA_CONTENT = "content";

    /** Key of the shown notification's id in the extras map. */
    public static final String KEY_NOTIFICATION_ID = "_ALIYUN_NOTIFICATION_ID_";

    static final String NOTIFICATION_CHANNEL_ID = "alicloud_push";
    private static final Random NOTIFICATION_IDS = new Random();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        String title = intent.getStringExtra(EXTRA_TITLE);
        switch (action) {
            case ACTION_RECEIVE:
                if (TYPE_MESSAGE.equals(intent.getStringExtra(EXTRA_TYPE))) {
                    onMessage(context, new CPushMessage(messageId, title, intent.getStringExtra(EXTRA_CONTENT)));
                    break;
                }
                String summary = intent.getStringExtra(EXTRA_SUMMARY);
                Map<String, String> extraMap = parseExtraMap(intent.getStringExtra(EXTRA_EXTRA_MAP));
                if (messageId == null) {
                    messageId = UUID.randomUUID().toString();
                }
                if (!extraMap.containsKey(KEY_NOTIFICATION_ID)) {
                    extraMap.put(KEY_NOTIFICATION_ID, String.valueOf(NOTIFICATION_IDS.nextInt(Integer.MAX_VALUE - 1) + 1));
                }
                showNotification(context, messageId, title, summary, extraMap);
                onNotification(context, title, summary, extraMap);
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(context, title, intent.getStringExtra(EXTRA_SUMMARY), intent.getStringExtra(EXTRA_EXTRA_MAP));
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, messageId);
                break;
            default:
                break;
        }
    }

    /** A notification push arrived; it is already shown under extraMap's notification id. */
    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    /** A pass-through message arrived. */
    public abstract void onMessage(Context context, CPushMessage message);

    /** The user tapped a shown notification; extraMap is the JSON of its extras. */
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    /** The user dismissed a shown notification. */
    protected void onNotificationRemoved(Context context, String messageId) {
    }

    /** Not delivered by the stand-in: its notifications are always shown. */
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    /** Not delivered by the stand-in: its notifications always open through onNotificationOpened. */
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    private static Map<String, String> parseExtraMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.isNull(key) ? null : object.get(key).toString());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("extraMap is not a JSON object: " + json, e);
        }
        return map;
    }

    private void showNotification(Context context, String messageId, String title, String summary, Map<String, String> extraMap) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = Integer.parseInt(extraMap.get(KEY_NOTIFICATION_ID));
        String extraJson = new JSONObject(extraMap).toString();

        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setClass(context, getClass())
                .putExtra(EXTRA_MESSAGE_ID, messageId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SUMMARY, summary)
                .putExtra(EXTRA_EXTRA_MAP, extraJson);
        Intent removed = new Intent(ACTION_NOTIFICATION_REMOVED).setClass(context, getClass())
                .putExtra(EXTRA_MESSAGE_ID, messageId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, "推送通知", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(summary)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, notificationId, opened, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, notificationId, removed, flags));
        manager.notify(notificationId, builder.build());
    }
}
