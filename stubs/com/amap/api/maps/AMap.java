/*
 * Stand-in for the AMap (Gaode) 3D map SDK, written from this app's calls: the map object of a
 * map view, here only its tap listener. The view that owns the map reports taps through
 * performMapClick.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private OnMapClickListener onMapClickListener;

    /** Replaces any listener set before. */
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /** Called by the owning map view with the map position under a tap. */
    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }
}
