/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2), written from this app's calls
 * (and those of the arms framework stand-in's PermissionUtil): the state of one permission.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
