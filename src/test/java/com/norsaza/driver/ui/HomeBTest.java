/*
 * Robolectric tests that drive the newer home pages (IndexFragment, HomeFragment) attached over a
 * signed-in MainActivity, plus ModeSettingActivity and BeMemberActivity, against the backend that
 * StandIns starts. setUp gives each test a session from SignedIn.login. Tests then seed server
 * state through SignedIn.http calls to admin endpoints (messages, calls, cancellations) and poll
 * the UI with StandIns.waitFor until the app's asynchronous requests and pushes land. Tests that
 * expect pushed calls or messages call DriverStart.mqttReady before creating them. Results are
 * read from views, toasts, the latest popup window and the server's driver record.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.base.BaseFragment;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.ui.activity.BeMemberActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.ModeSettingActivity;
import com.norsaza.driver.mvp.ui.activity.NaviMapActivity;
import com.norsaza.driver.mvp.ui.fragment.HomeFragment;
import com.norsaza.driver.mvp.ui.fragment.IndexFragment;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newer home (IndexFragment, HomeFragment) over MainActivity, its accept-mode settings and membership. */
@RunWith(RobolectricTestRunner.class)
public class HomeBTest {
    private Application app;
    /**
     * Token of the signed-in default driver. It is passed to SignedIn.driver and SignedIn.http to
     * read that driver's server record, while admin endpoints are called with null instead.
     */
    private String session;

