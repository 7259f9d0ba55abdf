/*
 * Sets up process-wide services when the application is created. onCreate disables the leak
 * watcher, initialises the utility library and the MMKV store, then crash reporting, then push
 * registration, in that order; attachBaseContext and onTerminate do nothing. Push registration is
 * asynchronous. The device ID is saved to the account preferences, and the push channel turned on,
 * only after the register callback reports success.
 */
package com.norsaza.driver.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;

import timber.log.Timber;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Returning here keeps the LeakCanary analyzer process from running any of the set-up
        // below, including crash reporting and push registration.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        //内存泄漏检测关闭
        ArmsUtils.obtainAppComponentFromContext(application)
                .extras()
                .put(RefWatcher.class.getName(), RefWatcher.DISABLED);

        //AppUtils
        Utils.init(application);

        //MMKV: the newer screens' store, over the same files as SPUtils
        MMKVUtil.init(application);

        //Bugly
        initBugly(application);

        //cloudChannel
        initCloudChannel(application);
    }

    /**
     * PushServiceFactory.init has to come before getCloudPushService. register returns at once and
     * reports through the callback, so the MiPush and Huawei registrations at the end run without
     * waiting for it.
     */
    private void initCloudChannel(Context contex) {
        PushServiceFactory.init(contex);
        //获取消息推送代理实例
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        Timber.e(pushService.getDeviceId());
        pushService.register(contex, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Timber.w("init cloudChannel success");
                Timber.e(pushService.getDeviceId());
                // The device ID is written to the SP_ACCOUNT file under SP_ACCOUNT_DEVICE_ID only
                // on success; on failure only a warning is logged and nothing is stored.
                SPUtils.getInstance(EventBusTags.SP_ACCOUNT, Context.MODE_PRIVATE).put(EventBusTags.SP_ACCOUNT_DEVICE_ID, pushService.getDeviceId());
                // Turning on the push channel is nested in the register success path, so it is
                // never tried after a failed registration; its own result is only logged.
                pushService.turnOnPushChannel(new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Timber.e("awcn: aliPush turn on");
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        Timber.e("awcn: aliPush turn on failed");
                    }
                });
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Timber.w("init cloudChannel failed" + " -- errorCode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        MiPushRegister.register(contex, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.register(contex);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    private void initBugly(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploading is on only in the process whose name equals the package name; other processes
        // of the app still initialise Bugly, but with uploading off. The false argument is the
        // debug flag.
        strategy.setUploadProcess(ProcessUtils.getCurrentProcessName().equals(AppUtils.getAppPackageName()));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

}
