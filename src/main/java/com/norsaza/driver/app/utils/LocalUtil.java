/*
 * Static helpers for the driver app: they turn server codes for ride status, payment way and image
 * tags into labels, icons and numbers, format amounts, scores and dates, show a photo-source popup
 * and a message popup, check for app updates, and send requests through the Retrofit
 * CommonService. The request methods read the bearer token and ids from the "account"
 * SharedPreferences store, so they expect a login to have written them there. They pass the call
 * through handleWithObservable to move the work onto the io scheduler, and send failures to the
 * app's rxErrorHandler; most of them first drop HTTP and end-of-file errors via
 * handleWithThrowable. Effects on other screens, such as exit or ad loading, are sent as Message
 * objects through AppManager.post with EventBusTags codes.
 */
package com.norsaza.driver.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.app.GlobalRequestPermissionImpl;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.SettingActivity;
import com.norsaza.driver.mvp.ui.activity.StartActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.HttpException;

/**
 * Holds no state besides the digit table; every method is static and reads shared data only from
 * the "account" and "acceptOption" stores and the app component.
 */
public final class LocalUtil {
    /**
     * Ten characters indexed by digit value 0 to 9, read by numToChinese; the order must stay
     * digit order.
     */
    static final String CNUM = "零一二三四五六七八九";


    public static String getStringFromStatus(String status) {
        String s = "";
        // Switching on a null status throws NullPointerException, so callers must pass a non-null
        // code; "cancelled" and "forcecancelled" share one label, and "completed", "marked" and
        // any unknown code share another.
        switch (status) {
            case "cancelled":
                s = "已取消";
                break;
            case "completed":
                s = "已完成";
                break;
            case "ended":
                s = "已结束";
                break;
            case "marked":
                s = "已完成";
                break;
            case "paid":
                s = "已付款";
                break;
            case "forcecancelled":
                s = "已取消";
                break;
            case "started":
                s = "已开始";
                break;
            case "pickuping":
                s = "已出发";
                break;
            default:
                s = "已完成";
                break;

        }
        return s;
    }

    public static String getStringFromPayWay(String payWay) {
        String s = "";
        // There is no default branch, so an unknown code returns the empty string set above, and a
        // null argument throws NullPointerException.
        switch (payWay) {
            case "wxapp":
                s = "微    信";
                break;
            case "alipay":
                s = "支付宝";
                break;
            case "cash":
                s = "现    金";
                break;
            case "saving":
                s = "余    额";
                break;
            case "wechat":
                s = "微    信";
                break;
            // The literal text "null" is what String.valueOf gives for a null enum in the overload
            // below, so a payment with no way set shows the same pending label as "online".
            case "null":
                s = "待支付";
                break;
            case "online":
                s = "待支付";
                break;
        }

        return s;
    }

    public static String getStringFromPayWay(EnumEntity.PayThrough payWay) {
        // Matches a case only if the constant's toString text equals one of the code strings
        // above; otherwise the result is the empty string.
        return getStringFromPayWay(String.valueOf(payWay));
    }

    /** Opens the dialler with the number. */
    public static void makeCall(String mobile) {
        // ACTION_DIAL only fills in the number in the dialler and needs no call permission; the
        // user still has to press call.
        ArmsUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    /** The passenger of a ride, reached on the mobile the ride names. */
    public static void getUserContact(Context context, long rideId, String mobile) {
        // Context and rideId are not used; the call goes straight to the given number.
        makeCall(mobile);
    }

    /** A generation-B ride's point: kind "ride" or "simple-ride", as upLoadTaxiLocateRide sends an A ride's. */
    public static void upLoadRideLocate(LatLng latLng, String kind, long rideId) {
        // Each request rebuilds the header from the stored token, so a token replaced after login
        // is picked up on the next call.
        String tokens = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        // Unlike the upLoadTaxiLocate methods, this subscriber has no onError override, so every
        // failure, HTTP and end-of-file ones included, reaches the global rxErrorHandler; results
        // arrive on the io thread because no observeOn is applied.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class)
                .rideLocation(tokens, kind, rideId, LocalUtil.makeRideBody(latLng)))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }

