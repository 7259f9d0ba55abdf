/*
 * Stand-in for the AMap (Gaode) navigation SDK's component pages, written from this app's calls.
 * The vendor's route-planning page is part of its SDK and has no counterpart here: the stand-in
 * has no page to open, so showRouteActivity shows nothing.
 */
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
    }
}
