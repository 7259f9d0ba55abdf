package com.norsaza.driver.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.ShowRideActivity;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;

import butterknife.internal.DebouncingOnClickListener;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.EOFException;
import java.lang.reflect.Field;
import java.time.Duration;

import standin.server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seed driver logged in, on duty, with a ride grabbed on the backend stand-in, reached by the
 * calls the app makes (its own CommonService): the login stored as LoginPresenter stores it, the
 * grab reply handed to ShowRideActivity as GetRidePresenter hands it. Locations come from the
 * platform LocationManager, as the location service and the navigation stand-in read them.
 */
final class GrabbedRide {
    /** Where the driver waits: the stand-in's default point. */
    static final double DRIVER_LAT = 30.274085;
    static final double DRIVER_LNG = 120.155070;
    /** The pickup, about 1 km north of the driver (outside the 500 m arrival area). */
    static final double ORIGIN_LAT = DRIVER_LAT + 0.009;
    static final double ORIGIN_LNG = DRIVER_LNG;
    static final int DRIVER_ID = 1;

    private GrabbedRide() {
    }

    static CommonService service(Application app) {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(CommonService.class);
    }

    static String bearer() {
        return "Bearer " + SPUtils.getInstance("account", 0).getString("token");
    }

    /**
     * Fresh stores, the location permission, the location service the splash starts, the MQTT
     * client it connects, and the login stored as LoginPresenter stores it.
     */
    static void prepare(Application app) {
        StandIns.sign(app);
        for (String store : new String[]{"account", "setting", "latlng", "ride"}) {
            SPUtils.getInstance(store, 0).clear();
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // ButterKnife lets one click through per turn of the main looper: a static flag that a posted
        // runnable sets back. An earlier test that ended right after a click left it down, since
        // Robolectric drops the runnable with the looper's queue.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.buildService(NetDriverLocationService.class).create().startCommand(0, 1);
        MqttAsyncClient mqtt = MqttClientUtil.getMQTT();
        assertTrue("MQTT connects to the stand-in's broker", StandIns.waitFor(mqtt::isConnected, 10000));

        RequestEntity.LoginRequestEntity login = new RequestEntity.LoginRequestEntity();
        login.mobileNumber = "13800000000";
        login.password = "driver123";
        ResponseEntity.LoginResponseEntity reply = service(app).login(login).blockingFirst();
        SPUtils.getInstance("account", 0).put("mobile", login.mobileNumber);
        SPUtils.getInstance("account", 0).put("password", login.password);
        SPUtils.getInstance("account", 0).put("token", reply.access_token);
        SPUtils.getInstance("account", 0).put("driverId", reply.account_id);
    }

    /**
     * Puts an earlier test's ride out of the way, goes on duty, has the stand-in offer a ride at
     * the pickup and grabs it from the driver's point: POST /ride/{id}, as GetRidePresenter does.
     */
    static ResponseEntity.RideCallResponseEntity grab(Application app, BackendServer server) {
        int previous = server.driverState(DRIVER_ID).currentRideId;
        if (previous != 0) {
            MqttClientUtil.unSubcribeTopic(MqttClientUtil.RIDE(previous));
            if ("started".equals(server.rideState(previous))) {
                changeState(app, previous, EnumEntity.RideState.ended);
            }
            if ("ended".equals(server.rideState(previous))) {
                server.payRide(previous, "cash", 10.0);
            } else {
                server.passengerCancel(previous, 0);
            }
        }
        noBody(() -> service(app).startGetRide(bearer()).blockingFirst());
        int rideId = server.offerRide(ORIGIN_LAT, ORIGIN_LNG, "西湖文化广场", "杭州东站");
        RequestEntity.LatLngPointRequestEntity point = new RequestEntity.LatLngPointRequestEntity();
        point.latitude = String.valueOf(DRIVER_LAT);
        point.longitude = String.valueOf(DRIVER_LNG);
        return service(app).getRide(bearer(), rideId, point).blockingFirst();
    }

    /** PUT /ride/{id}/state as ShowRidePresenter sends it (the reply has no body). */
    static void changeState(Application app, int rideId, EnumEntity.RideState state) {
        RequestEntity.PutRideItemRequestEntity body = new RequestEntity.PutRideItemRequestEntity();
        body.ride = new RequestEntity.PutRideItemRequestEntity.Ride();
        body.ride.state = state;
        body.point = new RequestEntity.PutRideItemRequestEntity.Point();
        body.point.latitude = ORIGIN_LAT;
        body.point.longitude = ORIGIN_LNG;
        noBody(() -> service(app).changeRideState(bearer(), rideId, body).blockingFirst());
    }

    /** The extras the grab gives the ride screen: rideBundle/newRide. */
    static Intent rideIntent(Application app, ResponseEntity.RideCallResponseEntity ride) {
        Intent intent = new Intent(app, ShowRideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newRide", ride);
        intent.putExtra("rideBundle", bundle);
        return intent;
    }

    /**
     * A GPS fix from the platform, as the device would give it. The location client asks for a fix
     * every 4 s and the platform drops fixes that come sooner, so the clock moves on first.
     */
    static void locate(Application app, double latitude, double longitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Drags the slider's thumb from its left end to the right end and lets go, as a finger does. */
    static void slide(SlideLockView slider) {
        float y = slider.getHeight() / 2f;
        float thumbCentre = y;
        long down = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, thumbCentre, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, slider.getWidth() / 2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    /** A view in a popup window the screen shows over itself, or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T popupView(Activity activity, int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View root : windows.getViews()) {
            View view = root.findViewById(id);
            if (view != null && root != activity.getWindow().getDecorView()) {
                return (T) view;
            }
        }
        return null;
    }

    /**
     * Waits until the broker has handled the app client's earlier subscriptions: one more
     * subscription on the same link, answered after them.
     */
    static void mqttSettled() throws Exception {
        MqttClientUtil.getMQTT().subscribe("test/settle", 1).waitForCompletion(5000);
    }

    private interface Call {
        void run();
    }

    /** A NoBody reply: 200 with an empty body, which Retrofit's Gson converter reports as EOF. */
    private static void noBody(Call call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            if (!(e.getCause() instanceof EOFException)) {
                throw e;
            }
        }
    }
}
