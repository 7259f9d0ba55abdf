package com.norsaza.driver.ui;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Going on and off duty from the home screen, and the duty state kept in step with the backend. */
@RunWith(RobolectricTestRunner.class)
public class DutyTest {
    private Application app;
    private BackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandIns.stop();
    }

    @Before
    public void setUp() throws Exception {
        server = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        // Clears the stored account and settings and grants location permissions, so no login or
        // duty state carries over between tests.
        DriverStart.prepare(app);
    }

    /**
     * On duty as the screen shows it: wave animation and stop button visible, start button gone,
     * and the listening status text.
     */
    private static boolean listening(MainActivity main) {
        return main.findViewById(R.id.wv_waving).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.rtv_btn_stop).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.rtv_btn_start).getVisibility() == View.GONE
                && "听单中".equals(((TextView) main.findViewById(R.id.tv_get_ride_status)).getText().toString());
    }

    /**
     * Off duty as the screen shows it; unlike listening, the stop button's visibility is not
     * checked.
     */
    private static boolean idle(MainActivity main) {
        return main.findViewById(R.id.wv_waving).getVisibility() == View.GONE
                && main.findViewById(R.id.rtv_btn_start).getVisibility() == View.VISIBLE
                && "休息中".equals(((TextView) main.findViewById(R.id.tv_get_ride_status)).getText().toString());
    }

    /** The ongoing duty notification's text, checked to sit on a channel that exists. */
    private String dutyNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks the notification up by the fixed id the app posts it under; a missing notification
        // fails at the next assert.
        Notification notification = shadowOf(manager).getNotification(9053264);
        assertNotNull(notification);
        assertNotNull("channel " + notification.getChannelId() + " created", manager.getNotificationChannel(notification.getChannelId()));
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void startAndStopGoOnAndOffDutyAndResumeResyncs() {
        // The intent returned by splashToMain is the one the splash opened, so the home screen
        // starts as it would after a real login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup();
        MainActivity main = controller.get();
        assertTrue(StandIns.waitFor(() -> idle(main), 8000));

        StandIns.tap(main.findViewById(R.id.rtv_btn_start));
        assertTrue(StandIns.waitFor(() -> listening(main), 8000));
        assertTrue(server.driverState(1).onDuty);
        assertEquals("听单中...", dutyNotification());
        // A shown alert dialog here would mean the app refused to go on duty over location.
        assertNull("no location refusal", ShadowAlertDialog.getLatestAlertDialog());

        StandIns.tap(main.findViewById(R.id.rtv_btn_stop));
        assertTrue(StandIns.waitFor(() -> idle(main), 8000));
        assertFalse(server.driverState(1).onDuty);
        assertEquals("未出车", dutyNotification());

        // on duty again from elsewhere (another session of this driver): the next resume shows it
        DriverStart.http("POST", "driver/serve", DriverStart.login(DriverStart.MOBILE), null);
        // The full pause-to-resume cycle fires onResume while the backend already reports on duty,
        // so the listening state can only come from a resync.
        controller.pause().stop().restart().start().resume();
        assertTrue(StandIns.waitFor(() -> listening(main), 8000));
    }

    @Test
    public void taxiInServiceWithAnotherDriverIsRefused() {
        // A driver sharing the seed driver's taxi goes on duty before the app starts, so the taxi
        // is already in service.
        DriverStart.http("POST", "driver/serve", DriverStart.login(DriverStart.SAME_TAXI_MOBILE), null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup().get();
        assertTrue(StandIns.waitFor(() -> idle(main), 8000));

        StandIns.tap(main.findViewById(R.id.rtv_btn_start));
        assertTrue(StandIns.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null, 8000));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The refusal text sits at child index 1 of the popup's content view.
        TextView reason = (TextView) ((android.view.ViewGroup) popup.getContentView()).getChildAt(1);
        assertEquals("该车辆已有其他司机在服务中，请稍后再试", reason.getText().toString());
        // The refusal leaves the driver off duty both on the backend and on screen.
        assertFalse(server.driverState(1).onDuty);
        assertTrue(idle(main));
    }
}
