/*
 * Tests ride offers reaching the driver. onDuty starts the app along the splash path, sets a
 * location fix, taps start, and waits until the backend has the driver on duty and messaging is
 * ready. Each offer made on the backend then starts GetRideActivity, which the test builds from
 * the recorded intent. Further offers reach the open grab screen through newIntent. The screen
 * shows one offer at a time and moves to the next when the shown one is cancelled or taken. Spoken
 * text and played sounds are checked through the TTS shadow and the list from DriverStart.prepare.
 * On the backend, driver 1 is this app's driver and driver 3 the other taxi.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.GetRideActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.ShowRideActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ride offers over MQTT: the grab screen, the grab, and offers skipped, cancelled or taken by others. */
@RunWith(RobolectricTestRunner.class)
public class RideOfferTest {
    private Application app;
    private BackendServer server;
    /**
     * Sounds recorded as played, compared with DriverStart.sound for a raw resource.
     */
    private List<String> sounds;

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
        sounds = DriverStart.prepare(app);
    }

    /** From the program's start to listening on duty, the driver's fix (not yet uploaded) at the default point. */
    private void onDuty() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup().get();
        DriverStart.fix(app, DriverStart.LAT, DriverStart.LNG);
        StandIns.tap(main.findViewById(R.id.rtv_btn_start));
        // Polls the backend, not the UI, for driver 1's duty state.
        assertTrue(StandIns.waitFor(() -> server.driverState(1).onDuty, 8000));
        DriverStart.mqttReady();
    }

    /** The grab screen the offer opens. */
    private ActivityController<GetRideActivity> grabScreen() {
        // Fails with the message when no grab screen is started within 8000 ms.
        Intent offer = DriverStart.started(app, GetRideActivity.class, 8000);
        assertNotNull("the offer opens the grab screen", offer);
        return Robolectric.buildActivity(GetRideActivity.class, offer).setup();
    }

    /** A further offer reaching the open grab screen (CLEAR_TOP | SINGLE_TOP: onNewIntent). */
    private void queued(ActivityController<GetRideActivity> controller) {
        Intent offer = DriverStart.started(app, GetRideActivity.class, 8000);
        assertNotNull(offer);
        // Delivers the new offer to the existing screen rather than building a second one.
        controller.newIntent(offer);
    }

    private static String text(GetRideActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean unlocked(GetRideActivity screen) {
        // The grab button is enabled only once the lock has ended.
        return screen.findViewById(R.id.rtl_get_ride).isEnabled();
    }

    @Test
    public void offerIsAnnouncedThenGrabbedIntoTheRide() {
        onDuty();
        int ride = server.offerRide(null, null, "西湖文化广场", "杭州东站");
        GetRideActivity screen = grabScreen().get();

        // The announcement joins the pickup distance (500 m), the trip length (2.9 km), the origin
        // and the destination.
        assertEquals("实时订单，距您500米全程2.9公里，从，西湖文化广场出发，到，杭州东站", shadowOf(BaiDuTTSUtil.getTTS()).getLastSpokenText());
        assertEquals("500", text(screen, R.id.tv_start_distance));
        assertEquals("距您(米)", text(screen, R.id.tv_start_distance_meter));
        assertEquals("2.9", text(screen, R.id.tv_end_distance));
        assertEquals("西湖文化广场", text(screen, R.id.tv_start));
        assertEquals("杭州东站", text(screen, R.id.tv_end));
        // locked for 3 s, then the 24 s countdown
        assertFalse(unlocked(screen));
        assertEquals("倒计时结束可抢单", text(screen, R.id.tv_get_ride_tip));
        assertTrue(StandIns.waitFor(() -> unlocked(screen), 6000));
        assertEquals("抢单", text(screen, R.id.tv_get_ride_tip));
        // Unlocked after 3 to 6 s of a 24 s countdown, the pattern accepts anywhere from 10 to 21
        // s remaining.
        assertTrue(text(screen, R.id.tv_time_last).matches("(1\\d|2[01])s"));

        StandIns.tap(screen.findViewById(R.id.rtl_get_ride));
        Intent opened = DriverStart.started(app, ShowRideActivity.class, 8000);
        assertNotNull(opened);
        ResponseEntity.RideCallResponseEntity grabbed = (ResponseEntity.RideCallResponseEntity)
                opened.getBundleExtra("rideBundle").getSerializable("newRide");
        assertEquals(ride, grabbed.id);
        // A successful grab puts the ride in "pickuping", assigns it to driver 1 and closes the
        // grab screen.
        assertEquals("pickuping", server.rideState(ride));
        assertEquals(ride, server.driverState(1).currentRideId);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offerOutOfRangeIsSkippedAndCancelledOneGivesWayToTheNext() {
        onDuty();
        // 0.0045° of latitude north of the driver, about 500 m.
        int near = server.offerRide(DriverStart.LAT + 0.0045, DriverStart.LNG, "近处上车点", "目的地一");
        ActivityController<GetRideActivity> controller = grabScreen();
        // about 11 km away: beyond the 5 km call radius of the rules
        server.offerRide(DriverStart.LAT + 0.1, DriverStart.LNG, "远处上车点", "目的地二");
        queued(controller);
        // 0.009° south, about 1.0 km, which is the distance shown once this offer takes over.
        server.offerRide(DriverStart.LAT - 0.009, DriverStart.LNG, "另一上车点", "目的地三");
        queued(controller);
        GetRideActivity screen = controller.get();
        assertEquals("近处上车点", text(screen, R.id.tv_start));

        // Cancelling the shown offer plays the cancel sound and moves on to the queued offers. The
        // far one is never shown, so the next offer seen is the one 1 km away.
        server.passengerCancel(near, 0);
        assertTrue(StandIns.waitFor(() -> sounds.contains(DriverStart.sound(app, R.raw.ride_cancel)), 8000));
        assertEquals("另一上车点", text(screen, R.id.tv_start));
        assertEquals("1.0", text(screen, R.id.tv_start_distance));
        assertTrue(shadowOf(BaiDuTTSUtil.getTTS()).getLastSpokenText().contains("从，另一上车点出发"));
        assertFalse(screen.isFinishing());
        // the countdown is the shown offer's: it unlocks after its own 3 s
        assertFalse(unlocked(screen));
        assertTrue(StandIns.waitFor(() -> unlocked(screen), 6000));
    }

    @Test
    public void offerDueNorthIsShown() {
        onDuty();
        // The fix moves, and the pickup is 30.2752 − 30.2707 = 0.0045° due north on the same
        // longitude, about 500 m, so the distance shown must read "500".
        DriverStart.fix(app, 30.2707, 120.16);
        server.offerRide(30.2752, 120.16, "正北上车点", "目的地");
        assertEquals("500", text(grabScreen().get(), R.id.tv_start_distance));
    }

    @Test
    public void grabRefusedWhenAnotherDriverTookTheOfferDuringTheLock() {
        // The other taxi logs in and goes on duty before this driver, so it can grab the same
        // offer.
        String other = DriverStart.login(DriverStart.OTHER_TAXI_MOBILE);
        DriverStart.http("POST", "driver/serve", other, null);
        onDuty();
        int ride = server.offerRide(null, null, "西湖文化广场", "杭州东站");
        GetRideActivity screen = grabScreen().get();
        // The other driver grabs while this screen is still locked.
        DriverStart.grab(other, ride);

        assertTrue(StandIns.waitFor(() -> unlocked(screen), 6000));
        StandIns.tap(screen.findViewById(R.id.rtl_get_ride));
        assertTrue(StandIns.waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(sounds.contains(DriverStart.sound(app, R.raw.ride_lose)));
        // A refused grab closes the screen; the ride stays with driver 3, and driver 1 has no
        // current ride (0).
        assertTrue(screen.isFinishing());
        assertEquals(ride, server.driverState(3).currentRideId);
        assertEquals(0, server.driverState(1).currentRideId);
    }

    @Test
    public void offerTakenByAnotherDriverShowsLostThenTheNext() {
        String other = DriverStart.login(DriverStart.OTHER_TAXI_MOBILE);
        DriverStart.http("POST", "driver/serve", other, null);
        onDuty();
        int first = server.offerRide(null, null, "西湖文化广场", "杭州东站");
        ActivityController<GetRideActivity> controller = grabScreen();
        server.offerRide(null, null, "武林广场", "杭州东站");
        queued(controller);
        GetRideActivity screen = controller.get();
        assertTrue(StandIns.waitFor(() -> unlocked(screen), 6000));

        // Taking the shown offer away marks it lost on the screen and plays the lose sound. The
        // screen then shows the queued offer and stays open.
        DriverStart.grab(other, first);
        assertTrue(StandIns.waitFor(() -> "订单已被抢".equals(text(screen, R.id.tv_get_ride_tip)), 8000));
        assertTrue(sounds.contains(DriverStart.sound(app, R.raw.ride_lose)));
        assertTrue(StandIns.waitFor(() -> "武林广场".equals(text(screen, R.id.tv_start)), 8000));
        assertFalse(screen.isFinishing());
    }
}
