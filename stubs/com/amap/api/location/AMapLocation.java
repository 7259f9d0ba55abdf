/*
 * Stand-in for the AMap (Gaode) location SDK, written from this app's calls: a platform
 * android.location.Location with the AMap error code, error text, location type, POI name and city.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;

    /** errorCode 0 means a good fix. */
    static final int ERROR_CODE_NONE = 0;
    /** The platform refused location updates (no location permission). */
    static final int ERROR_CODE_NO_PERMISSION = 12;

    private int errorCode = ERROR_CODE_NONE;
    private String errorInfo = "success";
    private int locationType;
    private String poiName;
    private String city;

    /** A fix copied from the platform location. */
    AMapLocation(Location location) {
        super(location);
    }

    /** A failed location attempt from the named provider. */
    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getPoiName() {
        return poiName;
    }

    void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }
}
