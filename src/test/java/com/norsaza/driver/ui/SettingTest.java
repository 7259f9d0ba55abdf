/*
 * Checks the settings screen under Robolectric against the backend StandIns starts. Each test
 * signs in and opens settings from the main screen's setting icon. It then asserts on dial
 * intents, toasts, dialogs, the "account" preferences and the backend's view of the driver.
 * logout() taps logout and confirms the latest dialog, and both logout tests use it.
 */
package com.norsaza.driver.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;
import com.norsaza.driver.mvp.ui.activity.ResetPasswordActivity;
import com.norsaza.driver.mvp.ui.activity.SettingActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: contact service, the manual update check, reset password, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private Application app;
    /**
     * The running backend as setUp gets it back, used to publish versions and to read the driver's
     * state.
     */
    private BackendServer server;
    private String token;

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
        // Started again before each test, so a test that stops the backend does not leave the next
        // one without it.
        server = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        SignedIn.prepare(app);
        token = SignedIn.login();
    }

    private SettingActivity settings() {
        // SignedIn.open checks that tapping the icon starts SettingActivity and returns that
        // intent, which then builds the screen.
        Intent setting = SignedIn.open(app, SignedIn.main(app).get().findViewById(R.id.ll_setting_icon), SettingActivity.class);
        return Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
    }

    /** Taps logout and confirms it. */
    private void logout(SettingActivity screen) {
        StandIns.tap(screen.findViewById(R.id.btn_logout));
        // The logout confirmation is an AndroidX AlertDialog, hence the cast of the latest dialog;
        // its positive button confirms.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        StandIns.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void contactUpdateCheckAndResetPassword() {
        SettingActivity screen = settings();
        // Dialling also stores the number under driverContact in the "account" preferences, which
        // the offline test depends on.
        Intent dial = SignedIn.dialled(app, screen.findViewById(R.id.ll_contact_service));
        assertEquals("tel:4001234567", dial.getDataString());
        assertEquals("4001234567", SPUtils.getInstance("account", 0).getString("driverContact"));

        StandIns.tap(screen.findViewById(R.id.ll_check_update));
        assertTrue(StandIns.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()), 8000));

        SignedIn.open(app, screen.findViewById(R.id.ll_reset_password), ResetPasswordActivity.class);
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        // Publishes a version the app treats as newer, as the update dialog proves. That dialog is
        // the framework AlertDialog, read through ShadowAlertDialog.
        server.publishVersion("1.0.0.2");
        SettingActivity screen = settings();
        StandIns.tap(screen.findViewById(R.id.ll_check_update));
        assertTrue(StandIns.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 8000));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("检测到应用有新版本", shadowOf(update).getTitle().toString());
        assertEquals("是否现在前往下载最新版本？", shadowOf(update).getMessage().toString());
    }

    @Test
    public void offlineContactDialsTheCachedNumber() {
        SettingActivity screen = settings();
        // The first dial, online, caches the number; the second, with the backend stopped, still
        // dials it from the cache.
        SignedIn.dialled(app, screen.findViewById(R.id.ll_contact_service));
        StandIns.stop();
        Intent dial = SignedIn.dialled(app, screen.findViewById(R.id.ll_contact_service));
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void logoutEndsTheSessionAndStopsTheLocationService() {
        app.startService(new Intent(app, NetDriverLocationService.class));
        // Puts the driver on duty on the backend so logout's effect on duty can be checked.
        SignedIn.http("POST", "driver/serve", token, null);
        SettingActivity screen = settings();
        logout(screen);
        Intent login = SignedIn.started(app, LoginActivity.class);
        // Login is opened with FLAG_ACTIVITY_CLEAR_TASK, settings finishes, the stored token
        // becomes empty, and the location service is the next service stopped.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
        assertEquals("", SPUtils.getInstance("account", 0).getString("token"));
        assertEquals(NetDriverLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // the token no longer opens the stand-in, and the driver is off duty there
        assertFalse(server.driverState(SignedIn.DRIVER_ID).onDuty);
        // Any reply fails the test; only a refusal with status 401 shows the session really ended.
        try {
            SignedIn.http("GET", "driver/service", token, null);
            throw new AssertionError("the token still works");
        } catch (SignedIn.HttpStatus refused) {
            assertEquals(401, refused.status);
        }
    }

    @Test
    public void logoutWithAStaleTokenStillEndsTheSession() {
        SettingActivity screen = settings();
        // the session ended meanwhile on the stand-in
        SignedIn.http("POST", "driver/logout", token, null);
        // Logout must still clear the local token and reach login even though the backend already
        // rejects the token.
        logout(screen);
        SignedIn.started(app, LoginActivity.class);
        assertEquals("", SPUtils.getInstance("account", 0).getString("token"));
    }
}
