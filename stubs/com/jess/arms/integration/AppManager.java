// Stand-in for the MVPArms framework, written from this app's calls: keeps the stack of living activities and delivers app-wide messages to the current HandleListener.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * One instance per process (getAppManager(); the AppComponent hands out the same one). init()
 * registers its activity callbacks on the Application. post() hands a Message to the listener last
 * set with setHandleListener(), on the main thread: at once when posted from the main thread,
 * otherwise through the main looper.
 */
public final class AppManager {
    private static volatile AppManager sAppManager;

    private Application mApplication;
    /**
     * Created activities not yet destroyed, oldest first.
     */
    private final List<Activity> mActivityList = new ArrayList<>();
    private HandleListener mHandleListener;

    private final Application.ActivityLifecycleCallbacks mActivityLifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            synchronized (mActivityList) {
                mActivityList.add(activity);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            synchronized (mActivityList) {
                mActivityList.remove(activity);
            }
        }
    };

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Starts tracking the activities of this application.
     */
    public AppManager init(Application application) {
        if (mApplication != application) {
            if (mApplication != null) {
                mApplication.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
            }
            synchronized (mActivityList) {
                mActivityList.clear();
            }
            mApplication = application;
            application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        }
        return this;
    }

    /**
     * The application given to init().
     */
    public Application getApplication() {
        return mApplication;
    }

    /**
     * Sends the message to the current HandleListener on the main thread.
     */
    public static void post(Message msg) {
        AppManager appManager = getAppManager();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            appManager.onReceive(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> appManager.onReceive(msg));
        }
    }

    private void onReceive(Message message) {
        HandleListener listener = mHandleListener;
        if (listener != null) {
            listener.handleMessage(this, message);
        } else {
            Timber.tag("AppManager").w("no HandleListener for message %d", message.what);
        }
    }

    public void setHandleListener(HandleListener handleListener) {
        this.mHandleListener = handleListener;
    }

    /**
     * The most recently created activity that is not destroyed yet, or null.
     */
    @Nullable
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /**
     * Starts the activity from the top activity, or from the application in a new task when no
     * activity is alive.
     */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }

    /**
     * Finishes every living activity of that class.
     */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : copyActivities()) {
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every living activity.
     */
    public void killAll() {
        for (Activity activity : copyActivities()) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void appExit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private List<Activity> copyActivities() {
        synchronized (mActivityList) {
            return new ArrayList<>(mActivityList);
        }
    }

    public interface HandleListener {
        void handleMessage(AppManager appManager, Message message);
    }
}
