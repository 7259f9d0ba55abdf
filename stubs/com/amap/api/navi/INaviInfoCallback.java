/*
 * Stand-in for the AMap (Gaode) navigation SDK's component pages, written from this app's calls:
 * the callback of AmapNaviPage; the app passes none, so it declares no methods.
 */
package com.amap.api.navi;

public interface INaviInfoCallback {
}
