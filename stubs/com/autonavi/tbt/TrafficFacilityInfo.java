/*
 * Stand-in for the AMap (Gaode) navigation SDK's com.autonavi.tbt package, written from this
 * app's calls: only a parameter type of an AMapNaviListener callback that the stand-in navigator
 * never reports.
 */
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
