/*
 * Robolectric tests of MainActivity against the backend that StandIns.start returns. Each test
 * seeds data through DriverStart.http, builds MainActivity from the intent that
 * DriverStart.splashToMain produces, and then polls views with StandIns.waitFor until the
 * asynchronous loads arrive. The assertions read on-screen text, shared preferences, the push
 * SDK's device id, and the activity starts that Robolectric's shadow application records. Payment
 * notices are checked only after DriverStart.mqttReady, so the MQTT client is connected when the
 * backend publishes.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.ShowAdActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen after login: the driver's figures, rules, device uploads, messages and the index ad. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Application app;
    /**
     * Reassigned in every setUp, so it always refers to the backend the current test talks to.
     */
    private BackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class and again before each test; stopBackend stops whichever one
        // is running last.
        StandIns.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandIns.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Restarting before each test lets the counts below start from the seed data alone: seven
        // messages means six posted here plus one from the seed.
        server = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        DriverStart.prepare(app);
    }

    private static String text(View root, int id) {
        // Assumes the id names a TextView in that tree; a missing id throws NullPointerException
        // and a non-TextView throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity main, int id) {
        // Searches from the decor view so ids anywhere in the activity's window are found.
        return text(main.getWindow().getDecorView(), id);
    }

    /** Messages in the list, without Paginate's loading row (its view type). */
    private static int newsShown(MainActivity main) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(R.id.rl_news)).getAdapter();
        int count = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Paginate's loading row adds 0 and every other row adds 1. For example, five messages
            // shown with the loading row present give an item count of 6 and a result of 5.
            count += adapter.getItemViewType(i) == Integer.MAX_VALUE - 50 ? 0 : 1;
        }
        return count;
    }

    @Test
    public void homeShowsFiguresUploadsDeviceAndPagesMessages() {
        // Posts six messages for driver 1 with contents 消息1 to 消息6, using the admin endpoint,
        // which needs no session.
        for (int i = 1; i <= 6; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("driverId", 1);
            message.addProperty("content", "消息" + i);
            DriverStart.http("POST", "admin/message", null, message);
        }
        Intent intent = DriverStart.splashToMain(app);
        // setup() runs create, start and resume, so the presenter's loads for figures, rules and
        // messages begin here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // page 0 (5), then scrolled to its end, page 1 (the 6th and the seed's message)
        assertTrue(StandIns.waitFor(() -> newsShown(main) == 5, 8000));
        RecyclerView list = main.findViewById(R.id.rl_news);
        // Scrolling to the last item is what makes Paginate request the next page; without it the
        // count would stay at 5.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(StandIns.waitFor(() -> newsShown(main) == 7, 8000));
        assertEquals("100", text(main, R.id.tv_mark));
        assertEquals("0", text(main, R.id.tv_ride_count));
        assertEquals("0.0", text(main, R.id.tv_cash_earning));
        // withdrawable: the seed's verified 20 yuan reward
        assertEquals("20.0", text(main, R.id.tv_online_earning));
        // Settings the app stored after loading the rules from the backend: 5.0 and 500 in
        // "setting", and the taxi id 1 in "account".
        assertEquals(5.0f, SPUtils.getInstance("setting", 0).getFloat("settingCallArea"), 0);
        assertEquals(500, SPUtils.getInstance("setting", 0).getInt("settingArriveArea"));
        assertEquals(1, SPUtils.getInstance("account", 0).getInt("taxiId"));

        JsonObject driver = DriverStart.http("GET", "admin/driver/1", null, null).getAsJsonObject();
        // The backend's pushToken must equal the device id that the push SDK reports, which shows
        // the home screen uploaded it.
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        assertEquals(deviceId, driver.get("pushToken").getAsString());
        assertTrue(driver.get("deviceInfo").getAsString().startsWith("d:"));

        // no ride in progress: the index ad opens with its image
        Intent ad = DriverStart.started(app, ShowAdActivity.class, 8000);
        // Waits up to 8000 ms for ShowAdActivity to be started; its intent carries the ad image
        // URL.
        assertTrue(ad.getStringExtra("adImageUrl").endsWith("/static/ad-index.png"));
        ShowAdActivity shown = Robolectric.buildActivity(ShowAdActivity.class, ad).setup().get();
        // The image loads asynchronously, so the test waits for a drawable rather than checking at
        // once.
        assertTrue(StandIns.waitFor(() -> ((ImageView) shown.findViewById(R.id.iv_ad)).getDrawable() != null, 8000));

        // closing the first message marks it read: the list reloads from page 0 without it
        list.scrollToPosition(0);
        // A condition that never holds makes waitFor a plain 200 ms pause, which lets the list lay
        // out after the scroll.
        StandIns.waitFor(() -> false, 200);
        String first = text(list.getChildAt(0), R.id.tv_news_content);
        StandIns.tap(list.getChildAt(0).findViewById(R.id.tv_news_close));
        // After the reload, page 0 shows five rows again, but its top row must now differ from the
        // message that was closed.
        assertTrue(StandIns.waitFor(() -> newsShown(main) == 5 && list.getChildCount() > 0
                && !text(list.getChildAt(0), R.id.tv_news_content).equals(first), 8000));
        assertEquals("消息6", first);
    }

    @Test
    public void paymentAndMessageNoticesReachTheHomeScreen() {
        // Logging in, going on serve and grabbing an offered ride give the passenger a ride to
        // cancel.
        String session = DriverStart.login(DriverStart.MOBILE);
        DriverStart.http("POST", "driver/serve", session, null);
        int ride = server.offerRide(null, null, "西湖文化广场", "杭州东站");
        DriverStart.grab(session, ride);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup().get();
        // 20.0 is the seed's reward; waiting for it confirms the home screen has loaded before
        // MQTT is awaited.
        assertTrue(StandIns.waitFor(() -> "20.0".equals(text(main, R.id.tv_online_earning)), 8000));
        DriverStart.mqttReady();

        // the passenger cancels and pays the driver's empty run (MQTT payment and message notices)
        server.passengerCancel(ride, 5);
        assertTrue(StandIns.waitFor(() -> "25.0".equals(text(main, R.id.tv_online_earning)), 8000));
        // The spoken notice and the listed message are formatted differently: the spoken text
        // writes the tail digits as words, and the list shows 1234 and 5.00.
        assertEquals("收到尾号一二三四的用户支付空驶费5.0元", shadowOf(BaiDuTTSUtil.getTTS()).getLastSpokenText());
        RecyclerView list = main.findViewById(R.id.rl_news);
        // Two rows: the seed's message and the new payment message, which sits on top.
        assertTrue(StandIns.waitFor(() -> newsShown(main) == 2 && list.getChildCount() > 0
                && text(list.getChildAt(0), R.id.tv_news_content).equals("收到尾号1234的乘客支付空驶费5.00元"), 8000));
    }

    @Test
    public void rewardTapWithoutTheDriversFiguresDoesNotCrash() throws Exception {
        Intent intent = DriverStart.splashToMain(app);
        // Stopping the backend before the activity is built makes every request fail, so the
        // driver's figures never arrive.
        StandIns.stop();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // A 2000 ms pause lets the failed requests finish before the tap.
            StandIns.waitFor(() -> false, 2000);
            StandIns.tap(main.findViewById(R.id.rlt_reward));
            // With no figures loaded, tapping the reward row must start no activity and must not
            // throw.
            assertNull(shadowOf(app).peekNextStartedActivity());
        } finally {
            // Restarted in finally so later tests and the class teardown still find a running
            // backend.
            StandIns.start();
        }
    }
}
