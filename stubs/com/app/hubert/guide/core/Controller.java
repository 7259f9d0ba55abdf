/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), written from this app's calls: a running guide.
 * It lays its pages, one at a time, over the activity's content view and takes them away again
 * with remove() or after the last page.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

public class Controller {
    static final String PREFERENCES_NAME = "NewbieGuide";

    private final Builder builder;
    private int pageIndex = -1;
    private View pageView;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences shown = builder.activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && builder.label != null && shown.getBoolean(builder.label, false)) {
            return;
        }
        if (builder.label != null) {
            shown.edit().putBoolean(builder.label, true).apply();
        }
        showNextPage();
    }

    /** Shows the following page, or removes the guide after the last one. */
    public void showNextPage() {
        detachPage();
        pageIndex++;
        if (pageIndex >= builder.pages.size()) {
            return;
        }
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        pageView = builder.pages.get(pageIndex).createView(builder.activity, this);
        content.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        detachPage();
        pageIndex = builder.pages.size();
    }

    private void detachPage() {
        if (pageView != null && pageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
        pageView = null;
    }
}
