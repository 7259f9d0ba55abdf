/*
 * Follows the invite-code screen opened from the main screen's invite entry. It starts with no
 * code, applies for one, and after the delayed re-request shows the code image. It then reopens
 * the screen with the code already there. One main screen is built and both code screens open from
 * it.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.ShowCodeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.norsaza.driver.ui.SignedIn.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invite code: applied for on the stand-in, then the driver's code image from the image host the
 * setting norsaza.image.url names (the stand-in; the code names another host).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowCodeTest {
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
    public void setUp() throws Exception {
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
        SignedIn.prepare(app);
        SignedIn.login();
    }

    private ShowCodeActivity showCode(MainActivity main) {
        // SignedIn.open asserts that the tap starts ShowCodeActivity; the returned intent then
        // builds the screen.
        Intent code = SignedIn.open(app, main.findViewById(R.id.rlt_invite), ShowCodeActivity.class);
        return Robolectric.buildActivity(ShowCodeActivity.class, code).setup().get();
    }

    private static boolean imageShown(ShowCodeActivity screen) {
        // The code counts as shown once the ImageView has any drawable set.
        return ((ImageView) screen.findViewById(R.id.iv_code)).getDrawable() != null;
    }

    @Test
    public void appliedCodeShowsItsImage() {
        MainActivity main = SignedIn.main(app).get();
        ShowCodeActivity screen = showCode(main);
        // The driver name label contains the seed driver's name.
        assertTrue(text(screen, R.id.tv_driver_name).contains("张师傅"));
        // no code yet: the tip and the button to apply for one
        assertTrue(StandIns.waitFor(() -> screen.findViewById(R.id.tv_tip).isShown(), 8000));
        StandIns.tap(screen.findViewById(R.id.btn_apply_code));
        // The apply button turns disabled once the application has gone through.
        assertTrue(StandIns.waitFor(() -> !screen.findViewById(R.id.btn_apply_code).isEnabled(), 8000));
        // ten seconds later the code is asked for again, and its image shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(StandIns.waitFor(() -> imageShown(screen), 8000));
        assertFalse(screen.findViewById(R.id.tv_tip).isShown());

        // Reopened after applying, the image loads at once, and neither the tip nor the apply
        // button is shown.
        ShowCodeActivity reopened = showCode(main);
        assertTrue(StandIns.waitFor(() -> imageShown(reopened), 8000));
        assertFalse(reopened.findViewById(R.id.tv_tip).isShown());
        assertFalse(reopened.findViewById(R.id.btn_apply_code).isShown());
    }
}
