/*
 * Stand-in for the AMap (Gaode) navigation SDK, written from this app's calls: display options of
 * AMapNaviView. The stand-in view uses the car bitmap and the auto-draw-route flag; the other
 * settings are kept but have nothing to act on in a view that only draws the route line.
 */
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {
    boolean settingMenuEnabled = true;
    boolean naviNight = false;
    boolean trafficInfoUpdateEnabled = true;
    boolean cameraInfoUpdateEnabled = true;
    boolean screenAlwaysBright = true;
    boolean trafficBarEnabled = true;
    boolean layoutVisible = true;
    Bitmap carBitmap;
    boolean autoDrawRoute = true;
    boolean autoChangeZoom = true;
    boolean autoLockCar = true;
    int leaderLineColor = -1;
    int zoom = 18;
    int tilt = 0;
    double pointToCenterX = 0.5;
    double pointToCenterY = 0.5;

    public void setSettingMenuEnabled(boolean enabled) {
        this.settingMenuEnabled = enabled;
    }

    public void setNaviNight(boolean naviNight) {
        this.naviNight = naviNight;
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
        this.trafficInfoUpdateEnabled = enabled;
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
        this.cameraInfoUpdateEnabled = enabled;
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        this.trafficBarEnabled = enabled;
    }

    public void setLayoutVisible(boolean layoutVisible) {
        this.layoutVisible = layoutVisible;
    }

    /** Drawn at the car's position on the route. */
    public void setCarBitmap(Bitmap carBitmap) {
        this.carBitmap = carBitmap;
    }

    /** Whether the view draws the route the navigator calculated. */
    public void setAutoDrawRoute(boolean autoDrawRoute) {
        this.autoDrawRoute = autoDrawRoute;
    }

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        this.autoChangeZoom = autoChangeZoom;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }

    public void setLeaderLineEnabled(int color) {
        this.leaderLineColor = color;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public void setPointToCenter(double x, double y) {
        this.pointToCenterX = x;
        this.pointToCenterY = y;
    }
}
