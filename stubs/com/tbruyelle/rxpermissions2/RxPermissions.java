/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2), written from this app's calls
 * (and those of the arms framework stand-in's PermissionUtil). It asks the platform for each
 * permission's state (ContextCompat.checkSelfPermission and
 * ActivityCompat.shouldShowRequestPermissionRationale, so Robolectric's ShadowApplication
 * grantPermissions/denyPermissions decide the answer); it shows no system request dialog of its
 * own.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Always true before Android 6, where permissions are granted at install. */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in order, with its state at the time of subscription. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions)
                .map(name -> {
                    boolean granted = isGranted(name);
                    boolean showRationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                    return new Permission(name, granted, showRationale);
                });
    }
}
