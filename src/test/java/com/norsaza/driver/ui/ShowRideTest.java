/*
 * Runs a grabbed ride on the ride screen and checks each step through the backend's own ride and
 * driver state. setUp prepares the grabbed-ride setup and fixes the driver at the driver point.
 * openGrabbedRide grabs a ride and builds the screen on it, and closeScreen kills any screen still
 * open after each test. Location fixes drive distance, arrival and uploads, while the slider moves
 * the ride from pickuping through inarea and started to ended.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.receiver.AliPushMessageReceiver;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.PayActivity;
import com.norsaza.driver.mvp.ui.activity.ShowRideActivity;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The ride screen on a grabbed ride: navigation, arrival by distance, the slider, the ride location. */
@RunWith(RobolectricTestRunner.class)
public class ShowRideTest {
    /**
     * Static because it is set in the static BeforeClass method; all tests read ride and driver
     * state through it.
     */
    private static BackendServer server;
    private Application app;
    private ShowRideActivity screen;

    @BeforeClass
    public static void backend() throws Exception {
        server = StandIns.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandIns.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GrabbedRide.prepare(app);
        GrabbedRide.locate(app, GrabbedRide.DRIVER_LAT, GrabbedRide.DRIVER_LNG);
    }

    @After
    public void closeScreen() {
        // Kills a screen the test left open, so it cannot keep reacting to later tests' fixes and
        // pushes.
        if (screen != null && !screen.isFinishing()) {
            screen.killMyself();
        }
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private ResponseEntity.RideCallResponseEntity openGrabbedRide() {
        ResponseEntity.RideCallResponseEntity ride = GrabbedRide.grab(app, server);
        screen = Robolectric.buildActivity(ShowRideActivity.class, GrabbedRide.rideIntent(app, ride)).setup().get();
        return ride;
    }

    @Test
    public void rideGoesFromPickupThroughArrivalToEndAndOpensPay() {
        ResponseEntity.RideCallResponseEntity ride = openGrabbedRide();
        SlideLockView slider = screen.findViewById(R.id.slv_ride);
        // navigation to the pickup, a straight line of about 1 km from the driver's fix
        assertTrue(StandIns.waitFor(() -> text(R.id.tv_expect_meter).equals("剩余1.0公里"), 5000));
        assertEquals(app.getString(R.string.to_the_start), text(R.id.tv_title));

        // Sliding before arrival only shows a toast; the ride stays pickuping.
        GrabbedRide.slide(slider);
        assertEquals("您未到达上车点", ShadowToast.getTextOfLatestToast());
        assertEquals("pickuping", server.rideState(ride.id));

        // 0.001 degrees, about 111 m from the pickup, counts as arrived: the backend marks the
        // ride inarea.
        GrabbedRide.locate(app, GrabbedRide.ORIGIN_LAT + 0.001, GrabbedRide.ORIGIN_LNG);
        assertTrue(StandIns.waitFor(() -> "inarea".equals(server.rideState(ride.id)), 5000));

        GrabbedRide.slide(slider);
        assertTrue(StandIns.waitFor(() -> text(R.id.tv_title).equals(app.getString(R.string.to_the_end)), 5000));
        assertEquals("started", server.rideState(ride.id));

        // The third slide ends the ride, opens pay with the same ride under "currentRide" and
        // finishes this screen.
        GrabbedRide.slide(slider);
        assertTrue(StandIns.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        assertEquals("ended", server.rideState(ride.id));
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ride.id, ((ResponseEntity.RideCallResponseEntity) pay.getBundleExtra("rideBundle").getSerializable("currentRide")).id);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void arrivalPushedAsInareaLetsTheRideStart() {
        ResponseEntity.RideCallResponseEntity ride = openGrabbedRide();
        // The backend is moved to inarea directly while the driver is still about 1 km away; the
        // push then tells the screen.
        GrabbedRide.changeState(app, ride.id, EnumEntity.RideState.inarea);
        Map<String, String> push = new HashMap<>();
        push.put("category", "ride");
        push.put("data", "{\"rideId\":" + ride.id + ",\"state\":\"inarea\"}");
        push.put("_ALIYUN_NOTIFICATION_ID_", "7");
        new AliPushMessageReceiver().onNotification(app, "订单状态", "已到达上车点", push);
        // The condition is always false, so this only lets 300 ms pass for the push to be handled.
        StandIns.waitFor(() -> false, 300);
        // The push must not raise the generic error toast, and the title still reads as heading to
        // the start.
        assertNotEquals("something else error", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.to_the_start), text(R.id.tv_title));

        GrabbedRide.slide(screen.findViewById(R.id.slv_ride));
        assertTrue(StandIns.waitFor(() -> "started".equals(server.rideState(ride.id)), 5000));
    }

    @Test
    public void illegalStateMoveIsRefusedWithItsReason() {
        ResponseEntity.RideCallResponseEntity ride = GrabbedRide.grab(app, server);
        try {
            // changeState surfaces retrofit's HttpException, a RuntimeException, carrying 409 and
            // the backend's reason.
            GrabbedRide.changeState(app, ride.id, EnumEntity.RideState.ended);
            fail("ended straight from pickuping");
        } catch (RuntimeException e) {
            HttpException refusal = (HttpException) e;
            assertEquals(409, refusal.code());
            assertEquals("Illegal state change pickuping to ended", refusal.message());
        }
        assertEquals("pickuping", server.rideState(ride.id));
    }

    @Test
    public void fixesWhileRidingGoToTheRideLocation() {
        ResponseEntity.RideCallResponseEntity ride = openGrabbedRide();
        // 0.006 degrees, about 670 m south of the pickup: far enough to stay pickuping, so the fix
        // only updates the driver's position.
        double latitude = GrabbedRide.ORIGIN_LAT - 0.006;
        GrabbedRide.locate(app, latitude, GrabbedRide.ORIGIN_LNG);
        // lastLatitude is boxed, so the null check keeps the comparison from throwing before the
        // first upload. Exact equality shows the value arrives unrounded.
        assertTrue(StandIns.waitFor(() -> server.driverState(GrabbedRide.DRIVER_ID).lastLatitude != null
                && server.driverState(GrabbedRide.DRIVER_ID).lastLatitude == latitude, 5000));
        assertEquals(GrabbedRide.ORIGIN_LNG, server.driverState(GrabbedRide.DRIVER_ID).lastLongitude, 1e-9);
        assertEquals("pickuping", server.rideState(ride.id));
    }
}
