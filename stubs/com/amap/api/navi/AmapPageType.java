/*
 * Stand-in for the AMap (Gaode) navigation SDK's component pages, written from this app's calls:
 * which page AmapNaviPage opens.
 */
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE
}
