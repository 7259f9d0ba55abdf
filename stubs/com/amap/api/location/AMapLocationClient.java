/*
 * Stand-in for the AMap (Gaode) location SDK, written from this app's calls. A device stand-in:
 * it locates through the platform android.location.LocationManager (GPS_PROVIDER, at the
 * option's interval, on the main looper) and hands every platform fix to the listener as an
 * AMapLocation with errorCode 0, so Robolectric's ShadowLocationManager can feed it
 * (setProviderEnabled / simulateLocation). With setNeedAddress(true) the POI name and city come
 * from the platform Geocoder (ShadowGeocoder.setFromLocation under Robolectric).
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean locating = false;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Takes effect at the next startLocation. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Starts (or restarts) GPS updates. With the location cache on, the platform's last known fix
     * is delivered first; in one-shot mode that fix ends the request unless the latest fix was
     * asked for.
     */
    public void startLocation() {
        locating = true;
        try {
            if (option.locationCacheEnable && !(option.onceLocation && option.onceLocationLatest)) {
                final Location cached = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (cached != null) {
                    mainHandler.post(() -> deliver(cached));
                    if (option.onceLocation) {
                        return;
                    }
                }
            }
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0f,
                    platformListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            locating = false;
            final AMapLocation failure = new AMapLocation(LocationManager.GPS_PROVIDER,
                    AMapLocation.ERROR_CODE_NO_PERMISSION, "缺少定位权限: " + e.getMessage());
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onLocationChanged(failure);
                }
            });
        }
    }

    public void stopLocation() {
        locating = false;
        locationManager.removeUpdates(platformListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        if (!locating) {
            return;
        }
        if (option.onceLocation) {
            stopLocation();
        }
        AMapLocation location = new AMapLocation(fix);
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        if (option.needAddress) {
            Address address = addressOf(fix);
            location.setPoiName(address == null ? null : address.getFeatureName());
            location.setCity(address == null ? null : address.getLocality());
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    /** The platform Geocoder's address for the fix, or null when it knows none. */
    private Address addressOf(Location fix) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0);
        } catch (IOException e) {
            return null;
        }
    }
}
