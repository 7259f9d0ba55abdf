/*
 * Stand-in for the Alibaba Cloud Sophix hot-fix SDK, written from this app's calls. There is no
 * patch server here and the app runs unpatched, so a query finds no new patch and loads nothing.
 */
package com.taobao.sophix;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
