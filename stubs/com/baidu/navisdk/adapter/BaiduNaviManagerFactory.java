/*
 * Stand-in for the Baidu navigation SDK, written from this app's calls. There is no navigation
 * engine or map data here: init reports initStart, a passed key check (onAuthResult 0) and
 * initSuccess on the main looper; the device id (CUID) is a random UUID made once and kept in the
 * app's SharedPreferences file "baidu_navi"; the TTS manager keeps the app's speech callback; the
 * route guide shows an empty view, calculates and speaks nothing, and ends (onNaviGuideEnd) when
 * its page is left with back.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

import java.util.UUID;

public final class BaiduNaviManagerFactory {
    static final String PREFERENCES_NAME = "baidu_navi";
    static final String KEY_CUID = "cuid";

    private static final NaviManager NAVI_MANAGER = new NaviManager();
    private static final TTSManager TTS_MANAGER = new TTSManager();
    private static final RouteGuideManager ROUTE_GUIDE_MANAGER = new RouteGuideManager();
    private static final ProfessionalNaviSettingManager SETTING_MANAGER = new ProfessionalNaviSettingManager();

    private BaiduNaviManagerFactory() {
    }

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    public static IBNProfessionalNaviSettingManager getProfessionalNaviSettingManager() {
        return SETTING_MANAGER;
    }

    private static final class NaviManager implements IBaiduNaviManager {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile boolean outLog = false;
        private volatile Context context;

        @Override
        public void enableOutLog(boolean enable) {
            // Only stored here and never read, while the SDK switches its own log output with it.
            outLog = enable;
        }

        @Override
        public void init(Context context, String sdcardRootPath, String appFolderName, final INaviInitListener listener) {
            // sdcardRootPath and appFolderName are ignored, though the SDK keeps its data under
            // them, and initFailed is never reported.
            Context application = context.getApplicationContext();
            this.context = application != null ? application : context;
            mainHandler.post(() -> {
                listener.initStart();
                listener.onAuthResult(0, "");
                listener.initSuccess();
            });
        }

        @Override
        public synchronized String getCUID() {
            if (context == null) {
                return null;
            }
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            String cuid = preferences.getString(KEY_CUID, null);
            if (cuid == null) {
                cuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                preferences.edit().putString(KEY_CUID, cuid).apply();
            }
            return cuid;
        }
    }

    private static final class TTSManager implements IBNTTSManager {
        private volatile IBNOuterTTSPlayerCallback callback;

        @Override
        public void initTTS(IBNOuterTTSPlayerCallback callback) {
            this.callback = callback;
        }
    }

    private static final class ProfessionalNaviSettingManager implements IBNProfessionalNaviSettingManager {
        private volatile boolean showMainAuxiliaryOrBridge = false;

        @Override
        public void setShowMainAuxiliaryOrBridge(boolean show) {
            showMainAuxiliaryOrBridge = show;
        }
    }

    private static final class RouteGuideManager implements IBNRouteGuideManager {
        private IBNaviListener listener;
        private BNRoutePlanNode endNode;

        @Override
        public View onCreate(Activity activity, BNGuideConfig config) {
            // The config and its params are ignored here, while the SDK builds its guide page from
            // them.
            return new FrameLayout(activity);
        }

        @Override
        public void setNaviListener(IBNaviListener listener) {
            this.listener = listener;
        }

        @Override
        public void resetEndNodeInNavi(BNRoutePlanNode endNode) {
            this.endNode = endNode;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy(boolean isNaviEnd) {
            listener = null;
            endNode = null;
        }

        /** Leaving the guide page ends the guide. */
        @Override
        public void onBackPressed(boolean isFromRoute, boolean needDialog) {
            // isFromRoute and needDialog are ignored, so the end is reported at once with no
            // confirmation dialog, unlike the SDK; after onDestroy has cleared the listener
            // nothing is reported.
            if (listener != null) {
                listener.onNaviGuideEnd();
            }
        }

        /** The guide consumes no keys. */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }
}
