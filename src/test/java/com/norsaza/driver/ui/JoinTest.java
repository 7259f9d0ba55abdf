/*
 * Robolectric tests that start the newer screens (InAppWebActivity, WithdrawSuccessActivity)
 * straight from intents. They check that an admin driver message reaches both EventBus subscribers
 * and MainActivity's news list. They also feed Call objects directly into a screen's addCall,
 * lostCall and cancelCall, so the offer popup is driven without the server. setUp starts the
 * backend through StandIns and prepares the app through DriverStart, and keeps no session.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.utils.PopRideHelper;
import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.ui.activity.InAppWebActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.WithdrawSuccessActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newer screens joined to the running app: their pages, the message path, the offer popup. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {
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
        DriverStart.prepare(app);
    }

    /**
     * Opens InAppWebActivity on the backend's versions page, taking the base URL from the
     * norsaza.api.url system property. It serves both as a page under test and as the host screen
     * for offer popups.
     */
    private InAppWebActivity web() {
        Intent intent = new Intent(app, InAppWebActivity.class).putExtra("url", System.getProperty("norsaza.api.url") + "general/versions");
        return Robolectric.buildActivity(InAppWebActivity.class, intent).setup().get();
    }

    @Test
    public void pagesOfTheNewerScreens() {
        InAppWebActivity web = web();
        // The page's WebView is taken as ll_web_content's first child, and its last loaded URL
        // must equal the url extra.
        WebView page = (WebView) ((LinearLayout) web.findViewById(R.id.ll_web_content)).getChildAt(0);
        assertEquals(System.getProperty("norsaza.api.url") + "general/versions", shadowOf(page).getLastLoadedUrl());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());

        Intent intent = new Intent(app, WithdrawSuccessActivity.class)
                .putExtra("withdrawAmount", "50.00").putExtra("withdrawCardInfo", "招商银行 (1234)");
        WithdrawSuccessActivity done = Robolectric.buildActivity(WithdrawSuccessActivity.class, intent).setup().get();
        // The amount extra is shown after a ￥ sign and a space: 50.00 becomes ￥ 50.00.
        assertEquals("￥ 50.00", ((TextView) done.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("招商银行 (1234)", ((TextView) done.findViewById(R.id.tv_card_info)).getText().toString());
        StandIns.tap(done.findViewById(R.id.rtv_btn_save_option));
        assertTrue(done.isFinishing());
    }

    @Test
    public void driverMessageReachesEventBusSubscribersAndTheHomeScreen() {
        // Built from the splash's intent, so the app starts as it does after the splash. The news
        // list first holds the single message already on the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, DriverStart.splashToMain(app)).setup().get();
        RecyclerView news = main.findViewById(R.id.rl_news);
        assertTrue(StandIns.waitFor(() -> SignedIn.rows(news) == 1, 8000));
        DriverStart.mqttReady();
        // A CopyOnWriteArrayList, because the subscriber may be called on another thread while
        // waitFor reads the list.
        List<Integer> posted = new CopyOnWriteArrayList<>();
        Object subscriber = new Object() {
            @Subscriber
            public void onMessage(Message message) {
                posted.add(message.what);
            }
        };
        // Registered after mqttReady and unregistered in finally, so a failed wait cannot leave
        // the anonymous subscriber on the default bus for later tests.
        EventBus.getDefault().register(subscriber);
        try {
            JsonObject message = new JsonObject();
            message.addProperty("driverId", 1);
            message.addProperty("content", "新消息");
            DriverStart.http("POST", "admin/message", null, message);
            assertTrue(StandIns.waitFor(() -> posted.contains(1005) && SignedIn.rows(news) == 2, 8000));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Builds a call locally. Only appointment calls carry appointmentCallId equal to their id;
     * realtime ones get 0. distanceToOrigin 800 and distance 5 are fixed.
     */
    private static Call call(long id, EnumEntity.RideCategory category) {
        Call call = new Call();
        call.callId = id;
        call.appointmentCallId = category == EnumEntity.RideCategory.appointment ? id : 0;
        call.category = category;
        call.origin = "西湖文化广场";
        call.originPlaceName = "环城北路";
        call.destination = "杭州东站";
        call.destinationPlaceName = "天城路";
        call.distanceToOrigin = 800;
        call.distance = 5;
        return call;
    }


    @Test
    public void offerPopupShowsEachCategoryAndGoesWhenLostOrCancelled() {
        // Calls go straight into the screen with no server or MQTT, so the popup is checked at
        // once without waiting.
        InAppWebActivity screen = web();
        screen.addCall(call(41, EnumEntity.RideCategory.realtime));
        assertTrue(PopRideHelper.isShowingPop());
        assertEquals("西湖文化广场", SignedIn.popupText(app, R.id.tv_start));
        assertEquals("杭州东站", SignedIn.popupText(app, R.id.tv_end));
        // taken by another driver: shown once the button unlocks, then the popup goes
        screen.lostCall("r41");
        assertTrue(StandIns.waitFor(() -> "订单已被抢".equals(SignedIn.popupText(app, R.id.tv_grab_result)), 15000));
        assertTrue(StandIns.waitFor(() -> !PopRideHelper.isShowingPop(), 5000));

        // appointments above the highest one stored so far are shown
        long appointment = System.currentTimeMillis();
        screen.addCall(call(appointment, EnumEntity.RideCategory.appointment));
        assertTrue(PopRideHelper.isShowingPop());
        assertEquals("环城北路", SignedIn.popupText(app, R.id.tv_start_detail));
        assertEquals("天城路", SignedIn.popupText(app, R.id.tv_end_detail));
        // cancelCall acts at once: the result text is set and rl_grab_info hidden with no wait,
        // unlike the lost case, which waits for the grab button.
        screen.cancelCall("a" + appointment);
        assertEquals("订单已取消", SignedIn.popupText(app, R.id.tv_grab_result));
        assertEquals(View.GONE, shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_grab_info).getVisibility());
        assertTrue(StandIns.waitFor(() -> !PopRideHelper.isShowingPop(), 5000));
        // The popup going away must not close its host screen.
        assertFalse(screen.isFinishing());
    }
}
