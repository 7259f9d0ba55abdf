/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing), written from this app's calls. The library
 * measures the screen here for its scanner page; the stand-in has no scanner page, so there is
 * nothing to measure.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public final class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
