/*
 * Tests the ride list on MeActivity for a signed-in driver. The history is first built on the
 * backend through HTTP calls with the login token. Five rides are grabbed and cancelled by the
 * passenger, and one is driven to its end and paid. The test then opens MeActivity from the home
 * screen, pages through the list, and checks rows, RideInfoActivity details and the
 * contact-service dial. Finally it adds a ride and pulls to refresh.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.MeActivity;
import com.norsaza.driver.mvp.ui.activity.RideInfoActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.BackendServer;

import static com.norsaza.driver.ui.SignedIn.row;
import static com.norsaza.driver.ui.SignedIn.rows;
import static com.norsaza.driver.ui.SignedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ride history: the driver's rides page by page, pull to refresh, a ride's details and the service number. */
@RunWith(RobolectricTestRunner.class)
public class RideHistoryTest {
    private Application app;
    private BackendServer server;
    /**
     * The session token from SignedIn.login, sent with every API call the test makes itself.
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
        server = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        SignedIn.prepare(app);
        token = SignedIn.login();
    }

    /** A ride offered to the driver and grabbed by it, picking up. */
    private int grabbed(String originName, String destinationName) {
        // POST ride/{id} with the driver's point grabs the offered ride for this driver, leaving
        // it in pickup.
        int rideId = server.offerRide(null, null, originName, destinationName);
        JsonObject point = new JsonObject();
        point.addProperty("latitude", "30.274085");
        point.addProperty("longitude", "120.155070");
        SignedIn.http("POST", "ride/" + rideId, token, point);
        return rideId;
    }

    /**
     * Same {"ride":{"state":...}} body as the app's state changes, sent with this test's token.
     */
    private void driven(int rideId, String state) {
        JsonObject ride = new JsonObject();
        ride.addProperty("state", state);
        JsonObject body = new JsonObject();
        body.add("ride", ride);
        SignedIn.http("PUT", "ride/" + rideId + "/state", token, body);
    }

    @Test
    public void ridesPageRefreshAndOpenTheirDetails() {
        // The driver goes on duty before any offer, and off duty once the history is built.
        SignedIn.http("POST", "driver/serve", token, null);
        for (int i = 1; i <= 5; i++) {
            // Each ride is cancelled by the passenger straight after the grab; only the fifth
            // carries a fee of 5, and the others 0.
            server.passengerCancel(grabbed("上车点" + i, "目的地" + i), i == 5 ? 5 : 0);
        }
        int paid = grabbed("西湖", "灵隐寺");
        driven(paid, "started");
        driven(paid, "ended");
        // The sixth ride ends and is paid 36.5 through "wxapp", which the list shows as WeChat.
        server.payRide(paid, "wxapp", 36.5);
        SignedIn.http("POST", "driver/offduty", token, null);

        MainActivity main = SignedIn.main(app).get();
        Intent me = SignedIn.open(app, main.findViewById(R.id.ll_home_me_icon), MeActivity.class);
        MeActivity screen = Robolectric.buildActivity(MeActivity.class, me).setup().get();
        RecyclerView list = screen.findViewById(R.id.rl_order);
        // page 0 holds 5 rides; scrolled to its end, page 1 the sixth
        assertTrue(StandIns.waitFor(() -> rows(list) == 5, 8000));
        // Scrolling to the last adapter position is what asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(StandIns.waitFor(() -> rows(list) == 6, 8000));
        assertEquals("张师傅", text(screen, R.id.tv_driver_name));
        // withdrawable: 36.5 paid online + the seed's 20 reward + the 5 cancel fee
        assertEquals("61.5", text(screen, R.id.tv_get_pay_count));
        // Newest first: the paid ride, made after the cancels, is row 0.
        View newest = row(list, 0);
        assertEquals("西湖", text(newest, R.id.tv_start));
        assertEquals("已完成", text(newest, R.id.rtv_ride_status));
        // Money is shown with two decimals, so 36.5 reads "36.50".
        assertEquals("36.50", text(newest, R.id.tv_order_money));
        assertEquals("微    信", text(newest, R.id.tv_order_pay));

        Intent paidInfo = SignedIn.open(app, newest.findViewById(R.id.ll_ride_order_item), RideInfoActivity.class);
        RideInfoActivity info = Robolectric.buildActivity(RideInfoActivity.class, paidInfo).setup().get();
        assertEquals(String.valueOf(paid), text(info, R.id.tv_ride_info_id));
        assertEquals("已完成", text(info, R.id.tv_ride_info_state));
        assertEquals("36.50元", text(info, R.id.tv_ride_info_price));
        assertEquals("已付款", text(info, R.id.tv_ride_info_paid));
        assertEquals("微    信", text(info, R.id.tv_ride_info_prepay));
        // Row 1 is the fifth cancel, the only one with a fee, shown as "5.00".
        View cancelled = row(list, 1);
        assertEquals("乘客无责取消", text(cancelled, R.id.rtv_cancel_response));
        assertEquals("5.00", text(cancelled, R.id.tv_order_money));
        Intent cancelledInfo = SignedIn.open(app, cancelled.findViewById(R.id.ll_ride_order_item), RideInfoActivity.class);
        info = Robolectric.buildActivity(RideInfoActivity.class, cancelledInfo).setup().get();
        assertEquals("乘客无责取消", text(info, R.id.tv_ride_info_state));
        // A passenger cancel costs the driver no points.
        assertEquals("0分", text(info, R.id.tv_ride_info_penalty));

        // contact service dials the stand-in's number and keeps it
        Intent dial = SignedIn.dialled(app, info.findViewById(R.id.ll_contact_service));
        assertEquals("tel:4001234567", dial.getDataString());
        // Besides dialling, the screen stores the service number in the "account" file under
        // "driverContact".
        assertEquals("4001234567", SPUtils.getInstance("account", 0).getString("driverContact"));

        // a ride taken meanwhile shows first after a pull to refresh
        SignedIn.http("POST", "driver/serve", token, null);
        server.passengerCancel(grabbed("火车东站", "萧山机场"), 0);
        screen.onRefresh();
        // A refresh reloads only page 0, so the list drops back to 5 rows with the newest ride
        // first.
        assertTrue(StandIns.waitFor(() -> rows(list) == 5 && text(row(list, 0), R.id.tv_start).equals("火车东站"), 8000));
    }
}
