/*
 * Stand-in for the Tencent X5 web core SDK (TBS), written from this app's calls. There is no X5
 * core to download or load here, so the app's web views stay on the system WebView: start-up
 * finishes at once (on the main looper) and reports that the X5 view is not available.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5 whether web views will use the X5 core (never, here) */
        void onViewInitFinished(boolean isX5);
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }
}