    /**
     * The backend is started once for the class and again in setUp, and stopped once after the
     * last test.
     */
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
        // Cleared so getTextOfLatestToast only sees toasts raised by the current test.
        ShadowToast.reset();
        // Later SignedIn.driver(session) reads this driver's inService, automatic and accept
        // settings from the server.
        session = SignedIn.login();
    }

    /**
     * The newer home's page attached over the running home screen, and told it is shown
     * (Message 12), as a host page does.
     */
    private static <F extends BaseFragment<?>> F attach(MainActivity main, F fragment) {
        // commitNow adds the page synchronously, so getView is already non-null when the caller
        // reads it.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Message shown = new Message();
        shown.what = 12;
        fragment.setData(shown);
        return fragment;
    }

    /**
     * Posts a message addressed to SignedIn.DRIVER_ID through the admin endpoint.
     */
    private static void message(String content) {
        JsonObject message = new JsonObject();
        message.addProperty("driverId", SignedIn.DRIVER_ID);
        message.addProperty("content", content);
        SignedIn.http("POST", "admin/message", null, message);
    }

    /**
     * Creates a call on the server with a fixed destination, coordinates and 5.2 distance. Only
     * category and origin vary, so popups can be told apart by tv_start. Returns the server's
     * callId for later grab or cancel requests.
     */
    private static long call(String category, String origin) {
        JsonObject call = new JsonObject();
        call.addProperty("category", category);
        call.addProperty("origin", origin);
        call.addProperty("destination", "杭州东站");
        call.addProperty("destinationLatitude", 30.291);
        call.addProperty("destinationLongitude", 120.213);
        call.addProperty("originPlaceName", "环城北路");
        call.addProperty("destinationPlaceName", "天城路");
        call.addProperty("distance", 5.2);
        return SignedIn.http("POST", "admin/b/call", null, call).getAsJsonObject().get("callId").getAsLong();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void indexShowsFiguresMenuBannerMessagesAndTheTopMessage() {
        // Ten new messages make the list outgrow its first page: it first shows 10 rows, and
        // scrolling to the end fetches an 11th.
        for (int i = 1; i <= 10; i++) {
            message("消息" + i);
        }
        MainActivity main = SignedIn.main(app).get();
        View index = attach(main, new IndexFragment()).getView();
        // the day's reward tapped before the driver's figures have come: asked to wait
        StandIns.tap(index.findViewById(R.id.rl_today_reward));
        assertEquals("正在加载账号信息，请稍后", ShadowToast.getTextOfLatestToast());
        RecyclerView news = index.findViewById(R.id.rl_news);
        // tv_mark reading 100 is the sign that the driver's figures have loaded. Both the figures
        // and the first page of messages arrive asynchronously, hence one combined wait of up to 8
        // s.
        assertTrue(StandIns.waitFor(() -> "100".equals(SignedIn.text(index, R.id.tv_mark)) && SignedIn.rows(news) == 10, 8000));
        assertEquals("0", SignedIn.text(index, R.id.tv_ride_count));
        assertEquals("20.0", SignedIn.text(index, R.id.tv_reward_earning));
        ViewGroup menus = index.findViewById(R.id.rll_menus);
        // The menu row is built from a server response, so only a lower bound of four entries is
        // checked.
        assertTrue(StandIns.waitFor(() -> menus.getChildCount() >= 4, 5000));
        // getRealCount counts the banner's data items, not pages a looping banner adds, so it can
        // match the two ads served.
        assertTrue(StandIns.waitFor(() -> ((Banner<?, ?>) index.findViewById(R.id.banner_ad)).getRealCount() == 2, 5000));
        // the top message (the peak-hour reward) and its popup
        assertTrue(StandIns.waitFor(() -> SignedIn.text(index, R.id.tv_top_message_content).startsWith("高峰时段"), 5000));
        assertTrue(StandIns.waitFor(() -> SignedIn.popupText(app, R.id.tv_reward_rules).contains("高峰时段"), 5000));
        shadowOf(app).getLatestPopupWindow().dismiss();

        // the second page after the last message shown, then reading the first one drops it
        news.scrollToPosition(news.getAdapter().getItemCount() - 1);
        assertTrue(StandIns.waitFor(() -> SignedIn.rows(news) == 11, 8000));
        // Closing row 0 (the newest, 消息10) marks it read. The wait below checks that the count
        // drops from 11 back to 10 and that 消息10 no longer heads the list.
        StandIns.tap(SignedIn.row(news, 0).findViewById(R.id.tv_news_close));
        assertTrue(StandIns.waitFor(() -> SignedIn.rows(news) == 10 && !"消息10".equals(SignedIn.text(SignedIn.row(news, 0), R.id.tv_news_content)), 8000));

        // a message published over MQTT comes first
        DriverStart.mqttReady();
        // Posted only after mqttReady, so it must reach the open page by push and land at row 0
        // without a reload.
        message("新的消息");
        assertTrue(StandIns.waitFor(() -> "新的消息".equals(SignedIn.text(SignedIn.row(news, 0), R.id.tv_news_content)), 8000));
    }

    /** Goes on duty from IndexFragment (the first tap sets up the floating window). */
    private static void onDuty(View index) {
        ShadowSettings.setCanDrawOverlays(true);
        StandIns.tap(index.findViewById(R.id.rtv_btn_start));
        StandIns.tap(index.findViewById(R.id.rtv_btn_start));
    }

    /**
     * Two back presses with a pause between them. waitFor with a condition that is never true acts
     * as a 100 ms wait. Whether the activity then finishes depends on duty state, as
     * dutyOnAndOffFromTheNewerHome checks both ways.
     */
    private static void backTwice(MainActivity main) {
        for (int i = 0; i < 2; i++) {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            StandIns.waitFor(() -> false, 100);
        }
    }

    @Test
    public void dutyOnAndOffFromTheNewerHome() {
        MainActivity main = SignedIn.main(app).get();
        View index = attach(main, new IndexFragment()).getView();
        // Each duty test waits for tv_mark to read 100 first, so the start button is used on a
        // loaded account.
        assertTrue(StandIns.waitFor(() -> "100".equals(SignedIn.text(index, R.id.tv_mark)), 8000));
        onDuty(index);
        // The waving view is the page's visible on-duty state. The server's inService flag is
        // checked as well, so page and backend must agree.
        assertTrue(StandIns.waitFor(() -> index.findViewById(R.id.wv_waving).getVisibility() == View.VISIBLE, 5000));
        assertTrue(SignedIn.driver(session).get("inService").getAsBoolean());
        // waiting for calls, back (even twice) sends the app home and does not close it
        backTwice(main);
        assertFalse(main.isFinishing());

        StandIns.tap(index.findViewById(R.id.rtv_btn_stop));
        assertTrue(StandIns.waitFor(() -> index.findViewById(R.id.wv_waving).getVisibility() == View.GONE, 5000));
        assertFalse(SignedIn.driver(session).get("inService").getAsBoolean());

        // another driver took the taxi meanwhile: refused (409) and said so
        SignedIn.http("POST", "driver/serve", DriverStart.login(DriverStart.SAME_TAXI_MOBILE), null);
        StandIns.tap(index.findViewById(R.id.rtv_btn_start));
        // The popup must also contain tv_btn_sure, which separates this refusal popup from one
        // without that button.
        assertTrue(StandIns.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_btn_sure) != null, 5000));
        assertFalse(SignedIn.driver(session).get("inService").getAsBoolean());
        // off duty, back twice closes the app
        backTwice(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void offerPopupGrabsOnTheServerAndQueuesTheNextCall() {
        MainActivity main = SignedIn.main(app).get();
        View index = attach(main, new IndexFragment()).getView();
        assertTrue(StandIns.waitFor(() -> "100".equals(SignedIn.text(index, R.id.tv_mark)), 8000));
        onDuty(index);
        assertTrue(StandIns.waitFor(() -> SignedIn.driver(session).get("inService").getAsBoolean(), 5000));
        // mqttReady comes before the calls are created, so their offers can arrive by push.
        DriverStart.mqttReady();
        call("realtime", "西湖文化广场");
        assertTrue(StandIns.waitFor(() -> "西湖文化广场".equals(SignedIn.popupText(app, R.id.tv_start)), 8000));
        // This second call arrives while the first popup is up and waits in the queue. tv_start
        // keeps showing 西湖文化广场, and the grab below applies to the first call.
        call("realtime", "武林广场");
        // the grab button unlocks after the realtime call's 3 s; the grab reaches the stand-in
        assertTrue(StandIns.waitFor(() -> "抢单".equals(SignedIn.popupText(app, R.id.tv_get_ride_tip)), 15000));
        StandIns.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rtl_get_ride));
        assertTrue(StandIns.waitFor(() -> "抢单成功".equals(SignedIn.popupText(app, R.id.tv_grab_result)), 8000));
        // Reads the current ride with this driver's token. Its realtime part must be the first
        // call, so the grab has to be recorded on the server, not only shown in the popup.
        JsonObject ride = SignedIn.http("GET", "v2/ride/current", session, null).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("realtime");
        assertEquals("西湖文化广场", ride.get("originName").getAsString());
        // the won ride opens in the navigation screen
        assertTrue(SignedIn.started(app, NaviMapActivity.class) != null);
    }

    @Test
    public void lostAndCancelledCallsSaySo() {
        MainActivity main = SignedIn.main(app).get();
        View index = attach(main, new IndexFragment()).getView();
        assertTrue(StandIns.waitFor(() -> "100".equals(SignedIn.text(index, R.id.tv_mark)), 8000));
        onDuty(index);
        assertTrue(StandIns.waitFor(() -> SignedIn.driver(session).get("inService").getAsBoolean(), 5000));
        DriverStart.mqttReady();
        long call = call("realtime", "西湖文化广场");
        assertTrue(StandIns.waitFor(() -> "西湖文化广场".equals(SignedIn.popupText(app, R.id.tv_start)), 8000));
        // another driver's grab wins: shown once the button unlocks
        JsonObject grab = new JsonObject();
        grab.addProperty("callId", call);
        SignedIn.http("POST", "v2/driver/serve", DriverStart.login(DriverStart.OTHER_TAXI_MOBILE), null);
        DriverStart.publish(MqttClientUtil.GRAB(3), grab.toString());
        assertTrue(StandIns.waitFor(() -> "订单已被抢".equals(SignedIn.popupText(app, R.id.tv_grab_result)), 15000));

        long next = call("realtime", "武林广场");
        assertTrue(StandIns.waitFor(() -> "武林广场".equals(SignedIn.popupText(app, R.id.tv_start)), 8000));
        // The cancel goes through the admin endpoint while the offer for next is on screen.
        SignedIn.http("POST", "admin/b/call/" + next + "/cancel", null, null);
        assertTrue(StandIns.waitFor(() -> "订单已取消".equals(SignedIn.popupText(app, R.id.tv_grab_result)), 15000));

        // closed, the popup skips a queued call beyond the 5 km call radius and shows the next one
        call("realtime", "凤起路");
        assertTrue(StandIns.waitFor(() -> "凤起路".equals(SignedIn.popupText(app, R.id.tv_start)), 8000));
        // The 5 km radius is set only now, after the 凤起路 offer is already showing, so it affects
        // only the calls queued behind that offer.
        MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistanceChosen", "5");
        JsonObject far = new JsonObject();
        far.addProperty("origin", "远处上车点");
        // 0.1 degree of latitude is about 11 km north of the driver's position, beyond the 5 km
        // radius, so this call should be passed over.
        far.addProperty("latitude", DriverStart.LAT + 0.1);
        far.addProperty("longitude", DriverStart.LNG);
        SignedIn.http("POST", "admin/b/call", null, far);
        call("realtime", "龙翔桥");
        StandIns.waitFor(() -> false, 1000); // both queued behind the shown call
        // Closing the 凤起路 popup moves on through the queue: 远处上车点 is skipped and 龙翔桥 becomes the
        // shown call.
        StandIns.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_close));
        assertTrue(StandIns.waitFor(() -> "龙翔桥".equals(SignedIn.popupText(app, R.id.tv_start)), 8000));
    }

    @Test
    public void rideInProgressReopensInTheNavigationScreen() {
        // The driver goes on duty and a grab on this driver's own topic wins the call. The wait
        // confirms the server has a current realtime ride before any page is attached.
        SignedIn.http("POST", "v2/driver/serve", session, null);
        JsonObject grab = new JsonObject();
        grab.addProperty("callId", call("realtime", "西湖文化广场"));
        DriverStart.publish(MqttClientUtil.GRAB(SignedIn.DRIVER_ID), grab.toString());
        assertTrue(StandIns.waitFor(() -> !SignedIn.http("GET", "v2/ride/current", session, null).getAsJsonObject()
                .getAsJsonObject("data").get("realtime").isJsonNull(), 5000));
        // With a ride already in progress, attaching the page must start NaviMapActivity, carrying
        // the Ride in the rideBundle extra under newRide.
        attach(SignedIn.main(app).get(), new IndexFragment());
        Intent navi = SignedIn.started(app, NaviMapActivity.class);
        // destinationCoordinate is written longitude first: call's destinationLongitude 120.213
        // and destinationLatitude 30.291 give 120.213,30.291.
        Ride ride = (Ride) navi.getBundleExtra("rideBundle").getSerializable("newRide");
        assertEquals("西湖文化广场", ride.originName);
        // the call's destination point, where the navigation leads
        assertEquals("120.213,30.291", ride.destinationCoordinate);
    }

    @Test
    public void membershipPageShowsLevelRulesAndIncomeAndLinks() {
        MainActivity main = SignedIn.main(app).get();
        View home = attach(main, new HomeFragment()).getView();
        // tv_name is filled from the driver's profile, which the backend holds as 张师傅 for the
        // default driver.
        assertTrue(StandIns.waitFor(() -> "张师傅".equals(SignedIn.text(home, R.id.tv_name)), 8000));
        assertEquals("0", SignedIn.text(home, R.id.tv_points));
        assertEquals("一星会员", SignedIn.text(home, R.id.tv_level_1_name));
        assertEquals("每单返积分", SignedIn.text(home, R.id.tv_level_1_text));
        // Only a non-empty today's income is required; its value is not checked.
        assertTrue(StandIns.waitFor(() -> SignedIn.text(home, R.id.tv_today_income).length() > 0, 5000));
        SignedIn.open(app, home.findViewById(R.id.rl_become_vip), BeMemberActivity.class);
        // The invite row switches pages inside MainActivity: the first managed fragment becomes
        // hidden, and no activity is started.
        StandIns.tap(home.findViewById(R.id.rl_invite_shoper));
        assertTrue(StandIns.waitFor(() -> main.getSupportFragmentManager().getFragments().get(0).isHidden(), 5000));
    }

    @Test
    public void modeSettingShowsAndSavesTheAcceptOptions() {
        // Stored before the activity is built, because the screen must check rb_distance_5 from
        // the saved distance when it is created.
        MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistanceChosen", "5");
        ModeSettingActivity mode = Robolectric.buildActivity(ModeSettingActivity.class, new Intent(app, ModeSettingActivity.class)).setup().get();
        Switch automatic = mode.findViewById(R.id.sw_automatic);
        assertEquals(R.id.rb_distance_5, ((RadioGroup) mode.findViewById(R.id.rg_call_distance)).getCheckedRadioButtonId());

        // Choosing 10 km must be saved both in the local acceptOption store and in the server's
        // realtimeCallDistanceRange.
        StandIns.tap(mode.findViewById(R.id.rb_distance_10));
        assertTrue(StandIns.waitFor(() -> "10".equals(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen")), 5000));
        assertEquals("10", SignedIn.driver(session).get("realtimeCallDistanceRange").getAsString());
        // rb_category_realtime corresponds to acceptCallCtg onlyRealtime on the server.
        StandIns.tap(mode.findViewById(R.id.rb_category_realtime));
        assertTrue(StandIns.waitFor(() -> "onlyRealtime".equals(SignedIn.driver(session).get("acceptCallCtg").getAsString()), 5000));

        // automatic grab is refused off duty (code 98): the server's state comes back and its message shows
        automatic.setChecked(true);
        assertTrue(StandIns.waitFor(() -> "出车后才能开启自动抢单".equals(ShadowToast.getTextOfLatestToast()) && !automatic.isChecked(), 5000));
        // Going on duty server-side lets the second switch-on succeed. It then stores
        // acceptOptionIsAuto locally and the automatic flag on the server.
        SignedIn.http("POST", "v2/driver/serve", session, null);
        automatic.setChecked(true);
        assertTrue(StandIns.waitFor(() -> MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto"), 5000));
        assertTrue(SignedIn.driver(session).get("automatic").getAsBoolean());
        // The automatic-grab distance is kept under its own key and reads 3, apart from the call
        // distance set to 10 above.
        assertEquals("3", MMKVUtil.getInstance("acceptOption").getString("acceptOptionAutoDistanceChosen"));
    }

    @Test
    public void membershipPriceByChannelAndPaymentLeftUnpaid() {
        BeMemberActivity member = Robolectric.buildActivity(BeMemberActivity.class, new Intent(app, BeMemberActivity.class)).setup().get();
        TextView amount = member.findViewById(R.id.tv_amount);
        // Alipay first: the member price 30 less its 5 discount and the balance of 20
        assertTrue(StandIns.waitFor(() -> "5.00".equals(amount.getText().toString()), 5000));
        assertEquals("活动优惠：立减5元\n余额抵扣：-20.00元", SignedIn.text(member, R.id.tv_benefit));
        // WeChat has no discount
        StandIns.tap(member.findViewById(R.id.rl_payway_wechat));
        // 10.00 is the member price 30 less the balance of 20, with no 5 discount by WeChat.
        assertTrue(StandIns.waitFor(() -> "10.00".equals(amount.getText().toString()), 5000));
        StandIns.tap(member.findViewById(R.id.tv_pay));
        // Payment cannot complete here, so the screen reports it unpaid and stays open.
        assertTrue(StandIns.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(member.isFinishing());

        // a driver with no balance: Alipay has its discount line, WeChat no line at all
        SignedIn.login(DriverStart.SAME_TAXI_MOBILE);
        // After logging in as the same-taxi driver, who has no balance, the 20 deduction is gone:
        // 30 - 5 = 25.00 by Alipay and 30.00 by WeChat.
        BeMemberActivity unfunded = Robolectric.buildActivity(BeMemberActivity.class, new Intent(app, BeMemberActivity.class)).setup().get();
        TextView price = unfunded.findViewById(R.id.tv_amount);
        assertTrue(StandIns.waitFor(() -> "25.00".equals(price.getText().toString()), 5000));
        assertEquals("活动优惠：立减5元", SignedIn.text(unfunded, R.id.tv_benefit));
        StandIns.tap(unfunded.findViewById(R.id.rl_payway_wechat));
        assertTrue(StandIns.waitFor(() -> "30.00".equals(price.getText().toString()), 5000));
        // With neither discount nor balance there is nothing to list, so tv_benefit is hidden
        // rather than left empty.
        assertEquals(View.GONE, unfunded.findViewById(R.id.tv_benefit).getVisibility());
    }
}
