/*
 * Stand-in for the Tencent Bugly crash-report SDK, written from this app's calls. There is no
 * crash server here: initCrashReport records that crash reporting was set up (isInitialized) and
 * uploads nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private static volatile boolean initialized = false;

    private CrashReport() {
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        /** Whether this process would upload crash reports. */
        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        initialized = true;
    }

    /** True once initCrashReport has run in this process. */
    public static boolean isInitialized() {
        return initialized;
    }
}
