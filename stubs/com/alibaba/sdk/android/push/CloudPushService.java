/*
 * Stand-in for the Alibaba Cloud push SDK, written from this app's calls: the push service that
 * PushServiceFactory hands out.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** The device id push messages are addressed to, or null before the device has one. */
    String getDeviceId();

    void register(Context context, CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);
}
