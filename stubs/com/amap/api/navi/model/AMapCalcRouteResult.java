/*
 * Stand-in for the AMap (Gaode) navigation SDK, written from this app's calls: the outcome of a
 * route calculation. Error code 0 is success; 3 means the start point is unknown (no location
 * fix).
 */
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;

    public AMapCalcRouteResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
