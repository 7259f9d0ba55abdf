/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), written from this app's calls: receives a guide
 * page's own layout once it is inflated.
 */
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
