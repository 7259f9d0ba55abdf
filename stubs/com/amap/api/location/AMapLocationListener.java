/*
 * Stand-in for the AMap (Gaode) location SDK, written from this app's calls: the callback that
 * AMapLocationClient delivers each fix to.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
