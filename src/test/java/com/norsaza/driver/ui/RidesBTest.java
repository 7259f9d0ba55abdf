/*
 * Drives the ride screens under Robolectric against the backend that StandIns starts. Each test
 * seeds rides for the seed driver through the admin ride endpoint. It then opens a screen with the
 * ride passed the way the app's callers pass it, acts through taps and slides, and reads the
 * ride's record back from the backend to check its state. setUp signs in before each test and
 * keeps the driver token, which detail() uses for the driver's own ride list. Checks poll for
 * several seconds because loading and state changes finish asynchronously.
 */
package com.norsaza.driver.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.ui.activity.NaviMapActivity;
import com.norsaza.driver.mvp.ui.activity.PayActivity;
import com.norsaza.driver.mvp.ui.activity.RideDetialActivity;
import com.norsaza.driver.mvp.ui.activity.RideListActivity;
import com.norsaza.driver.mvp.ui.activity.ShowPhoneRideActivity;
import com.norsaza.driver.mvp.ui.activity.ShowShortcutRideActivity;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;
import java.util.List;

import static com.norsaza.driver.ui.SignedIn.row;
import static com.norsaza.driver.ui.SignedIn.rows;
import static com.norsaza.driver.ui.SignedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Generation B's rides: the ride list, a ride's details, navigation, the shortcut and the phone ride. */
@RunWith(RobolectricTestRunner.class)
public class RidesBTest {
    private Application app;
    /**
     * Data sources of the media played, as DriverStart.prepare records them; the phone ride test
     * looks for the call voice here.
     */
    private List<String> sounds;
    /**
     * The signed-in driver's token, used for calls made as the driver (ride list, starting a ride)
     * rather than through the admin endpoints.
     */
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
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
        sounds = DriverStart.prepare(app);
        // Empties the "ride" preferences file before each test, so nothing an earlier test stored
        // there can affect this one.
        SPUtils.getInstance("ride", 0).clear();
        token = SignedIn.login();
    }

    /** A ride the seed driver took, its pickup point 1 km north of the driver's point; more: name, value pairs. */
    private static JsonObject ride(String category, String state, Object... more) {
        JsonObject body = new JsonObject();
        body.addProperty("driverId", SignedIn.DRIVER_ID);
        body.addProperty("category", category);
        body.addProperty("state", state);
        body.addProperty("originName", "西湖");
        body.addProperty("destinationName", "灵隐寺");
        // 0.009 degrees of latitude is about 1 km (0.009 × 111 km). The destination at 0.02
        // degrees is about 2.2 km north, and both keep the driver's longitude.
        body.addProperty("originLatitude", DriverStart.LAT + 0.009);
        body.addProperty("originLongitude", DriverStart.LNG);
        body.addProperty("destinationLatitude", DriverStart.LAT + 0.02);
        body.addProperty("destinationLongitude", DriverStart.LNG);
        // Extras are read in pairs: the name at the even index, the value after it, so an odd
        // count reads past the end and throws. Gson keeps numbers, booleans and strings as their
        // JSON types, and a pair naming a field already set replaces it, as "originName" does in
        // the list test.
        for (int i = 0; i < more.length; i += 2) {
            body.add((String) more[i], new Gson().toJsonTree(more[i + 1]));
        }
        // Posted without a token; the reply is the created ride, whose rideId record() and the
        // tests rely on.
        return SignedIn.http("POST", "admin/b/ride", null, body).getAsJsonObject();
    }

    private static JsonObject record(JsonObject ride) {
        // Reads the backend's full record of the ride through the admin endpoint, so checks see
        // the server's state rather than the screen's.
        return SignedIn.http("GET", "admin/b/ride/" + ride.get("rideId").getAsLong(), null, null).getAsJsonObject();
    }

    private static String stateOf(JsonObject ride) {
        return record(ride).get("state").getAsString();
    }

    /**
     * Puts the ride in a Bundle under key and that Bundle under "rideBundle", which is where the
     * ride screens read it. setup() runs the activity through to resume before the test touches
     * it.
     */
    private <T extends Activity> T screen(Class<T> screen, String key, Serializable ride) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, ride);
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("rideBundle", bundle)).setup().get();
    }

    /** The ride as the app reads it, handed to a ride screen as its callers do. */
    private <T extends Activity> T rideScreen(Class<T> screen, JsonObject ride) {
        // Gson maps the backend's JSON onto the app's Ride class and drops fields Ride lacks; the
        // result goes under "newRide".
        return screen(screen, "newRide", new Gson().fromJson(ride, Ride.class));
    }

    /** The ride's details, opened with its row of the stand-in's ride list. */
    private RideDetialActivity detail(JsonObject ride) {
        // Page size 50 lets one page hold every ride these tests create in a category. The
        // matching row is converted to RideListItem and passed under "resetRide", as the list
        // screen does. A ride missing from the list fails the test.
        JsonObject page = new JsonObject();
        page.addProperty("size", 50);
        page.addProperty("category", ride.get("category").getAsString());
        for (JsonElement row : SignedIn.http("POST", "v2/ride/list", token, page).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("rideList")) {
            if (row.getAsJsonObject().get("rideId").equals(ride.get("rideId"))) {
                return screen(RideDetialActivity.class, "resetRide", new Gson().fromJson(row, ResponseEntity.RideListItem.class));
            }
        }
        throw new AssertionError("no row for " + ride);
    }

    private static boolean shows(Activity screen, int id, String text) {
        // Polls for up to 8 seconds until the view's text equals text exactly; it returns false on
        // timeout, which the callers assert against.
        return StandIns.waitFor(() -> text.equals(text(screen, id)), 8000);
    }

    @Test
    public void rideListTabsPagesRefreshAndUnpaidBanner() {
        // Six paid realtime rides, then the unpaid cash one. It is created last, so it is the
        // newest of the seven realtime rides.
        for (int i = 0; i < 6; i++) {
            ride("realtime", "completed", "amount", 20 + i, "paid", true, "paymentChannel", "wxapp");
        }
        JsonObject unpaid = ride("realtime", "ended", "amount", 30, "paymentChannel", "cash");
        ride("appointment", "contracted", "startInMinutes", 120);
        ride("appointment", "contracted", "startInMinutes", 240);
        ride("simple", "completed", "amount", 15, "paid", true, "paymentChannel", "cash");
        ride("phone", "cancelled");
        RideListActivity screen = Robolectric.buildActivity(RideListActivity.class,
                new Intent(app, RideListActivity.class).putExtra("rideUnpaidCount", 1)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rl_ride);
        assertEquals("您有1笔未付款订单", text(screen, R.id.tv_ride_count));
        // pages of 5: scrolled to its end, the second page
        assertTrue(StandIns.waitFor(() -> rows(list) == 5, 8000));
        // Scrolling to the last of the first five rows loads the next page, which brings the
        // remaining two of the seven.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(StandIns.waitFor(() -> rows(list) == 7, 8000));
        // Row 0 is the unpaid ride, the last created, so the newest ride heads the list; its
        // amount 30 shows with two decimals.
        assertEquals("30.00元", text(row(list, 0), R.id.tv_order_money));

        ride("realtime", "completed", "originName", "新上车点", "amount", 12, "paid", true, "paymentChannel", "alipay");
        // Refreshing goes back to the first page, so five rows show again, with the ride just
        // created on top.
        screen.onRefresh();
        assertTrue(StandIns.waitFor(() -> rows(list) == 5, 8000));
        assertEquals("新上车点", text(row(list, 0), R.id.tv_start));

        StandIns.tap(screen.findViewById(R.id.tv_ride_appointment));
        // Only the two contracted appointment rides are listed under this tab.
        assertTrue(StandIns.waitFor(() -> rows(list) == 2, 8000));
        StandIns.tap(screen.findViewById(R.id.tv_option));
        // The other list holds the simple and the phone ride, two rows, under its own title.
        assertTrue(StandIns.waitFor(() -> rows(list) == 2 && "其他订单".equals(text(screen, R.id.tv_title)), 8000));
        StandIns.tap(screen.findViewById(R.id.btn_back));
        // the banner waits while a list is loading
        SwipeRefreshLayout spinner = screen.findViewById(R.id.srl_ride);
        assertTrue(StandIns.waitFor(() -> rows(list) == 2 && !spinner.isRefreshing() && "订单列表".equals(text(screen, R.id.tv_title)), 8000));
        // The banner opens the unpaid list, which holds just the ended cash ride and shows the
        // call view on its row.
        StandIns.tap(screen.findViewById(R.id.rrl_wait_pay));
        assertTrue(StandIns.waitFor(() -> rows(list) == 1 && "待支付订单".equals(text(screen, R.id.tv_title)), 8000));
        View row = row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rtv_unpaid_call).getVisibility());

        // Tapping the row must start the details screen with the row's RideListItem under
        // "resetRide", and its rideId must be the unpaid ride's.
        Intent opened = SignedIn.open(app, row.findViewById(R.id.ll_ride_order_item), RideDetialActivity.class);
        ResponseEntity.RideListItem item = (ResponseEntity.RideListItem) opened.getBundleExtra("rideBundle").getSerializable("resetRide");
        assertEquals(unpaid.get("rideId").getAsLong(), item.rideId);
    }

    @Test
    public void rideDetailCancelsAndStartsAppointmentsRepaysAndCalls() {
        // Ten minutes to start is under the 30-minute limit the popup names, so cancelling costs 2
        // points. The forced cancel records forcecancelled and is shown as the driver's fault.
        JsonObject soon = ride("appointment", "contracted", "startInMinutes", 10);
        RideDetialActivity screen = detail(soon);
        assertTrue(shows(screen, R.id.tv_ride_state, "待出发"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_appoint_option).getVisibility());
        StandIns.tap(screen.findViewById(R.id.rtv_appoint_cancel));
        // screen is reassigned below, so the lambda needs this effectively final copy.
        RideDetialActivity judged = screen;
        assertTrue(StandIns.waitFor(() -> GrabbedRide.popupView(judged, R.id.tv_cancel_punish) != null, 8000));
        assertEquals("距出发不足30分钟,取消将扣2分", ((TextView) GrabbedRide.popupView(screen, R.id.tv_cancel_punish)).getText().toString());
        StandIns.tap(GrabbedRide.popupView(screen, R.id.tv_btn_force_cancel));
        assertTrue(shows(screen, R.id.tv_ride_state, "司机有责"));
        assertEquals("2分", text(screen, R.id.tv_ride_punish));
        assertEquals("forcecancelled", stateOf(soon));

        // Two hours out; starting it opens navigation with the ride, now pickuping both on screen
        // and on the backend.
        JsonObject later = ride("appointment", "contracted", "startInMinutes", 120);
        screen = detail(later);
        assertTrue(shows(screen, R.id.tv_ride_state, "待出发"));
        StandIns.tap(screen.findViewById(R.id.rtv_appoint_start));
        StandIns.tap(GrabbedRide.popupView(screen, R.id.tv_btn_start));
        Intent navi = SignedIn.started(app, NaviMapActivity.class);
        assertEquals(EnumEntity.RideState.pickuping, ((Ride) navi.getBundleExtra("rideBundle").getSerializable("newRide")).state);
        assertEquals("pickuping", stateOf(later));

        JsonObject paid = ride("realtime", "completed", "amount", 36.5, "paid", true, "paymentChannel", "wxapp");
        screen = detail(paid);
        assertTrue(shows(screen, R.id.tv_ride_state, "已完成"));
        // 36.5 is shown with two decimals, and the wxapp channel is shown as its payment label.
        assertEquals("36.50元", text(screen, R.id.tv_order_money));
        assertEquals("微    信", text(screen, R.id.tv_ride_pay_method));

        JsonObject unpaid = ride("realtime", "ended", "amount", 30, "paymentChannel", "cash");
        // An ended cash ride awaits payment. Its call view dials the passenger, and the
        // change-payment view opens pay in reset mode carrying the amount 30.
        screen = detail(unpaid);
        assertTrue(shows(screen, R.id.tv_ride_state, "待支付"));
        assertEquals("tel:13900001234", SignedIn.dialled(app, screen.findViewById(R.id.ll_make_call)).getData().toString());
        Intent pay = SignedIn.open(app, screen.findViewById(R.id.tv_change_pay_info), PayActivity.class);
        assertTrue(pay.getBooleanExtra("resetPayment", false));
        assertEquals(30f, ((Ride) pay.getBundleExtra("rideBundle").getSerializable("resetRide")).order.amount, 0.001);
        // repaid with a new amount in cash: the ride is done on the stand-in
        PayActivity paying = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        ((EditText) paying.findViewById(R.id.et_amount)).setText("40");
        paying.findViewById(R.id.rb_pay_cash).performClick();
        // The slide submits the payment; up to 5 seconds are allowed for the backend to mark the
        // ride completed with the new amount.
        GrabbedRide.slide(paying.findViewById(R.id.slv_pay));
        assertTrue(StandIns.waitFor(() -> "completed".equals(stateOf(unpaid)), 5000));
        assertEquals(40, record(unpaid).getAsJsonObject("order").get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void naviMapMovesTheRideAndUploadsItsLocations() {
        // Creates and starts the location service so the fixes below can be uploaded for the ride.
        Robolectric.buildService(NetDriverLocationService.class, new Intent(app, NetDriverLocationService.class)).create().startCommand(0, 1);
        DriverStart.fix(app, DriverStart.LAT, DriverStart.LNG);
        JsonObject ride = ride("realtime", "pickuping");
        NaviMapActivity screen = rideScreen(NaviMapActivity.class, ride);
        // 0.001 degrees is about 111 m from the start and still about 900 m short of the pickup:
        // the upload is counted, but the ride stays pickuping.
        DriverStart.fix(app, DriverStart.LAT + 0.001, DriverStart.LNG);
        assertTrue(StandIns.waitFor(() -> record(ride).get("locations").getAsInt() >= 1, 8000));
        assertEquals("pickuping", stateOf(ride));
        // at the pickup point the ride is in area
        DriverStart.fix(app, DriverStart.LAT + 0.009, DriverStart.LNG);
        assertTrue(StandIns.waitFor(() -> "inarea".equals(stateOf(ride)), 8000));
        // The first slide starts the ride; the slider then shows the arrived-at-end text.
        GrabbedRide.slide(screen.findViewById(R.id.slv_ride));
        SlideLockView slider = screen.findViewById(R.id.slv_ride);
        String toEnd = app.getString(R.string.slide_state_arrived_end);
        assertTrue(StandIns.waitFor(() -> "started".equals(stateOf(ride)) && toEnd.contentEquals(slider.getText()), 8000));
        // The second slide ends the ride and opens pay with the ride under "currentRide".
        GrabbedRide.slide(slider);
        Intent pay = SignedIn.started(app, PayActivity.class);
        assertEquals(ride.get("rideId").getAsLong(), ((Ride) pay.getBundleExtra("rideBundle").getSerializable("currentRide")).rideId);
        assertEquals("ended", stateOf(ride));
        // collected in cash on the payment screen: the ride is done on the stand-in
        PayActivity paying = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        ((EditText) paying.findViewById(R.id.et_amount)).setText("30");
        paying.findViewById(R.id.rb_pay_cash).performClick();
        GrabbedRide.slide(paying.findViewById(R.id.slv_pay));
        assertTrue(StandIns.waitFor(() -> "completed".equals(stateOf(ride)), 5000));

        // A simple ride already in area: sliding on the navigation screen starts it and opens the
        // shortcut screen.
        JsonObject simple = ride("simple", "inarea");
        screen = rideScreen(NaviMapActivity.class, simple);
        GrabbedRide.slide(screen.findViewById(R.id.slv_ride));
        SignedIn.started(app, ShowShortcutRideActivity.class);
        assertEquals("started", stateOf(simple));
    }

    @Test
    public void shortcutRideEndsAndGoesToPay() {
        // A started simple ride: the shortcut screen shows its destination, and one slide ends it
        // and opens pay.
        JsonObject simple = ride("simple", "started");
        ShowShortcutRideActivity screen = rideScreen(ShowShortcutRideActivity.class, simple);
        assertEquals("灵隐寺", text(screen, R.id.tv_end));
        GrabbedRide.slide(screen.findViewById(R.id.slv_ride));
        SignedIn.started(app, PayActivity.class);
        assertEquals("ended", stateOf(simple));
    }

    @Test
    public void phoneRidePlaysTheCallMovesAndCancelsWithAReason() {
        // The voice URL is built on the norsaza.api.url system property, so it points at the API
        // host the app is configured with.
        String voice = System.getProperty("norsaza.api.url") + "files/call-voice.mp3";
        JsonObject ride = ride("phone", "pickuping", "mediaUrl", voice);
        ShowPhoneRideActivity screen = rideScreen(ShowPhoneRideActivity.class, ride);
        assertEquals("13900001234", text(screen, R.id.tv_customer));
        assertEquals("西湖", text(screen, R.id.et_start));
        StandIns.tap(screen.findViewById(R.id.rl_start_voice));
        // Playback is checked by the data source the media player was given, looked for among the
        // recorded sounds for up to 4 seconds.
        assertTrue(StandIns.waitFor(() -> sounds.contains(DataSource.toDataSource(voice).toString()), 4000));
        // Sliding starts the phone ride, and the screen's tip changes to passenger on board.
        GrabbedRide.slide(screen.findViewById(R.id.slv_ride));
        assertTrue(shows(screen, R.id.tv_ride_state_tip, "乘客已上车"));
        assertEquals("started", stateOf(ride));

        JsonObject other = ride("phone", "pickuping");
        ShowPhoneRideActivity cancelling = rideScreen(ShowPhoneRideActivity.class, other);
        // The first tap opens the cancel choice and the second confirms it. The reasons list then
        // loads three entries, and tapping the one at index 1 cancels with that reason and closes
        // the screen.
        StandIns.tap(cancelling.findViewById(R.id.rtv_btn_cancel));
        StandIns.tap(cancelling.findViewById(R.id.tv_btn_cancel));
        RecyclerView reasons = cancelling.findViewById(R.id.rv_reason);
        assertTrue(StandIns.waitFor(() -> reasons.getAdapter().getItemCount() == 3, 8000));
        StandIns.tap(row(reasons, 1));
        assertTrue(StandIns.waitFor(cancelling::isFinishing, 8000));
        assertEquals("乘客要求取消", record(other).get("cancelReason").getAsString());
        assertEquals("cancelled", stateOf(other));
    }

    /** A move the ride's state does not allow, and a cancel the judgement refuses, change nothing. */
    @Test
    public void refusedMoveAndRefusedCancel() {
        // A simple ride still pickuping cannot be ended from the shortcut screen. The slide only
        // toasts, the state stays, and no pay screen starts within 500 ms.
        JsonObject picking = ride("simple", "pickuping");
        ShowShortcutRideActivity shortcut = rideScreen(ShowShortcutRideActivity.class, picking);
        GrabbedRide.slide(shortcut.findViewById(R.id.slv_ride));
        assertTrue(StandIns.waitFor(() -> "订单状态已变化".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("pickuping", stateOf(picking));
        assertNull(DriverStart.started(app, PayActivity.class, 500));

        JsonObject appointment = ride("appointment", "contracted", "startInMinutes", 60);
        RideDetialActivity screen = detail(appointment);
        assertTrue(shows(screen, R.id.tv_ride_state, "待出发"));
        // started meanwhile (as from another device of the driver's): the judgement refuses the cancel
        SignedIn.http("POST", "v2/ride/" + appointment.get("rideId").getAsLong() + "/start", token, new JsonObject());
        // The screen still shows the ride as not started, so the cancel goes to the backend's
        // judgement, which refuses a pickuping ride. No penalty popup is shown.
        StandIns.tap(screen.findViewById(R.id.rtv_appoint_cancel));
        assertTrue(StandIns.waitFor(() -> "该订单已不能取消".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertNull(GrabbedRide.popupView(screen, R.id.tv_cancel_punish));
        assertEquals("pickuping", stateOf(appointment));
    }
}
