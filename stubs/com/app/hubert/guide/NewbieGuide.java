/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), written from this app's calls: a first-use
 * guide laid over an activity. Entry point.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
