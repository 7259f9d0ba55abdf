// Stand-in for the MVPArms framework, written from this app's calls: static helpers (AppComponent lookup, toasts, list setup, starting activities, exit).
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * The AppComponent of the application (BaseApplication) this context belongs to.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("Application " + application + " does not implement " + App.class.getName());
        }
        return ((App) application).getAppComponent();
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text briefly to the user (as a toast: the Material Snackbar library is not part of
     * this build).
     */
    public static void snackbarText(String text) {
        Toast.makeText(AppManager.getAppManager().getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Starts the activity from the activity on top of the stack (see AppManager.startActivity).
     */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
