/*
 * Stand-in for the Baidu navigation SDK, written from this app's calls: the turn-by-turn guide
 * page, driven by its activity's life cycle.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

public interface IBNRouteGuideManager {
    View onCreate(Activity activity, BNGuideConfig config);

    void setNaviListener(IBNaviListener listener);

    void resetEndNodeInNavi(BNRoutePlanNode endNode);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(boolean isNaviEnd);

    void onBackPressed(boolean isFromRoute, boolean needDialog);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
