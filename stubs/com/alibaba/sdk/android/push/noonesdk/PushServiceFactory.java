/*
 * Stand-in for the Alibaba Cloud push SDK, written from this app's calls. There is no push cloud
 * here: register gives the device a local id (a random UUID made once and kept in the app's
 * SharedPreferences file "alicloud_push", key "deviceId") and reports success on the main looper.
 * Pushes reach the app as broadcasts to its MessageReceiver (see MessageReceiver for the action
 * and extras names).
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * init and register both point one shared service at the application context, whose preferences
 * hold the device id and the channel flag; getDeviceId gives null and turnOnPushChannel posts a
 * NOT_INITIALIZED failure until one of them has run, and every callback is posted to the main
 * looper.
 */
public final class PushServiceFactory {
    static final String PREFERENCES_NAME = "alicloud_push";
    static final String KEY_DEVICE_ID = "deviceId";
    static final String KEY_PUSH_CHANNEL_ON = "pushChannelOn";

    private static final LocalCloudPushService SERVICE = new LocalCloudPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.attach(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalCloudPushService implements CloudPushService {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private Context context;

        synchronized void attach(Context context) {
            Context application = context.getApplicationContext();
            this.context = application != null ? application : context;
        }

        private synchronized SharedPreferences preferences() {
            return context == null ? null : context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }

        @Override
        public String getDeviceId() {
            SharedPreferences preferences = preferences();
            return preferences == null ? null : preferences.getString(KEY_DEVICE_ID, null);
        }

        @Override
        public void register(Context context, final CommonCallback callback) {
            attach(context);
            final String deviceId;
            synchronized (this) {
                SharedPreferences preferences = preferences();
                String stored = preferences.getString(KEY_DEVICE_ID, null);
                if (stored == null) {
                    stored = UUID.randomUUID().toString().replace("-", "");
                    preferences.edit().putString(KEY_DEVICE_ID, stored).apply();
                }
                deviceId = stored;
            }
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onSuccess(deviceId);
                }
            });
        }

        @Override
        public void turnOnPushChannel(final CommonCallback callback) {
            final SharedPreferences preferences = preferences();
            if (preferences == null) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called");
                    }
                });
                return;
            }
            preferences.edit().putBoolean(KEY_PUSH_CHANNEL_ON, true).apply();
            final String deviceId = getDeviceId();
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onSuccess(deviceId);
                }
            });
        }
    }
}
