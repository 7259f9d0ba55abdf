/*
 * Stand-in for the AMap (Gaode) map SDK, written from this app's calls: a point of interest, used
 * only as a parameter type of AmapNaviParams.
 */
package com.amap.api.maps.model;

public class Poi {
}
