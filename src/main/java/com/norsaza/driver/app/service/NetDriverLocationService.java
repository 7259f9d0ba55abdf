/*
 * Runs AMap continuous location as a foreground service and reports each successful fix. The last
 * fix is kept in static fields and also saved to the "latlng" preferences. While riding, each fix
 * is posted to the UI through AppManager. Otherwise, if the driver is marked available, the fix is
 * uploaded through LocalUtil. onStartCommand and getLatLng both call initLocation before
 * startLocation, because the client and options may be null. onCreate registers the running
 * service as the shared instance.
 */
package com.norsaza.driver.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.jess.arms.integration.AppManager;

import timber.log.Timber;

public class NetDriverLocationService extends Service {
    /**
     * getInstance can create a plain object with new before the system creates the service.
     * onCreate later replaces it and releases that object's location client.
     */
    private static NetDriverLocationService instance;
    public final String TAG = "LocationService";

    public static NetDriverLocationService getInstance(){
        if (instance == null){
            instance = new NetDriverLocationService();
        }
        return instance;
    }

    public double longitude = 0.0;
    public double latitude = 0.0;
    /**
     * These fields are static, so any instance sees the latest fix, address and city.
     */
    private static LatLng last_latlng;
    private static String currentAddress;
    private static String currentCity;
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = new AMapLocationClientOption();
	
	/**
	 * 1000*4 = 4000 ms between location requests.
	 */
	private int interval = 1000*4;// 多少毫秒获取一次GPS/WIFI/基站信息
	/**
	 * Counts the frequent uploads since the last general upload.
	 */
	private int uploadTimes = 0;
    private boolean isAvailable = false;
    private boolean isRiding = false;

    /**
     * Before the first fix, this starts location and returns the coordinates saved in preferences.
     * On first use nothing is saved, so it returns 0,0. The saved values are floats, so they are
     * less precise than a live fix.
     */
    public LatLng getLatLng(){
        if (last_latlng == null){
            initLocation();
            locationClient.startLocation();
            return new LatLng(SPUtils.getInstance("latlng", Context.MODE_PRIVATE).getFloat("latitude", 0), SPUtils.getInstance("latlng", Context.MODE_PRIVATE).getFloat("longitude", 0));
        }else {
            return last_latlng;
        }
    }

    public String getAddress(){
        return currentAddress;
    }

    /**
     * The city of the last fix, or null before one.
     */
    public String getCity(){
        return currentCity;
    }

    /**
     * isAvailable turns on uploading when not riding.
     */
    public void setIsAvailable(boolean isAvailable){
        this.isAvailable = isAvailable;
    }

    public void setIsRiding(boolean isRiding){
        this.isRiding = isRiding;
    }

     /*
     *声明AMapLocationListener接口
     */
    AMapLocationListener myAMapLocationListener = new AMapLocationListener(){
 		/*
     *声明定位回调函数
     */
		@Override
		public void onLocationChanged(AMapLocation location) {
			if (location != null) {
				if (location.getErrorCode() == 0) {
                    // The type is overwritten to GPS whatever source produced the fix.
                    location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    last_latlng = new LatLng(latitude,longitude);
                    // These saved values are what getLatLng falls back to before a live fix
                    // exists.
                    SPUtils.getInstance("latlng", Context.MODE_PRIVATE).put("latitude", (float) location.getLatitude());
                    SPUtils.getInstance("latlng", Context.MODE_PRIVATE).put("longitude", (float) location.getLongitude());
                    currentAddress = location.getPoiName();
                    currentCity = location.getCity();
                    Timber.tag(TAG).v("latitude: " + latitude + " longitude: " + longitude);
                     // Riding takes precedence, so no upload happens while a ride is in progress.
                     if (isRiding) {
                         //  将实时GPS定位传递给UI层
                         Message message = new Message();
                         message.what = EventBusTags.RIDE_LOCATE;
                         message.obj = last_latlng;
                         AppManager.post(message);
                     } else if (isAvailable) {
                         // Trace: uploadTimes values 0 through 22 each trigger a frequent upload
                         // and an increment, and at 23 a general upload resets the counter to 0.
                         // That gives 23 frequent uploads and 1 general upload per 24 fixes, about
                         // every 96 s at 4 s each.
                         if (uploadTimes <= 22) {
                             uploadTimes++;
                             LocalUtil.upLoadTaxiLocateFrequent(last_latlng);
                         } else {
                             uploadTimes = 0;
                             LocalUtil.upLoadTaxiLocateGeneral(last_latlng);
                         }
                     }
				} else {  
					//显示错误信息ErrCode是错误码，errInfo是错误信息
                    Timber.tag(TAG).w("location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
				}
			}
		}
	};
    @Override
    public void onCreate() {
        super.onCreate();
        // From Android O, the channel must exist before startForeground can use it. On older
        // versions the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("norsaza_locale", "叫了个车", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "norsaza_locale")
                    .setSmallIcon(R.drawable.svg_logo)
                    .setContentTitle("叫了个车")
                    .setContentText("未出车")
                    .build();
            // These flags keep the ongoing notification from being swiped away while the service
            // runs.
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            startForeground(9053264, notification);

        }else {
            Notification notification = new NotificationCompat.Builder(this, "norsaza_locale")
                    .setSmallIcon(R.drawable.svg_logo)
                    .setContentTitle("叫了个车")
                    .setContentText("未出车")
                    .build();
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            startForeground(9053264, notification);
        }
        Timber.tag(TAG).e("LocationService onCreate");
        // Releases the client held by an earlier instance, so only this service's client keeps
        // delivering fixes.
        if (instance != null && instance != this && instance.locationClient != null) {
            instance.locationClient.onDestroy();
            instance.locationClient = null;
        }
        instance = this;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.tag(TAG).e("yzu::: keep location");
		initLocation();
		locationClient.startLocation();
        Timber.tag(TAG).e("yzu::: start location");
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // location here.
        return START_STICKY;
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
     @Override
    public void onDestroy() {
        super.onDestroy();
         if (locationClient != null) {
             locationClient.onDestroy();
             locationClient = null;
             // The options are cleared too. initLocation rebuilds both the client and the options
             // if it is called again.
             locationOption = null;
         }
    }

    /**
     * This can be called more than once: it creates the client and options only when they are
     * null, then reapplies every setting and the listener.
     */
    private void initLocation(){
        if (locationClient == null){
            locationClient = new AMapLocationClient(Utils.getApp());
        }
        if (locationOption == null){
            locationOption = new AMapLocationClientOption();
        }
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取本地的定位缓存
        locationOption.setLocationCacheEnable(true);
        //设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(true);
        locationOption.setInterval(interval);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        // 获取最近精度最高的一次定位结果
        locationOption.setOnceLocationLatest(true);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(myAMapLocationListener);
    }
}
