/*
 * Stand-in for the AMap (Gaode) location SDK, written from this app's calls: the options that
 * AMapLocationClient reads when it starts locating.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    /** Deliver the platform's last known fix first when locating starts. */
    boolean locationCacheEnable = true;
    boolean gpsFirst = false;
    /** Milliseconds between fixes in continuous mode. */
    long interval = 2000;
    /** Look up the place name of each fix with the platform Geocoder. */
    boolean needAddress = true;
    /** Deliver one fix and stop. */
    boolean onceLocation = false;
    /** In one-shot mode, wait for a fresh fix instead of taking the cached one. */
    boolean onceLocationLatest = false;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }

    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }
}
