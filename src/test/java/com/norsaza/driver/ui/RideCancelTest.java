/*
 * Tests cancelling a grabbed ride from ShowRideActivity. Before each test, GrabbedRide places the
 * driver and grabs a ride on the shared server, and the screen is built from that ride's intent.
 * After each test, the backend rules are restored and the screen is killed if still open.
 * arriveAndCancel moves the fix near the pickup until the backend reports "inarea", then confirms
 * the cancel dialog. closed waits for the screen to finish, destroys it and lets its timers run
 * out. The rules' waiting allowance decides whether the cancel goes through at once or a penalty
 * popup offers to force it.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.ShowRideActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cancelling a grabbed ride: by the driver, without and with a violation, and by the passenger. */
@RunWith(RobolectricTestRunner.class)
public class RideCancelTest {
    /** The stand-in's rules: arrival area 500 m, waiting allowance 180 s, offer radius 5 km. */
    private static final int AREA = 500;
    private static final int POSTPONE = 180;
    private static final float CALL = 5f;

    /**
     * Static because the server is started once in backend and shared by every test.
     */
    private static BackendServer server;
    private Application app;
    private ActivityController<ShowRideActivity> controller;
    private ShowRideActivity screen;
    /**
     * The ride grabbed in setUp; its id is used to read its state on the backend.
     */
    private ResponseEntity.RideCallResponseEntity ride;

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
        ride = GrabbedRide.grab(app, server);
        controller = Robolectric.buildActivity(ShowRideActivity.class, GrabbedRide.rideIntent(app, ride)).setup();
        screen = controller.get();
    }

    @After
    public void closeScreen() {
        // Restores the class's rule values, since a test may set the waiting allowance to 0 and
        // the server outlives the test.
        server.setRules(AREA, POSTPONE, CALL);
        // killMyself runs only when the test has not already closed the screen.
        if (!screen.isFinishing()) {
            screen.killMyself();
        }
    }

    /** Arrives at the pickup, then asks to cancel and confirms, as the driver does. */
    private void arriveAndCancel() {
        // 0.001° of latitude is about 111 m, well inside the 500 m arrival area.
        GrabbedRide.locate(app, GrabbedRide.ORIGIN_LAT + 0.001, GrabbedRide.ORIGIN_LNG);
        assertTrue(StandIns.waitFor(() -> "inarea".equals(server.rideState(ride.id)), 5000));
        screen.findViewById(R.id.tv_option).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the cancel request; the resulting popup is checked by the
        // caller.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The ride's cancel message closes the screen at once; it goes, and the time of its timers passes. */
    private void closed() {
        assertTrue(StandIns.waitFor(() -> screen.isFinishing(), 7000));
        controller.pause().stop().destroy();
        // Six seconds of main-looper time let any countdown the popups started run out after the
        // screen is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
    }

    private String popupText(int id) {
        TextView view = GrabbedRide.popupView(screen, id);
        // Returns null while the popup, or that view in it, is not present, which is what the
        // waits poll on.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void cancelAfterTheWaitingAllowanceCancelsTheRide() {
        // A waiting allowance of 0 puts the cancel right after arrival already past it, so it goes
        // through with no penalty.
        server.setRules(AREA, 0, CALL);
        int mark = server.driverState(GrabbedRide.DRIVER_ID).mark;
        arriveAndCancel();
        assertTrue(StandIns.waitFor(() -> popupText(R.id.tv_cancel_success_title) != null, 5000));
        // The success popup counts down single-digit seconds before returning home.
        assertTrue(popupText(R.id.tv_cancel_success_title).matches("\\d秒后返回首页"));
        assertEquals("cancelled", server.rideState(ride.id));
        closed();
        // An allowed cancel leaves the driver's mark unchanged.
        assertEquals(mark, server.driverState(GrabbedRide.DRIVER_ID).mark);
    }

    @Test
    public void cancelTooSoonShowsThePenaltyAndForcingItTakesTheMark() {
        // With the default 180 s allowance, this cancel comes too soon.
        int mark = server.driverState(GrabbedRide.DRIVER_ID).mark;
        arriveAndCancel();
        assertTrue(StandIns.waitFor(() -> popupText(R.id.tv_btn_force_cancel) != null, 5000));
        assertEquals("您还未接到乘客,现在取消将扣去您服务分1分", popupText(R.id.tv_cancel_punish));
        assertTrue(popupText(R.id.tv_cancel_title), popupText(R.id.tv_cancel_title).matches("\\d+秒后关闭弹窗"));
        // Until the driver forces it, the ride stays "inarea" on the backend.
        assertEquals("inarea", server.rideState(ride.id));

        GrabbedRide.<TextView>popupView(screen, R.id.tv_btn_force_cancel).performClick();
        assertTrue(StandIns.waitFor(() -> popupText(R.id.tv_cancel_success_title) != null, 5000));
        assertEquals("forcecancelled", server.rideState(ride.id));
        // Forcing makes the ride "forcecancelled" and takes exactly one point off the mark.
        assertEquals(mark - 1, server.driverState(GrabbedRide.DRIVER_ID).mark);
        closed();
    }

    @Test
    public void passengerCancelEndsTheRideScreen() throws Exception {
        // The screen learns of the passenger's cancel by message, so messaging must be settled
        // before the cancel is sent.
        GrabbedRide.mqttSettled();
        // The second argument is the cancel fee, here 0.
        server.passengerCancel(ride.id, 0);
        assertTrue(StandIns.waitFor(() -> screen.isFinishing(), 5000));
        assertEquals("cancelled", server.rideState(ride.id));
    }
}
