/*
 * Runs StartActivity under Robolectric against the backend that StandIns starts once for the
 * class, and checks which screen the splash opens next. Before each test the "account" and "ad"
 * stores are cleared, so only what a test puts there counts. runSplash builds the splash and
 * checks that the countdown label shows a value ending in "s". It then takes the next started
 * activity's intent. The tests vary the stored credentials and whether the backend answers. The
 * last test destroys the splash mid-countdown and checks that nothing opens.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.StartActivity;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: version check, ad countdown, silent login, then login or main. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandIns.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandIns.sign(app);
        SPUtils.getInstance("account", 0).clear();
        SPUtils.getInstance("ad", 0).clear();
    }

    private Intent runSplash() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        StandIns.waitFor(() -> splash.findViewById(com.norsaza.driver.R.id.tv_count_timer).isShown(), 5000);
        assertTrue(((android.widget.TextView) splash.findViewById(com.norsaza.driver.R.id.tv_count_timer)).getText().toString().endsWith("s"));
        // Peeking leaves the intent queued so the poll can repeat without using it up;
        // getNextStartedActivity then removes it, and gives null if nothing started within 8000
        // ms.
        StandIns.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 8000);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void storedAccountLogsInSilentlyAndOpensMain() {
        // These match SignedIn.MOBILE and SignedIn.PASSWORD, so the silent login succeeds and
        // stores a token and the driver id 1 (SignedIn.DRIVER_ID).
        SPUtils.getInstance("account", 0).put("mobile", "13800000000");
        SPUtils.getInstance("account", 0).put("password", "driver123");
        Intent next = runSplash();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPUtils.getInstance("account", 0).getString("token").length() > 0);
        assertEquals(1, SPUtils.getInstance("account", 0).getInt("driverId"));
    }

    @Test
    public void refusedSilentLoginGoesToLogin() {
        SPUtils.getInstance("account", 0).put("mobile", "13800000000");
        // The backend refuses this password, so the splash falls back to the login screen and
        // stores no token.
        SPUtils.getInstance("account", 0).put("password", "wrong-password");
        Intent next = runSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPUtils.getInstance("account", 0).getString("token"));
    }

    @Test
    public void failedVersionCheckStillCountsDownToLogin() throws Exception {
        // With the backend stopped the version check fails; the finally block restarts it so the
        // AfterClass stop and later tests still find it running.
        StandIns.stop();
        try {
            Intent next = runSplash();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("链接不到服务器", ShadowToast.getTextOfLatestToast());
        } finally {
            StandIns.start();
        }
    }

    @Test
    public void leavingDuringTheCountdownEndsIt() {
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(StandIns.waitFor(() -> splash.get().findViewById(com.norsaza.driver.R.id.tv_count_timer).isShown(), 5000));
        // Destroying in lifecycle order mirrors a user leaving; idling the main looper 5 s past
        // that lets any countdown still scheduled fire, so a null next activity shows the
        // countdown ended with the screen.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
