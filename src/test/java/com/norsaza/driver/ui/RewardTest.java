/*
 * Tests the rewards screen and the announcement screen opened from it, for a driver signed in
 * through SignedIn. rewards opens RewardActivity from the home screen's reward entry and waits for
 * the toast "没有更多消息", which marks that every page is loaded. shown flattens the list rows into
 * strings so their order and content can be asserted. The red-packet test raises the driver's
 * balance on the backend, then reloads the home screen and reopens the rewards screen to see the
 * new figures there.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.RewardActivity;
import com.norsaza.driver.mvp.ui.activity.RewardNewsActivity;
import com.norsaza.driver.mvp.ui.widget.ZoomImageView;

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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import standin.server.BackendServer;

import static com.norsaza.driver.ui.SignedIn.row;
import static com.norsaza.driver.ui.SignedIn.rows;
import static com.norsaza.driver.ui.SignedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rewards: the list by date with "load more" by the date cursor, opening a red packet, the announcements. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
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
        server = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        // Preparation comes before login, and both run per test against the server just started.
        SignedIn.prepare(app);
        SignedIn.login();
    }

    private RewardActivity rewards(MainActivity main) {
        // Taps the reward entry and uses the activity start it records to build the screen.
        Intent reward = SignedIn.open(app, main.findViewById(R.id.rlt_reward), RewardActivity.class);
        RewardActivity screen = Robolectric.buildActivity(RewardActivity.class, reward).setup().get();
        RecyclerView list = screen.findViewById(R.id.rl_reward);
        // pages load until the stand-in has no older day: the seed's three rewards and their date rows
        assertTrue(StandIns.waitFor(() -> "没有更多消息".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // Clearing the end-of-list toast keeps it from satisfying later toast checks.
        ShadowToast.reset();
        return screen;
    }

    /** The texts of the list: a date row as its date, a reward row as its reason and what it shows of the amount. */
    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            // A date header row is recognised by having tv_reward_date; every other row is read as
            // a reward row.
            if (row.findViewById(R.id.tv_reward_date) != null) {
                texts.add(text(row, R.id.tv_reward_date));
            } else {
                // A reward row reads as its reason plus the amount, but only when the amount is
                // shown. For example, "接单奖励" with "+20.0" gives "接单奖励+20.0", while an unopened
                // packet gives just "接单红包".
                texts.add(text(row, R.id.tv_reward_reason)
                        + (row.findViewById(R.id.tv_reward_count).isShown() ? text(row, R.id.tv_reward_count) : ""));
            }
        }
        return texts;
    }

    @Test
    public void rewardsByDateAndARedPacketOpened() {
        ActivityController<MainActivity> main = SignedIn.main(app);
        RewardActivity screen = rewards(main.get());
        // Before the packet is opened, the sum is the seed's single 20.0 reward.
        assertEquals("20.0", text(screen, R.id.tv_reward_sum));
        RecyclerView list = screen.findViewById(R.id.rl_reward);
        List<String> texts = shown(list);
        // The date two days back in the device's default time zone, found as now minus 2 × 86 400
        // 000 ms and formatted yyyy-MM-dd.
        String twoDaysAgo = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() - 2 * 86_400_000L);
        // newest first; the red packet two days back comes on its own day's page
        assertEquals(twoDaysAgo, texts.get(texts.size() - 2));
        assertEquals("接单红包", texts.get(texts.size() - 1));
        assertTrue(texts.indexOf("接单红包") < texts.indexOf("接单奖励+20.0"));

        // The packet row is found at the first index of its unopened text.
        View packet = row(list, texts.indexOf("接单红包"));
        StandIns.tap(packet.findViewById(R.id.iv_reward_to_open));
        Dialog opened = ShadowDialog.getLatestDialog();
        // The dialog shows the packet's amount, and the sum on the screen rises at once: 20.0 +
        // 8.8 = 28.8.
        assertEquals("8.8", text(opened.getWindow().getDecorView(), R.id.tv_red_pack_cost));
        assertEquals("28.8", text(screen, R.id.tv_reward_sum));
        // The backend balance must reach the same 28.8.
        assertTrue(StandIns.waitFor(() -> server.driverState(SignedIn.DRIVER_ID).balance == 28.8, 5000));

        // back home, the driver's figures reload; reopened, the packet shows opened
        main.pause().resume();
        // The home screen's earning figure must show the new balance after the resume.
        assertTrue(StandIns.waitFor(() -> text(main.get(), R.id.tv_online_earning).equals("28.8"), 8000));
        RewardActivity reopened = rewards(main.get());
        assertEquals("28.8", text(reopened, R.id.tv_reward_sum));
        // Once opened, the packet row shows its amount, "+8.8".
        assertTrue(shown(reopened.findViewById(R.id.rl_reward)).contains("接单红包+8.8"));
    }

    @Test
    public void announcementShowsItsImage() {
        RewardActivity screen = rewards(SignedIn.main(app).get());
        Intent news = SignedIn.open(app, screen.findViewById(R.id.rtv_lastest_news), RewardNewsActivity.class);
        RewardNewsActivity shown = Robolectric.buildActivity(RewardNewsActivity.class, news).setup().get();
        ZoomImageView image = shown.findViewById(R.id.iv_news_content);
        // the seed's announcement image, 750 x 400 (scaled to the screen), in place of the square placeholder
        assertTrue(StandIns.waitFor(() -> {
            Drawable drawable = image.getDrawable();
            return drawable != null && Math.abs(drawable.getIntrinsicWidth() / (double) drawable.getIntrinsicHeight() - 750 / 400.0) < 0.01;
        }, 8000));
        assertTrue(image.isShown());
        // While the image is shown, the text title stays hidden.
        assertFalse(shown.findViewById(R.id.tv_news_title).isShown());
    }
}
