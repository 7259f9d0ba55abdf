/*
 * Stand-in for the Alibaba Cloud push SDK, written from this app's calls: registration of a phone
 * maker's own push channel. The stand-in has no vendor channels; every push comes through its one
 * broadcast channel (MessageReceiver), so there is nothing to register.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class OppoRegister {

    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
