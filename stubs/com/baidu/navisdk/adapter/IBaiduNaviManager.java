/*
 * Stand-in for the Baidu navigation SDK, written from this app's calls: the navigation engine.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBaiduNaviManager {

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }

    void enableOutLog(boolean enable);

    void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener);

    /** The device's id with the navigation service. */
    String getCUID();
}
