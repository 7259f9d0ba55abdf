/*
 * Stand-in for the AMap (Gaode) navigation SDK's component pages, written from this app's calls:
 * the travel mode of AmapNaviParams.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
