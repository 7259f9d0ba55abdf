/*
 * Stand-in for the Alibaba Cloud push SDK (its huawei package), written from this app's calls:
 * registration of Huawei's push channel. The stand-in has no vendor channels; every push comes
 * through its one broadcast channel (MessageReceiver), so there is nothing to register.
 */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
