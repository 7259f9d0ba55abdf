/*
 * Drives the settings password change through Robolectric against the backend that StandIns starts
 * once for the class. logIn goes through the login screen and reports whether MainActivity was
 * started. openResetPassword reaches the change screen from the settings screen. verify and
 * newPassword then walk its three steps, reading the SMS code from BackendServer.lastSmsCode.
 * Every test starts with an emptied "account" preference file and no recorded toasts. The first
 * test changes MOBILE's password on the backend, so the third logs in with OTHER_MOBILE and the
 * second never logs in, whatever order they run in.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the password from the settings: old password, SMS code, new password twice. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    /** The second seed driver: the reset below changes its password for the rest of the class. */
    private static final String MOBILE = "13800000001";
    /**
     * An account whose password stays "driver123", since no test changes it successfully.
     */
    private static final String OTHER_MOBILE = "13800000000";
    private Application app;
    /**
     * Holds the reset screen's controller so a test can take it through pause, stop and destroy
     * after openResetPassword built it.
     */
    private ActivityController<ResetPasswordActivity> screen;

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
        // Clears any mobile and password stored by an earlier login or reset; step one of the
        // reset screen checks the typed old password against this stored value.
        SPUtils.getInstance("account", 0).clear();
        // Without this, waits on the latest toast could match a message left over from an earlier
        // test.
        ShadowToast.reset();
    }

    /** Logs in on the login screen; true when the home screen opens. */
    private boolean logIn(String mobile, String password) {
        // Lets the wait below count only a toast raised by this login attempt.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        StandIns.tap(login.findViewById(R.id.rtv_btn_login));
        // The wait ends on either outcome: a started activity on success, or a toast on a refused
        // login.
        StandIns.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0, 5000);
        // getNextStartedActivity removes the intent from the queue, so openResetPassword later
        // reads the settings screen's start and not this one.
        Intent next = shadowOf(app).getNextStartedActivity();
        // A refused login starts nothing, so next is null and the result is false.
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /** Settings (as the home screen opens it) → "修改密码". */
    private ResetPasswordActivity openResetPassword() {
        // Built directly, as the home screen would start it, without going through MainActivity.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        StandIns.tap(setting.findViewById(R.id.ll_reset_password));
        // The tap only records the start, so the screen is built here from that intent and keeps
        // any extras the settings screen set.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup();
        return screen.get();
    }

    /** Steps one and two: the old password, then the SMS code sent to the stored mobile; returns the code. */
    private String verify(ResetPasswordActivity reset, String mobile, String oldPassword) {
        ((EditText) reset.findViewById(R.id.et_old_password)).setText(oldPassword);
        // Step one advances only when the old password matches the stored one, and then the
        // verification panel rtl_verify becomes visible.
        StandIns.tap(reset.findViewById(R.id.btn_step_one));
        assertTrue(reset.findViewById(R.id.rtl_verify).isShown());
        ((EditText) reset.findViewById(R.id.et_verify_mobile)).setText(mobile);
        Button sms = reset.findViewById(R.id.btn_sms);
        StandIns.tap(sms);
        // The success toast confirms the backend has recorded a code for this mobile before
        // lastSmsCode reads it.
        assertTrue(StandIns.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 5000));
        String code = BackendServer.lastSmsCode(mobile);
        assertNotNull(code);
        return code;
    }

    /**
     * Step two submits the code and reveals the new-password panel. Step three submits the same
     * text typed into both password fields; its outcome is left for the caller to check through
     * toasts and state.
     */
    private static void newPassword(ResetPasswordActivity reset, String code, String password) {
        ((EditText) reset.findViewById(R.id.et_verify_code)).setText(code);
        StandIns.tap(reset.findViewById(R.id.btn_step_two));
        assertTrue(reset.findViewById(R.id.rtl_new_password).isShown());
        ((EditText) reset.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) reset.findViewById(R.id.et_repeat_new_password)).setText(password);
        StandIns.tap(reset.findViewById(R.id.btn_step_three));
    }

    @Test
    public void resetWithTheSmsCodeChangesTheLoginPassword() {
        // Baseline: the seed password is accepted before the change.
        assertTrue(logIn(MOBILE, "driver123"));
        ResetPasswordActivity reset = openResetPassword();
        String code = verify(reset, MOBILE, "driver123");
        newPassword(reset, code, "newpass456");
        assertTrue(StandIns.waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(reset.isFinishing());
        // A successful change also replaces the password stored in the "account" file.
        assertEquals("newpass456", SPUtils.getInstance("account", 0).getString("password"));

        // After the change, the old password is refused with the error toast, and only the new one
        // opens the home screen.
        assertFalse(logIn(MOBILE, "driver123"));
        assertEquals("账号或密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(MOBILE, "newpass456"));
    }

    @Test
    public void oldPasswordIsCheckedAndTheSmsCountdownHoldsWhileTheCodeIsTypedAndEndsWithTheScreen() {
        // The mobile and password are stored directly instead of logging in, so this test never
        // depends on MOBILE's password on the backend. Step one then accepts "any-stored".
        SPUtils.getInstance("account", 0).put("mobile", MOBILE);
        SPUtils.getInstance("account", 0).put("password", "any-stored");
        ResetPasswordActivity reset = openResetPassword();
        ((EditText) reset.findViewById(R.id.et_old_password)).setText("wrong");
        StandIns.tap(reset.findViewById(R.id.btn_step_one));
        assertEquals("您输入的密码不对", ShadowToast.getTextOfLatestToast());
        // A wrong old password leaves the verification panel GONE, so the screen stays on step
        // one.
        assertEquals(View.GONE, reset.findViewById(R.id.rtl_verify).getVisibility());

        verify(reset, MOBILE, "any-stored");
        Button sms = reset.findViewById(R.id.btn_sms);
        ((EditText) reset.findViewById(R.id.et_verify_code)).setText("12");
        assertFalse(sms.isEnabled());
        assertTrue(sms.getText().toString().endsWith("s"));

        // The screen is left and destroyed while the countdown still runs. Two seconds of
        // main-looper time then let its ticks fire, and the test fails only if one of them throws.
        StandIns.tap(reset.findViewById(R.id.btn_back));
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void wrongSmsCodeShowsTheServersReason() {
        assertTrue(logIn(OTHER_MOBILE, "driver123"));
        ResetPasswordActivity reset = openResetPassword();
        String code = verify(reset, OTHER_MOBILE, "driver123");
        // Picks a six-digit code that differs from the real one: 000000, or 111111 when the real
        // code happens to be 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        newPassword(reset, wrong, "other789");
        // The backend's error text is shown as the toast.
        assertTrue(StandIns.waitFor(() -> "Invalid verification code".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A rejected code keeps the screen open and leaves the stored password unchanged.
        assertFalse(reset.isFinishing());
        assertNotEquals("other789", SPUtils.getInstance("account", 0).getString("password"));
    }
}
