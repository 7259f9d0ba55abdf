/*
 * Stand-in for EasyFloat 1.x (com.lzf.easyfloat), written from this app's calls: the "draw over
 * other apps" permission, as the platform reports it (Settings.canDrawOverlays; Robolectric's
 * ShadowSettings.setCanDrawOverlays feeds it). requestPermission opens no settings page; it
 * reports the current state on the main looper.
 */
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Always true before Android 6, where the permission is granted at install. */
    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestPermission(final Activity activity, final OnPermissionResult onPermissionResult) {
        new Handler(Looper.getMainLooper()).post(() -> onPermissionResult.permissionResult(checkPermission(activity)));
    }
}
