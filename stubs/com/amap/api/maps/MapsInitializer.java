/*
 * Stand-in for the AMap (Gaode) 3D map SDK, written from this app's calls: map start-up and the
 * privacy-consent flags. The stand-in has no map engine to start or key to check, so these calls
 * have nothing to do.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) throws RemoteException {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }
}
