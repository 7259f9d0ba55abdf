/*
 * Stand-in for the Alibaba Cloud push SDK, written from this app's calls: the result callback of
 * CloudPushService requests.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
