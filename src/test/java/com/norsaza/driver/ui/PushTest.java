/*
 * Tests of what the push SDK wiring does in the app. Creating the application must store the SDK's
 * device id in the "account" preferences and initialise crash reporting. The other tests imitate
 * the SDK by sending its receive and notification-opened broadcasts to the app's own package, so
 * the app's receiver handles them as real pushes. A push with category "call" must open
 * GetRideActivity and keep a notification until the passenger cancels. Pushes and taps without a
 * category must leave no notification and must not throw.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.ui.activity.GetRideActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push registration and crash reporting at app start, and a ride offer delivered as a push. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = StandIns.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandIns.stop();
    }

    @Test
    public void appStartRegistersForPushAndStartsCrashReporting() {
        // Getting the application under Robolectric creates it, which runs the app's startup that
        // registers for push.
        RuntimeEnvironment.getApplication();
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        assertNotNull(deviceId);
        // The device id is saved asynchronously, so the test polls for up to 3000 ms.
        assertTrue(StandIns.waitFor(() -> deviceId.equals(SPUtils.getInstance("account", 0).getString("deviceId")), 3000));
        assertTrue(CrashReport.isInitialized());
    }

    @Test
    public void callPushOpensTheGrabScreenUntilTheOfferGoes() {
        Application app = RuntimeEnvironment.getApplication();
        DriverStart.prepare(app);
        Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup();
        DriverStart.fix(app, DriverStart.LAT, DriverStart.LNG);
        JsonObject body = new JsonObject();
        body.addProperty("originName", "西湖文化广场");
        body.addProperty("destinationName", "杭州东站");
        // Creating a ride through the admin endpoint returns its call object; that object becomes
        // the push payload.
        JsonObject call = DriverStart.http("POST", "admin/ride", null, body).getAsJsonObject().getAsJsonObject("call");
        JsonObject extras = new JsonObject();
        extras.addProperty("category", "call");
        // The call travels as a JSON string under "data", and "call" as the category picks the
        // ride-offer handling.
        extras.addProperty("data", call.toString());
        // setPackage limits the broadcast to the app, so it reaches the app's own push receiver.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, "新订单")
                .putExtra(MessageReceiver.EXTRA_SUMMARY, "西湖文化广场 → 杭州东站")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extras.toString()));

        Intent offer = DriverStart.started(app, GetRideActivity.class, 8000);
        assertNotNull(offer);
        int rideId = call.get("rideId").getAsInt();
        // The offer passes the call as the serializable "newCall" in "callBundle", and its rideId
        // must match the ride just created.
        assertEquals(rideId, ((Call) offer.getBundleExtra("callBundle").getSerializable("newCall")).rideId);
        // 0 is the default for a missing extra, so a non-zero value shows that the receiver posted
        // a notification and passed its id on.
        int notifyId = offer.getIntExtra("notifyId", 0);
        assertTrue(notifyId != 0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("the call stays in the tray", shadowOf(notifications).getNotification(notifyId));
        GetRideActivity screen = Robolectric.buildActivity(GetRideActivity.class, offer).setup().get();
        assertEquals("西湖文化广场", ((TextView) screen.findViewById(R.id.tv_start)).getText().toString());

        // the passenger cancels: the screen closes and takes the call's notification with it
        DriverStart.mqttReady();
        // A fare of 0 means the passenger pays no empty-run fee for this cancel.
        server.passengerCancel(rideId, 0);
        assertTrue(StandIns.waitFor(screen::isFinishing, 8000));
        assertNull(shadowOf(notifications).getNotification(notifyId));
    }

    @Test
    public void pushWithoutCategoryIsClearedAndItsTapIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        // sent from the push console: a title and a summary, no category
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, "通知")
                .putExtra(MessageReceiver.EXTRA_SUMMARY, "今日高峰时段请注意安全"));
        // Idling the main looper runs the receiver before the tray is checked.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // a tap on one without extras, or with extras but no category
        for (String extras : new String[]{"", "{\"data\":\"1\"}"}) {
            app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                    .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extras));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
