/*
 * Stand-in for the MobTech MobSDK (SMS verification / sharing), written from this app's calls.
 * There is no MobTech service here; initialising it has nothing to set up.
 */
package com.mob;

import android.content.Context;

public final class MobSDK {

    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
    }
}