    public static int getIntegerFromPayWay(String payWay){
        int id = R.mipmap.order_item_payway_online;
        // Starts from the online icon, so unknown codes, "null" and "online" all end with it.
        switch (payWay) {
            case "wxapp":
                id = R.mipmap.order_item_payway_wx;
                break;
            case "alipay":
                id = R.mipmap.order_item_payway_ali;
                break;
            case "cash":
                id = R.mipmap.order_item_payway_cash;
                break;
            case "saving":
                id = R.mipmap.order_item_payway_saving;
                break;
            case "wechat":
                id = R.mipmap.order_item_payway_wx;
                break;
            case "null":
                id = R.mipmap.order_item_payway_online;
                break;
            case "online":
                id = R.mipmap.order_item_payway_online;
                break;
        }
        return id;
    }

    /**
     * 清除账户的SP缓存信息
     */
    public static void clearSPCache() {

        // Removes every key in the "account" store, including the token, taxiId, driverId and
        // cached driverContact that the other methods read.
        SPUtils.getInstance("account", Context.MODE_PRIVATE).clear();
    }

    /**
     * App退出登录
     */
    public static void exitApp() {
        // Only posts APP_EXIT through AppManager; whatever handles that code does the actual
        // shutdown, and this method returns at once.
        Message message = new Message();
        message.what = EventBusTags.APP_EXIT;
        AppManager.post(message);
    }


