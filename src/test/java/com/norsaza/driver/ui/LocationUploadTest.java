/*
 * Robolectric test that opens MainActivity from the splash intent, feeds location fixes through
 * DriverStart.fix, and reads the backend's record for driver 1 through the BackendServer returned
 * by StandIns.start. Off duty, a fix must leave no latitude on the server. After the start
 * button's request has been answered, fixes must reach the server. After the stop button, they
 * must stop again.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.view.View;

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

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The location service started by the splash uploads the driver's fixes while on duty only. */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {
    private Application app;
    /**
     * Returned by StandIns.start in setUp. Its driverState(1) gives the server's onDuty flag and
     * the last uploaded coordinates.
     */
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
        DriverStart.prepare(app);
    }

    @Test
    public void fixesAreUploadedWhileOnDutyOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup().get();
        assertTrue(StandIns.waitFor(() -> main.findViewById(R.id.rtv_btn_start).getVisibility() == View.VISIBLE, 8000));

        DriverStart.fix(app, 30.26, 120.15);
        // assertFalse on a 1.5 s wait: while off duty, the fix must not reach the server in that
        // time.
        assertFalse(StandIns.waitFor(() -> server.driverState(1).lastLatitude != null, 1500));

        // the app turns uploading on or off when the stand-in's answer reaches it, as its button shows
        StandIns.tap(main.findViewById(R.id.rtv_btn_start));
        // Both the server flag and the stop button must change, so the app has its answer before
        // any fix is sent.
        assertTrue(StandIns.waitFor(() -> server.driverState(1).onDuty
                && main.findViewById(R.id.rtv_btn_stop).getVisibility() == View.VISIBLE, 8000));
        DriverStart.fix(app, 30.27, 120.16);
        assertTrue(StandIns.waitFor(() -> server.driverState(1).lastLatitude != null, 5000));
        assertEquals(30.27, server.driverState(1).lastLatitude, 1e-9);
        assertEquals(120.16, server.driverState(1).lastLongitude, 1e-9);
        // that was the first of 23 frequent uploads; the 24th fix goes up as the general one
        for (int i = 1; i <= 23; i++) {
            // Fixes 1 to 23 step latitude by 0.0001, so the last one sent is 30.27 + 23 × 0.0001 =
            // 30.2723, where the server must end.
            DriverStart.fix(app, 30.27 + i * 0.0001, 120.16);
        }
        assertTrue(StandIns.waitFor(() -> Math.abs(server.driverState(1).lastLatitude - (30.27 + 23 * 0.0001)) < 1e-9, 5000));

        StandIns.tap(main.findViewById(R.id.rtv_btn_stop));
        assertTrue(StandIns.waitFor(() -> !server.driverState(1).onDuty
                && main.findViewById(R.id.rtv_btn_start).getVisibility() == View.VISIBLE, 8000));
        DriverStart.fix(app, 30.30, 120.20);
        // All earlier uploads stayed below 30.29, so a latitude above it could only come from the
        // 30.30 fix sent off duty.
        assertFalse(StandIns.waitFor(() -> server.driverState(1).lastLatitude > 30.29, 1500));
    }
}
