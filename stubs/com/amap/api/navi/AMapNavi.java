/*
 * Stand-in for the AMap (Gaode) navigation SDK, written from this app's calls. A navigation device
 * stand-in without map data: one navigator per process (getInstance), which reports
 * onInitNaviSuccess to its listeners once started, calculates a drive route as the straight lines
 * between the given points, and in GPS navigation follows the platform's GPS fixes
 * (android.location.LocationManager, so Robolectric's ShadowLocationManager can feed it) to
 * report the distance and time left. All callbacks arrive on the main looper.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    /** Navigation that follows the device's GPS fixes. */
    public static final int GPSNaviMode = 1;

    /** Route calculation error: the start point is unknown (0,0, i.e. no location fix yet). */
    static final int ERROR_START_POINT_UNKNOWN = 3;
    /** Average driving speed the stand-in assumes to turn distance left into time left. */
    static final double AVERAGE_SPEED_METERS_PER_SECOND = 30 / 3.6;
    /** A way point counts as passed once a GPS fix comes this close to it. */
    static final double WAY_POINT_REACHED_METERS = 50;
    private static final double EARTH_RADIUS_METERS = 6371000;

    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LocationManager locationManager;
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private boolean initialized = false;
    private boolean destroyed = false;
    private boolean navigating = false;
    /** The calculated route: start, way points, end. */
    private List<NaviLatLng> route;
    /** Index of the route point the car is heading for. */
    private int nextPointIndex;
    /** Where the car was last seen; the route start until a GPS fix arrives. */
    private NaviLatLng carPosition;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onGpsFix(location);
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

    private AMapNavi(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The engine counts as started on the next turn of the main looper; listeners added by
        // then hear onInitNaviSuccess.
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            initialized = true;
            for (AMapNaviListener listener : listeners) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            Context application = context.getApplicationContext();
            instance = new AMapNavi(application != null ? application : context);
        }
        return instance;
    }

    /** The navigator that views draw, or null when none is running. */
    static synchronized AMapNavi current() {
        return instance;
    }

    /**
     * A listener added after the engine started is told so on its own, so every listener hears
     * onInitNaviSuccess once.
     */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (initialized) {
            mainHandler.post(() -> {
                if (!destroyed && listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            });
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * The stand-in's own strategy number: one bit per preference, in argument order. A
     * straight-line route looks the same under every strategy.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        int strategy = 0;
        if (avoidCongestion) strategy |= 1;
        if (avoidHighway) strategy |= 1 << 1;
        if (avoidCost) strategy |= 1 << 2;
        if (prioritiseHighway) strategy |= 1 << 3;
        if (multipleRoute) strategy |= 1 << 4;
        return strategy;
    }

    /**
     * Plans start -> way points -> end as straight lines and reports the result to the listeners.
     * Returns false (and reports nothing) when there is no start or end point to plan with.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (destroyed || from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        NaviLatLng start = from.get(0);
        if (start.getLatitude() == 0 && start.getLongitude() == 0) {
            reportRouteResult(false, ERROR_START_POINT_UNKNOWN);
            return true;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(start);
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        route = Collections.unmodifiableList(points);
        nextPointIndex = 1;
        carPosition = start;
        AMapNaviView.redrawAll();
        reportRouteResult(true, 0);
        return true;
    }

    /**
     * Starts following the calculated route with GPS fixes. Returns false without a route, or
     * for any mode other than GPSNaviMode.
     */
    public boolean startNavi(final int naviMode) {
        if (destroyed || route == null || naviMode != GPSNaviMode) {
            return false;
        }
        navigating = true;
        final boolean gpsAvailable = requestGpsFixes();
        final NaviInfo info = naviInfoFrom(carPosition);
        mainHandler.post(() -> {
            if (!navigating) {
                return;
            }
            for (AMapNaviListener listener : listeners) {
                listener.onStartNavi(naviMode);
                if (!gpsAvailable) {
                    listener.onGpsOpenStatus(false);
                }
                listener.onNaviInfoUpdate(info);
            }
        });
        return true;
    }

    /** Stops following GPS fixes; the route stays for the next startNavi. */
    public void stopNavi() {
        navigating = false;
        locationManager.removeUpdates(gpsListener);
    }

    /** Ends this navigator: the next getInstance starts a new one. */
    public void destroy() {
        stopNavi();
        destroyed = true;
        listeners.clear();
        route = null;
        carPosition = null;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
        AMapNaviView.redrawAll();
    }

    /** The calculated route, or null; read by AMapNaviView. */
    List<NaviLatLng> getRoute() {
        return route;
    }

    /** The car's last known position on the route, or null; read by AMapNaviView. */
    NaviLatLng getCarPosition() {
        return carPosition;
    }

    private boolean requestGpsFixes() {
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, gpsListener, Looper.getMainLooper());
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    private void onGpsFix(Location fix) {
        if (!navigating || route == null) {
            return;
        }
        carPosition = new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        while (nextPointIndex < route.size() - 1
                && distanceMeters(carPosition, route.get(nextPointIndex)) < WAY_POINT_REACHED_METERS) {
            nextPointIndex++;
        }
        AMapNaviView.redrawAll();
        NaviInfo info = naviInfoFrom(carPosition);
        for (AMapNaviListener listener : listeners) {
            listener.onNaviInfoUpdate(info);
        }
    }

    /** Distance from the position to the next route point, then along the rest of the route. */
    private NaviInfo naviInfoFrom(NaviLatLng position) {
        double meters = distanceMeters(position, route.get(nextPointIndex));
        for (int i = nextPointIndex; i < route.size() - 1; i++) {
            meters += distanceMeters(route.get(i), route.get(i + 1));
        }
        int retainDistance = (int) Math.round(meters);
        int retainTime = (int) Math.round(meters / AVERAGE_SPEED_METERS_PER_SECOND);
        return new NaviInfo(retainDistance, retainTime);
    }

    private void reportRouteResult(final boolean success, final int errorCode) {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            AMapCalcRouteResult result = new AMapCalcRouteResult(errorCode);
            for (AMapNaviListener listener : listeners) {
                if (success) {
                    listener.onCalculateRouteSuccess(result);
                } else {
                    listener.onCalculateRouteFailure(result);
                }
            }
        });
    }

    /** Great-circle distance in metres. */
    static double distanceMeters(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
