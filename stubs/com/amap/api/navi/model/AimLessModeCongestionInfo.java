/*
 * Stand-in for the AMap (Gaode) navigation SDK, written from this app's calls: AimLessModeCongestionInfo is only a
 * parameter type of AMapNaviListener callbacks that the stand-in navigator never reports.
 */
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
