/*
 * Checks that starting the app with an unfinished ride on the backend takes the driver straight
 * back into it. Each test first builds the ride's state through DriverStart's HTTP helpers, as an
 * earlier run would have left it. It then builds MainActivity from DriverStart.splashToMain and
 * waits for the activity that gets started. The ride is read back from the intent's "rideBundle".
 * A grabbed or arrived ride opens ShowRideActivity under "newRide", and an ended unpaid one opens
 * PayActivity under "currentRide".
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.PayActivity;
import com.norsaza.driver.mvp.ui.activity.ShowAdActivity;
import com.norsaza.driver.mvp.ui.activity.ShowRideActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A ride left unfinished (the app closed mid-ride) is taken up again when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ResumeRideTest {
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
        // This per-test start returns the BackendServer used here to offer rides; the class-level
        // start in backend has already run.
        server = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        DriverStart.prepare(app);
    }

    /** On an earlier run: on duty, a ride offered and grabbed; returns the ride id. */
    private int grabbedEarlier(String session) {
        // Goes on duty through the API before the offer is made and grabbed, without touching the
        // UI.
        DriverStart.http("POST", "driver/serve", session, null);
        int ride = server.offerRide(null, null, "西湖文化广场", "杭州东站");
        DriverStart.grab(session, ride);
        return ride;
    }

    /**
     * Sends PUT ride/{id}/state with a body nested under "ride"; for example, changeState(s, 7,
     * "ended") sends {"ride":{"state":"ended"}} to ride/7/state.
     */
    private static void changeState(String session, int ride, String state) {
        JsonObject body = new JsonObject();
        JsonObject rideBody = new JsonObject();
        rideBody.addProperty("state", state);
        body.add("ride", rideBody);
        DriverStart.http("PUT", "ride/" + ride + "/state", session, body);
    }

    @Test
    public void rideInProgressReopensTheRideScreen() {
        int ride = grabbedEarlier(DriverStart.login(DriverStart.MOBILE));
        // Only the activity is set up; what it starts is read from the application's
        // started-activity queue by DriverStart.started, which waits up to 8000 ms.
        Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup();

        Intent opened = DriverStart.started(app, ShowRideActivity.class, 8000);
        assertNotNull(opened);
        ResponseEntity.RideCallResponseEntity current = (ResponseEntity.RideCallResponseEntity)
                opened.getBundleExtra("rideBundle").getSerializable("newRide");
        assertEquals(ride, current.id);
        assertEquals("西湖文化广场", current.originName);
        // Waits a further 1000 ms and expects no ad screen, so resuming a ride replaces the index
        // ad.
        assertNull("no index ad over a ride", DriverStart.started(app, ShowAdActivity.class, 1000));
    }

    @Test
    public void arrivedRideReopensTheRideScreen() {
        String session = DriverStart.login(DriverStart.MOBILE);
        int ride = grabbedEarlier(session);
        // "inarea" is the arrived-at-pickup state, which still reopens the ride screen and not
        // payment.
        changeState(session, ride, "inarea");
        Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup();

        Intent opened = DriverStart.started(app, ShowRideActivity.class, 8000);
        assertNotNull(opened);
        assertEquals(ride, ((ResponseEntity.RideCallResponseEntity) opened.getBundleExtra("rideBundle").getSerializable("newRide")).id);
    }

    @Test
    public void endedUnpaidRideOpensPayment() {
        String session = DriverStart.login(DriverStart.MOBILE);
        int ride = grabbedEarlier(session);
        // The ride goes through "started" before "ended", in that order; it is never paid, which
        // is what sends the app to payment.
        changeState(session, ride, "started");
        changeState(session, ride, "ended");
        Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup();

        Intent opened = DriverStart.started(app, PayActivity.class, 8000);
        assertNotNull(opened);
        ResponseEntity.RideCallResponseEntity current = (ResponseEntity.RideCallResponseEntity)
                opened.getBundleExtra("rideBundle").getSerializable("currentRide");
        assertEquals(ride, current.id);
        // state is an enum, compared here by its constant name.
        assertEquals("ended", current.state.name());
    }
}