    /**
     * 展示popWindow的封装
     */
    public static void showPop(Activity activity, LayoutInflater inflater, int requestCode) {
        // 改变窗口透明度
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();

        // 设定弹出框布局
        View v = inflater.inflate(R.layout.pop_camera_album, null);
        // 设置弹窗属性
        PopupWindow pop = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // With a background drawable set and outside touch on, a tap outside dismisses the popup,
        // which also runs the dismiss listener below.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.pop_bg_drawable));

        // The same attributes object is changed to dim the window and changed back here, so every
        // path that dismisses the popup restores full opacity.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1.0f;
                activity.getWindow().setAttributes(attributes);
            }
        });
        // Each choice dismisses the popup right after starting its action, so the window is
        // undimmed even when a permission request follows.
        v.findViewById(R.id.tv_open_album).setOnClickListener(view -> {
            LocalUtil.openAlbum(activity, false, requestCode);
            pop.dismiss();
        });
        v.findViewById(R.id.tv_take_photo).setOnClickListener(view -> {
            LocalUtil.openAlbum(activity, true, requestCode);
            pop.dismiss();
        });
        v.findViewById(R.id.tv_dismiss).setOnClickListener(view -> pop.dismiss());
        int[] a = new int[2];
        v.getLocationOnScreen(a);
        // Shows the popup at the bottom-left of the activity's window, with a[1] from the view's
        // on-screen position used as the vertical offset.
        pop.showAtLocation(v, Gravity.BOTTOM | Gravity.LEFT, 0, -a[1]);
        // Dimming is applied after showing, so the popup itself is drawn over the dimmed window at
        // full opacity.
        attributes.alpha = 0.7f;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * 打开相册或照相
     */
    public static void openAlbum(Activity activity, boolean iscamera, int requestCode) {
        if (iscamera) {
            // The camera intent starts only from the success callback, so a denied permission
            // opens nothing and the error goes to rxErrorHandler.
            PermissionUtil.launchCamera(new GlobalRequestPermissionImpl(){
                @Override
                public void onRequestPermissionSuccess() {
                    Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Without EXTRA_OUTPUT the camera returns only a small thumbnail bitmap in the
                    // result extras under "data", not a file Uri.
                    activity.startActivityForResult(it, requestCode);
                }
            }, new RxPermissions(activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler());
        } else {
            // The album path asks for no permission and returns the picked image as a content Uri,
            // while both paths use the same requestCode, so onActivityResult has to tell them
            // apart by the returned data.
            Intent mIntent = new Intent(Intent.ACTION_PICK, null);
            mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(mIntent, requestCode);
        }
    }

    public static int tag2int(String tag) {
        int result = 0;
        // Maps each image tag to a fixed code from 11 to 18; a null tag throws
        // NullPointerException.
        switch (tag) {
            case "USER_HEADER_IMG":
                result = 11;
                break;
            case "USER_CARD_UP_IMG":
                result = 12;
                break;
            case "USER_CARD_DOWN_IMG":
                result = 13;
                break;
            case "DRIVE_CARD_ONE_IMG":
                result = 14;
                break;
            case "DRIVE_CARD_TWO_IMG":
                result = 15;
                break;
            case "RUN_CARD_ONE_IMG":
                result = 16;
                break;
            case "RUN_CARD_TWO_IMG":
                result = 17;
                break;
            case "WITH_CAR_IMG":
                result = 18;
                break;
        }
        // Unknown tags leave result at 0, so callers can treat 0 as "no match".
        return result;
    }

    /**
     * 将数字字符串逐位转换为中文数字
     */
    public static String numToChinese(String num) {
        String result = "";
        for (int i = 0; i < num.length(); i++) {
            // Character.getNumericValue turns '7' into 7 and picks the eighth character; the input
            // must hold only decimal digits, since a letter gives 10 or more and a sign gives -1,
            // both outside the table, and charAt throws.
            result += CNUM.charAt(Character.getNumericValue(num.charAt(i)));
        }
        return result;
    }

    /**
     * 检测当前可用的版本跟最新版本比较,是否需要更新
     */
    public static void doWithVersion(ResponseEntity.VersionResponseEntity versionEntity, IView iView) {
        String[] version = versionEntity.android.d.v.split("\\.");//"1.0.0.0" 中间的'.'为正则的特殊符号,需要转义
        int currentVersionCode = AppUtils.getAppVersionCode();
        int latestVersionCode = Integer.parseInt(version[3]);
        // iView must also be a Context, usually an Activity, or this cast throws
        // ClassCastException.
        Dialog dialog = new Dialog(((Context) iView));
        if (latestVersionCode > currentVersionCode) {
            dialog = new AlertDialog.Builder((Context) iView)
                    .setTitle("检测到应用有新版本")
                    .setMessage("是否现在前往下载最新版本？" + (isNeedForceUpdate(versionEntity.android.d.v, AppUtils.getAppVersionName()) ? "(本次更新为强制更新!)" : ""))
                    .setPositiveButton(R.string.app_update_ok, (dialogInterface, i) -> {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // The download link is built from all four version parts joined with '-',
                        // so the server's file naming must follow the same four-part version.
                        intent.setData(Uri.parse("http://download.app.example/driver-v-"
                                + version[0] + "-" + version[1] + "-" + version[2] +
                                "-" + version[3] + ".apk"));

                        iView.launchActivity(intent);
                        // A forced update posts APP_EXIT after opening the download, so the app
                        // does not stay usable on the old version.
                        if (isNeedForceUpdate(versionEntity.android.d.v, AppUtils.getAppVersionName())) {
                            LocalUtil.exitApp();
                        }
                    })
                    .setNegativeButton(R.string.app_update_cancel, (dialog1, which) -> {
                        // Cancelling a forced update also exits; an optional one instead posts
                        // AD_GET so the start flow carries on, then closes the dialog.
                        if (isNeedForceUpdate(versionEntity.android.d.v, AppUtils.getAppVersionName())) {
                            LocalUtil.exitApp();
                        } else {
                            Message message = new Message();
                            message.what = EventBusTags.AD_GET;
                            AppManager.post(message);
                            dialog1.dismiss();
                        }

                    })
                    .create();
            //拦截返回键，禁止通过返回键关闭弹窗
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            // Together with the key listener above, which consumes the back key, the only ways out
            // of the dialog are its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            // When no update is found, the settings screen reports it to the user, the start
            // screen posts AD_GET to go on to the ad step, and any other view gets no feedback.
            if (iView instanceof SettingActivity) {
                iView.showMessage("已经是最新版本");
            } else if (iView instanceof StartActivity) {
                Message message = new Message();
                message.what = EventBusTags.AD_GET;
                AppManager.post(message);
            }
            if (dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * 比较最新版本与当前版本的前3位版本号，判断是否需要强制更新
     */
    public static boolean isNeedForceUpdate(String latestVersion, String currentVersion) {
        // Null or empty input counts as "no forced update" instead of throwing.
        if (TextUtils.isEmpty(latestVersion) || TextUtils.isEmpty(currentVersion)) {
            return false;
        }
        // Both strings need at least three numeric parts, or the index or parseInt below throws; a
        // fourth part is ignored.
        String[] nowVersion = latestVersion.split("\\.");
        String[] oldVersion = currentVersion.split("\\.");
        if (Integer.parseInt(nowVersion[0]) > Integer.parseInt(oldVersion[0])) {
            return true;
        } else if (Integer.parseInt(nowVersion[0]) < Integer.parseInt(oldVersion[0])) {
            return false;
        } else {
            if (Integer.parseInt(nowVersion[1]) > Integer.parseInt(oldVersion[1])) {
                return true;
            } else if (Integer.parseInt(nowVersion[1]) < Integer.parseInt(oldVersion[1])) {
                return false;
            } else {
                // Checked in order major, minor, patch: "2.0.0" against "1.9.9" returns true at
                // the first part, and equal strings such as "1.2.3" against "1.2.3" reach this
                // line and return false.
                return Integer.parseInt(nowVersion[2]) > Integer.parseInt(oldVersion[2]);
            }
        }

    }

    /**
     * 根据经纬度计算两点之间的距离(沿经线方向距离与沿纬线方向距离之和)
     */
    public static double getDistance(LatLng mainLatLng, LatLng endLatLng) {
        // Mean earth radius in kilometres, so both terms and the returned sum are in kilometres.
        double EARTH_RADIUS = 6371.393;
        double radLng1 = mainLatLng.longitude * (Math.PI / 180.0);
        double radLng2 = endLatLng.longitude * (Math.PI / 180.0);
        double radLat1 = mainLatLng.latitude * (Math.PI / 180.0);
        double radLat2 = endLatLng.latitude * (Math.PI / 180.0);

        // Math.min(1, ...) keeps rounding from pushing the cosine just above 1, where Math.acos
        // would return NaN.
        double distanceA = Math.acos(Math.min(1, Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng1 - radLng1))) * EARTH_RADIUS;
        double distanceB = Math.acos(Math.min(1, Math.sin(radLat2) * Math.sin(radLat2) + Math.cos(radLat2) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1))) * EARTH_RADIUS;

        return distanceA + distanceB;
    }

    /**
     * 获取应用的签名SHA1值
     */
    public static String SHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, giving "FF" rather
                // than a sign-extended value.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit values so every byte takes two characters: 0x0A gives "A" and
                // becomes "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the colon after the last byte; a 20-byte SHA-1 digest gives 40 hex characters
            // plus 19 colons, 59 in all.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only after a missing package or digest algorithm, so callers must accept null.
        return null;
    }

    public static SpannableStringBuilder formatNumber(double number) {
        SpannableStringBuilder builder;
        // The test is strictly greater, so exactly 10000 stays in the plain branch.
        if (number / 10000 > 1) {
            // Shows ten-thousands cut, not rounded, to two decimals: 123456 / 100 = 1234.56, floor
            // gives 1234, / 100 gives "12.34" followed by the unit character.
            String str = Math.floor(number / 100) / 100 + "万";
            builder = new SpannableStringBuilder(str);
            // AbsoluteSizeSpan without a dip flag is in pixels, so the unit character is 25 px
            // tall whatever the screen density.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(25);
            builder.setSpan(sizeSpan, str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Rounds to two decimals: 12.345 × 100 = 1234.5 rounds to 1235, giving "12.35"; whole
            // numbers keep Java's double text, so 12 shows as "12.0".
            String str = (Math.round(number * 100) / 100.0) + "";
            builder = new SpannableStringBuilder(str);
        }
        return builder;
    }
    public static SpannableStringBuilder formatNumber(int number) {
        SpannableStringBuilder builder;
        // Divides by 10000.0 so the test is done in floating point, like the double overload.
        if (number / 10000.0 > 1) {
            // number / 100 is integer division: 123456 / 100 = 1234, then 1234.0 / 100 gives
            // "12.34" and the unit character.
            String str = Math.floor(number / 100) / 100 + "万";
            builder = new SpannableStringBuilder(str);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(25);
            builder.setSpan(sizeSpan, str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The int is multiplied, rounded and divided back with integer division, so the result
            // is the number itself: 9876 shows as "9876".
            String str = ( Math.round(number*100) / 100)  + "";
            builder = new SpannableStringBuilder(str);
        }
        return builder;
    }

    /**
     * The newer screens' figures: the home's amounts as formatNumber shows them, the score and
     * other amounts with at most one or two decimals ("4.9", "100", "12.5").
     */
    public static CharSequence formatNumberForIndex(double number) {
        // Delegates to formatNumber(double), so home amounts and other screens share one format
        // and the 25 px unit span.
        return formatNumber(number);
    }

    public static CharSequence formatNumberForIndexScore(float score) {
        // "0.#" keeps at most one decimal and drops a trailing zero: 4.0 gives "4" and 4.86 gives
        // "4.9"; the default locale decides the decimal separator.
        return new DecimalFormat("0.#").format(score);
    }

    public static CharSequence simpleFormatNumber(double number) {
        // "0.##" keeps at most two decimals, so 3.14159 gives "3.14"; like the score format it
        // uses the default locale's symbols.
        return new DecimalFormat("0.##").format(number);
    }

    /** A ride's time, e.g. "2026-12-18 14:30". */
    public static String formatDate(long timestamp) {
        // A new SimpleDateFormat on each call avoids sharing the class, which is not thread-safe;
        // the text uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp));
    }

    /** A flow's day, e.g. "2026-12-18". */
    public static CharSequence formatDateOnlyDay(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timestamp));
    }

    /** A timestamp in seconds as milliseconds; one in milliseconds stays. */
    public static long formatTimestamp(long timestamp) {
        // Values below 100,000,000,000 are taken as seconds: 1,500,000,000 becomes
        // 1,500,000,000,000 ms, while a value already in milliseconds passes through.
        return timestamp < 100_000_000_000L ? timestamp * 1000 : timestamp;
    }


    public static int getRideStatusInt(String status){
        // Unknown codes keep 1, the same number as "contracted"; a null status throws
        // NullPointerException.
        int statusInt=1;
        switch (status){
            case "contracted":
                statusInt=1;
                break;
            case "pickuping":
                statusInt=2;
                break;
            case "started":
                statusInt=3;
                break;
            case "ended":
                statusInt=4;
                break;
        }
        return statusInt;
    }

    /**
     * Gets the repository manager from the application's component each time, so these static
     * helpers need no activity context.
     */
    private static IRepositoryManager useRepositoryManager() {
        return ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager();
    }

    /**
     * 封装一个请求体
     */
    public static RequestEntity.TaxiLocationRequestEntity makeTaxiBody(LatLng latLng) {
        RequestEntity.TaxiLocationRequestEntity entity = new RequestEntity.TaxiLocationRequestEntity();
        entity.point = new RequestEntity.LatLngPointRequestEntity();
        entity.point.latitude = String.valueOf(latLng.latitude);
        entity.point.longitude = String.valueOf(latLng.longitude);
        // The taxi id comes from the "account" store at call time, so it must be saved there
        // before any location upload.
        entity.taxiId = SPUtils.getInstance("account", Context.MODE_PRIVATE).getInt("taxiId");
        return entity;
    }

    public static RequestEntity.LatLngPointRequestEntity makeRideBody(LatLng latLng) {
        RequestEntity.LatLngPointRequestEntity entity = new RequestEntity.LatLngPointRequestEntity();
        entity.latitude = String.valueOf(latLng.latitude);
        entity.longitude = String.valueOf(latLng.longitude);
        return entity;
    }


    /**
     * 判断是否为可忽略的网络异常(Http异常或EOF异常)
     */
    public static boolean handleWithThrowable(Throwable e) {
        // True marks errors the request subscribers here treat as ignorable: they skip
        // super.onError, so HTTP failures and empty responses pass silently.
        if (e instanceof HttpException) {
            return true;
        } else if (e instanceof EOFException) {
            return true;
        } else return false;
    }

    /**
     * 初始化刚抛出的异常的消息提示
     */
    public static Message handleWithThrowableWithMessage(Throwable e) {
        // Builds the message without posting it; the caller decides where it goes.
        Message message = new Message();
        if (e instanceof HttpException) {
            message.what = EventBusTags.HTTP_ERROR_CODE;
            HttpException exception = (HttpException) e;
            message.arg1 = exception.code();
            // For HTTP errors the status code goes in arg1 and the reason text in obj; unknown
            // errors carry only the what code and no obj.
            message.obj = exception.message();
        } else if (e instanceof EOFException) {
            message.what = EventBusTags.END_OF_FILE_ERROR;
            message.obj = e.toString();
        } else {
            message.what = EventBusTags.UNKNOWN_ERROR;
        }
        return message;
    }



    /**
     * 封装网络请求异步执行的方法
     */
    public static <T> Observable<T> handleWithObservable(Observable<T> observable, IView view) {
        // The io scheduler, nearest the source, is where the request runs; results come back on
        // the main thread, showLoading runs on subscribe, and the lifecycle transformer disposes
        // the chain when the view's lifecycle ends; hiding the loading is left to the subscriber,
        // as getDriverContact does in both branches.
        return observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /**
     * 封装网络请求异步执行的方法
     */
    public static <T> Observable<T> handleWithObservable(Observable<T> observable) {
        // No observeOn, so onNext and onError run on the io thread; callers of this overload only
        // store data or report errors and must not touch views in their callbacks.
        return observable.subscribeOn(Schedulers.io());
    }


    /**
     * 上传推送token
     */
    public static void uploadAliOushToken(String token) {
        String tokens = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        RequestEntity.AliPushTokenRequestEntity entity = new RequestEntity.AliPushTokenRequestEntity();
        // The push token goes in the request body, while the stored login token goes in the
        // header.
        entity.pushToken = token;
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class)
                .uploadAliPushToken(tokens, entity))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {
                        if (!LocalUtil.handleWithThrowable(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {

                    }
                });
    }

    /**
     * 上传设备信息
     */
    public static void uploadDeviceInfo() {
        String tokens = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        // Packs device data into one string such as "d:Maker|t:Model|s:13|v:42", with '|' between
        // fields and a one-letter key before each value.
        String deviceInfo = "d:" + DeviceUtils.getManufacturer() + "|t:"
                + DeviceUtils.getModel() + "|s:"
                + DeviceUtils.getSDKVersionName() + "|v:"
                + AppUtils.getAppVersionCode();
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).uploadDeviceInfo(tokens, deviceInfo))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {
                        if (!LocalUtil.handleWithThrowable(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity result) {

                    }
                });
    }


    /**
     * 请求发送短信
     */
    public static void sendMessage(String message) {
        // Sent without an Authorization header, unlike the other requests here.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).sendSMS(message))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {
                        if (!LocalUtil.handleWithThrowable(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity result) {

                    }
                });
    }

    /**
     * 网络请求获取联系电话并拨打，请求失败时使用缓存的号码
     */
    public static void getDriverContact(IView iView) {
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class)
                .getDriverContact(), iView)
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverContactResponseEntity>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onNext(ResponseEntity.DriverContactResponseEntity data) {
                        // Dials the fetched number and caches it, so a later failed request can
                        // still dial it.
                        iView.launchActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + data.contact)));
                        SPUtils.getInstance("account", Context.MODE_PRIVATE).put("driverContact", data.contact);
                        iView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        iView.hideLoading();
                        // On failure the cached number is used; with none cached, the user is told
                        // to try again later.
                        String contact = SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("driverContact", "");
                        if (!TextUtils.isEmpty(contact)) {
                            iView.launchActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + contact)));
                        } else {
                            iView.showMessage("由于网络原因暂未获取到联系方式,请稍后再试");
                        }

                        // The error is still passed to the global handler after the fallback, so
                        // it is reported as well.
                        super.onError(t);
                    }
                });
    }

    /**
     * 一般情况下的间歇性上传车主的位置信息
     */
    public static void upLoadTaxiLocateGeneral(LatLng latLng) {
        String tokens = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        // Uses the same body as the frequent upload, with the stored taxiId; only the endpoint
        // differs.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class)
                .generalLocation(tokens, LocalUtil.makeTaxiBody(latLng)))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {
                        if (!LocalUtil.handleWithThrowable(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {

                    }
                });
    }


    /**
     * 频繁间歇性的上传车主的位置信息
     */
    public static void upLoadTaxiLocateFrequent(LatLng latLng) {
        String tokens = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        // Same body as the general upload, sent to the frequent endpoint.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class)
                .frequentLocation(tokens, LocalUtil.makeTaxiBody(latLng)))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {
                        if (!LocalUtil.handleWithThrowable(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {

                    }
                });
    }

    /**
     * 上传行程中车主的位置信息
     */
    public static void upLoadTaxiLocateRide(LatLng latLng, int rideId) {
        String tokens = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        // Uses the rideLocation overload without a kind and with an int ride id; the body carries
        // only the point, without taxiId.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class)
                .rideLocation(tokens, rideId, LocalUtil.makeRideBody(latLng)))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {
                        if (!LocalUtil.handleWithThrowable(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity noBodyResponseEntity) {

                    }
                });
    }

    /**
     * Whether the data kept since the time (ms) is due again: none kept yet, or older than the
     * hours given.
     */
    public static boolean refreshWhenResume(long time, int hours) {
        // The hours are multiplied as a long, so large values do not overflow int; a time of 0 is
        // far in the past and always returns true; 2 hours means 7,200,000 ms.
        return System.currentTimeMillis() - time >= hours * 3_600_000L;
    }

    /**
     * Records when the driver went in or out of service in the "account" store.
     */
    public static void postDriverTime(EnumEntity.DriverWorkingState state) {
        // The state name and the current time are written one after the other, so readers get the
        // time of the last change.
        MMKVUtil.getInstance("account").put("driverWorkState", state.name());
        MMKVUtil.getInstance("account").put("driverWorkTime", System.currentTimeMillis());
    }

    /**
     * 获取接单设置: the driver's accept options (category, realtime range, automatic grab and its
     * range), from the driver's profile into the "acceptOption" store PopRideHelper reads.
     */
    public static void getRideAcceptOption() {
        String token = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        int driverId = SPUtils.getInstance("account", Context.MODE_PRIVATE).getInt("driverId");
        // The options come from the driver profile fetched with the stored driverId and token; the
        // callbacks run on the io thread.
        handleWithObservable(useRepositoryManager().obtainRetrofitService(CommonService.class).getDriverInfo(token, driverId))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.DriverResponseEntity>(ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {
                        if (!LocalUtil.handleWithThrowable(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity.DriverResponseEntity driver) {
                        MMKVUtil option = MMKVUtil.getInstance("acceptOption");
                        // A null category leaves any value saved earlier in place, while the three
                        // fields below are always overwritten.
                        if (driver.acceptCallCtg != null) {
                            option.put("acceptOptionRideCategoryChosen", driver.acceptCallCtg.name());
                        }
                        option.put("acceptOptionCallDistanceChosen", driver.realtimeCallDistanceRange);
                        option.put("acceptOptionAutoDistanceChosen", driver.automaticOrderRange);
                        option.put("acceptOptionIsAuto", driver.automatic);
                    }
                });
    }

    /**
     * A message popup over the view: title, content, the confirm button (with the listener) and,
     * for two buttons, the cancel button; shown at once.
     */
    public static CustomPopupWindow showMessagePop(Activity activity, View parent, String title, String content, int buttons,
                                                   String okText, String cancelText, boolean outsideTouch, View.OnClickListener onOk) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_message, null);
        ((TextView) view.findViewById(R.id.tv_pop_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_pop_content)).setText(content);
        ((TextView) view.findViewById(R.id.tv_pop_btn_ok)).setText(okText);
        ((TextView) view.findViewById(R.id.tv_pop_btn_cancel)).setText(cancelText);
        // Any count of 1 or less hides the cancel button, leaving a single confirm button.
        view.findViewById(R.id.tv_pop_btn_cancel).setVisibility(buttons > 1 ? View.VISIBLE : View.GONE);
        CustomPopupWindow popupWindow = CustomPopupWindow.builder().contentView(view).parentView(parent)
                .isWrap(true).isOutsideTouch(outsideTouch).build();
        // The popup is dismissed before the listener runs; onOk must not be null, or the tap
        // throws NullPointerException.
        view.findViewById(R.id.tv_pop_btn_ok).setOnClickListener(v -> {
            popupWindow.dismiss();
            onOk.onClick(v);
        });
        // Cancel only closes the popup and calls no listener.
        view.findViewById(R.id.tv_pop_btn_cancel).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.show();
        // Returned so the caller can dismiss it later, for example when the screen closes.
        return popupWindow;
    }
}
