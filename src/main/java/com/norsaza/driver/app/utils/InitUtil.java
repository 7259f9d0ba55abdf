/*
 * Static setup helpers, each of which starts one third-party SDK with the Application: push
 * channels, Bugly crash reporting, Baidu navigation with TTS, AMap, EasyFloat, ZXing, Mob and the
 * X5 web core. initAll starts only ZXing, Mob and X5, so the other helpers must be called on their
 * own. Push registration stores the device id through MMKVUtil, so MMKVUtil.init must run before
 * that callback fires. Baidu navigation hands its speech output to BaiDuTTSUtil once the engine
 * reports success.
 */
package com.norsaza.driver.app.utils;

import android.app.Application;
import android.os.Environment;
import android.os.RemoteException;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.amap.api.maps.MapsInitializer;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.lzf.easyfloat.EasyFloat;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import timber.log.Timber;

public class InitUtil {

    /**
     * Runs ZXing, then Mob, then X5, and no other setup; the null argument passes no X5 init
     * callback.
     */
    public static void initAll(Application application) {
        initZXing(application);
        initMob(application);

        // SDK初始化
        QbSdk.initX5Environment(application, null);
    }

    /**
     * 初始化云推送通道
     * @param applicationContext 上下文
     */
    public static void initCloudChannel(final Application applicationContext) {
        // The factory must be initialised before getCloudPushService is called.
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        Timber.e(pushService.getDeviceId());

        // Registration reports back through the callback, and the vendor channel registrations
        // further down run straight after this call without waiting for that result.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Timber.w("init cloudChannel success");

                Timber.e(pushService.getDeviceId());
                // The device id is saved under "deviceId" in the "account" store, and only on
                // successful registration.
                MMKVUtil.getInstance("account").put("deviceId", pushService.getDeviceId());
                // The push channel is turned on only after registration succeeds, from inside its
                // callback.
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
                Timber.w("init cloudChannel failed -- errorCode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

        // 注册小米消息通道
        MiPushRegister.register(applicationContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // 注册华为消息通道
        HuaWeiRegister.register(applicationContext);

        // vivo通道接入
        VivoRegister.register(applicationContext);
        // oppo通道接入
        OppoRegister.register(applicationContext, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

    }

    public static void initBugly(final Application application) {
        //Bugly初始化
        //获取当前进程名
        String processName = ProcessUtils.getCurrentProcessName();
        //设置是否是上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        // The crash upload process is enabled only when the current process name equals the
        // package name, so that secondary processes of the app do not upload.
        strategy.setUploadProcess(processName.equals(AppUtils.getAppPackageName()));
        //初始化Bugly
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Output logging stays off while the engine starts, and it is switched on only after
     * initialisation succeeds. The listener's callbacks log each stage, and initSuccess is the
     * point where TTS gets wired in.
     */
    public static void initBaiduNavi(final Application application) {
        // 初始化导航
        BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(false);
        try {
            // The SDK directory is the external storage root, with "norsazaNavi" as the folder
            // name; any exception from init is printed and then ignored.
            BaiduNaviManagerFactory.getBaiduNaviManager().init(application, Environment.getExternalStorageDirectory().toString(), "norsazaNavi", new IBaiduNaviManager.INaviInitListener() {
                @Override
                public void onAuthResult(int status, String msg) {
                    String result;
                    // A status of 0 is treated as a successful key check, and any other value is
                    // logged together with the SDK message.
                    if (0 == status) {
                        result = "key校验成功!";
                    } else {
                        result = "key校验失败, " + msg;
                    }
                    Timber.e(result);
                }

                public void initStart() {
                    Timber.e("百度导航引擎初始化开始");
                }

                public void initSuccess() {
                    Timber.e("百度导航引擎初始化成功");
                    //初始化TTS
                    Timber.e("BaiduNavi%s", BaiduNaviManagerFactory.getBaiduNaviManager().getCUID());
                    // Navigation speech goes through BaiDuTTSUtil, and TTS is registered only once
                    // the engine has started.
                    BaiduNaviManagerFactory.getTTSManager().initTTS(new IBNTTSManager.IBNOuterTTSPlayerCallback() {
                        @Override
                        public int getTTSState() {
                            int s = 1;
                            int ttsState = com.norsaza.driver.app.utils.BaiDuTTSUtil.getState();
                            // Maps BaiDuTTSUtil states to the codes the SDK expects: 1 becomes 2,
                            // 4 stays 4, and 0, 2, 3 and any other value become 1.
                            switch (ttsState){
                                case 0:
                                case 2:
                                case 3:
                                    s = 1;
                                    break;
                                case 1:
                                    s = 2;
                                    break;
                                case 4:
                                    s = 4;
                                    break;
                                default:
                                    s = 1;
                            }
                            Timber.e("getTTSState:-------------");
                            Timber.e("getTTSState: s: %s", s);
                            Timber.e("getTTSState:-------------");
                            return s;
                        }

                        @Override
                        public int playTTSText(String s, String s1, int i, String s2) {
                            Timber.e("playTTSText:-------------");
                            Timber.e("playTTSText: s: %s", s);
                            Timber.e("playTTSText: i: %s", i);
                            Timber.e("playTTSText: s2: %s", s2);
                            Timber.e("playTTSText:-------------");
                            com.norsaza.driver.app.utils.BaiDuTTSUtil.speak(s);
                            // Returns 2 on every call, whatever speak does.
                            return 2;
                        }

                        @Override
                        public void stopTTS() {
                            com.norsaza.driver.app.utils.BaiDuTTSUtil.stop();
                        }
                    });
                    BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true);
                }

                public void initFailed(int errCode) {
                    Timber.e("百度导航引擎初始化失败%s", errCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initEasyFloat(final Application application) {
        EasyFloat.init(application, false);
    }

    public static void initZXing(final Application application) {
        ZXingLibrary.initDisplayOpinion(application);
    }

    public static void initMob(final Application application) {
        MobSDK.init(application, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
    }

    public static void initAmap(final Application application) {
        try {
            // Initialises the map SDK, then marks the privacy policy as shown and agreed; a
            // RemoteException is printed and swallowed.
            MapsInitializer.initialize(application);
            MapsInitializer.updatePrivacyAgree(application, true);
            MapsInitializer.updatePrivacyShow(application, true, true);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
