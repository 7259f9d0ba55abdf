/*
 * Stand-in for the AMap (Gaode) navigation SDK, written from this app's calls: what is left of the
 * route being navigated, as AMapNavi computes it.
 */
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;

    /**
     * @param pathRetainDistance metres left to the destination
     * @param pathRetainTime     seconds left to the destination
     */
    public NaviInfo(int pathRetainDistance, int pathRetainTime) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }
}
