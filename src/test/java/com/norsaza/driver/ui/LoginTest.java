/*
 * Robolectric tests of LoginActivity against the backend that StandIns starts. They cover a
 * successful password login, a refused one, the rule for enabling the button, and the
 * user-agreement link into SimpleWebActivity. setUp signs the app through StandIns.sign and clears
 * the account SPUtils store and the toasts, so each test opens the screen with no saved session.
 * The success test checks that the session lands in both the account SPUtils store and the MMKV
 * account store that the newer screens read.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.SimpleWebActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen: password login, its refusals and checks, and the user-agreement link. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
        // Clearing account gives openLogin an empty form; the wrong-password test refills mobile
        // and password before opening.
        SPUtils.getInstance("account", 0).clear();
        ShadowToast.reset();
    }

    /** The login screen as the splash opens it when no stored account logs in. */
    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    /**
     * Typing into both fields enables the login button, as loginNeedsBothFields shows, so the tap
     * goes through.
     */
    private static void logIn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        StandIns.tap(login.findViewById(R.id.rtv_btn_login));
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() {
        LoginActivity login = openLogin();
        logIn(login, "13800000000", "driver123");
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        assertTrue(StandIns.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        SPUtils account = SPUtils.getInstance("account", 0);
        // driverId 1 and the token come from the backend's answer, while mobile and password are
        // the typed values.
        assertEquals(1, account.getInt("driverId"));
        assertFalse(account.getString("token").isEmpty());
        assertEquals("13800000000", account.getString("mobile"));
        assertEquals("driver123", account.getString("password"));
        // the newer screens' store reads the same session
        assertEquals(account.getString("token"), MMKVUtil.getInstance("account").getString("token"));
        assertEquals(1, MMKVUtil.getInstance("account").getInt("driverId"));
        // The login screen finishes itself after opening MainActivity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedAndKeepsTheStoredAccount() {
        SPUtils.getInstance("account", 0).put("mobile", "13800000000");
        SPUtils.getInstance("account", 0).put("password", "driver123");
        LoginActivity login = openLogin();
        // The stored mobile is prefilled into et_mobile when the screen opens.
        assertEquals("13800000000", ((EditText) login.findViewById(R.id.et_mobile)).getText().toString());
        logIn(login, "13800000000", "wrong-password");
        assertTrue(StandIns.waitFor(() -> "账号或密码不正确".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // No activity is started and the button stays enabled, so the screen is ready for another
        // try.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.rtv_btn_login).isEnabled());
        // the splash logs in silently with these next time
        assertEquals("driver123", SPUtils.getInstance("account", 0).getString("password"));
        // The refused attempt writes no token.
        assertEquals("", SPUtils.getInstance("account", 0).getString("token"));
    }

    @Test
    public void loginNeedsBothFields() {
        LoginActivity login = openLogin();
        EditText mobile = login.findViewById(R.id.et_mobile);
        EditText password = login.findViewById(R.id.et_pwd);
        // The button follows both fields: it is disabled until each has text, and disabled again
        // as soon as either is cleared.
        assertFalse(login.findViewById(R.id.rtv_btn_login).isEnabled());
        mobile.setText("13800000000");
        assertFalse(login.findViewById(R.id.rtv_btn_login).isEnabled());
        password.setText("driver123");
        assertTrue(login.findViewById(R.id.rtv_btn_login).isEnabled());
        mobile.setText("");
        assertFalse(login.findViewById(R.id.rtv_btn_login).isEnabled());
    }

    @Test
    public void userAgreementOpensItsPage() {
        LoginActivity login = openLogin();
        TextView agreement = login.findViewById(R.id.tv_user_agreement);
        assertEquals("注册/登录即同意《用户协议及声明》", agreement.getText().toString());
        StandIns.tap(agreement);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleWebActivity.class.getName(), web.getComponent().getClassName());
        // Only the scheme is checked, so the agreement URL may point at any http or https address.
        String url = web.getStringExtra(SimpleWebActivity.URL);
        assertTrue(url.startsWith("http"));

        SimpleWebActivity page = Robolectric.buildActivity(SimpleWebActivity.class, web).setup().get();
        // The page's title reads 用户指南, not the link's 用户协议及声明.
        assertEquals("用户指南", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = (WebView) ((LinearLayout) page.findViewById(R.id.ll_web_content)).getChildAt(0);
        // The WebView must load exactly the URL passed under SimpleWebActivity.URL.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
