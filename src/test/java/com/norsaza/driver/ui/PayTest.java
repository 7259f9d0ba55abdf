/*
 * Robolectric tests of fare collection for a ride that setUp has grabbed through GrabbedRide and
 * moved to inarea, then started, then ended. Each test opens PayActivity, either directly or from
 * RideInfoActivity's reset-payment row, picks an amount and a method, submits with
 * GrabbedRide.slide and waits for the activity to finish. It then checks the toast and reads the
 * order back through the ride-list API. The backend is started once for the class, so rides from
 * earlier tests remain on it.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.RadioButton;

import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Order;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.ui.activity.PayActivity;
import com.norsaza.driver.mvp.ui.activity.RideInfoActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collecting the fare of an ended ride, the payment announcement, and changing the payment from the ride detail. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static BackendServer server;
    private Application app;
    /**
     * The grabbed ride; its id drives the state changes, the server calls and the check in
     * listedRide.
     */
    private ResponseEntity.RideCallResponseEntity ride;

    @BeforeClass
    public static void backend() throws Exception {
        server = StandIns.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandIns.stop();
    }

    /** A grabbed ride driven to ended by the calls the ride screen makes. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GrabbedRide.prepare(app);
        ride = GrabbedRide.grab(app, server);
        // The states are applied in ride order, so the ride is ended before either test collects
        // its fare.
        GrabbedRide.changeState(app, ride.id, EnumEntity.RideState.inarea);
        GrabbedRide.changeState(app, ride.id, EnumEntity.RideState.started);
        GrabbedRide.changeState(app, ride.id, EnumEntity.RideState.ended);
    }

    /** The ride as the ride list (GET /ride/) has it, newest first. */
    private Ride listedRide() {
        // Requests page 0 with size 5 and takes the first entry, which is the newest. The id check
        // guards against picking up a ride left by an earlier test on the shared backend.
        Ride listed = GrabbedRide.service(app).getRideList(GrabbedRide.bearer(), 0, 5).blockingFirst().content.get(0);
        assertEquals(ride.id, listed.id);
        return listed;
    }

    @Test
    public void endedRideIsCollectedOnlineAndThePaymentIsAnnounced() throws Exception {
        Intent intent = new Intent(app, PayActivity.class);
        Bundle bundle = new Bundle();
        // PayActivity reads the ride as the serializable "currentRide" inside the "rideBundle"
        // bundle extra.
        bundle.putSerializable("currentRide", ride);
        intent.putExtra("rideBundle", bundle);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        ((EditText) pay.findViewById(R.id.et_amount)).setText("36.5");
        pay.findViewById(R.id.rb_pay_online).performClick();
        // Sliding the control submits the collection; the activity finishes once the request
        // succeeds.
        GrabbedRide.slide(pay.findViewById(R.id.slv_pay));
        assertTrue(StandIns.waitFor(pay::isFinishing, 5000));
        assertEquals("已发起收款,等待乘客支付", ShadowToast.getTextOfLatestToast());
        Order order = listedRide().order;
        // An online collection only presets the method: the order stays in init with the typed
        // 36.5 until the passenger pays.
        assertEquals(EnumEntity.PayThrough.online, order.presetThrough);
        assertEquals(EnumEntity.OrderState.init, order.state);
        assertEquals(36.5f, order.amount, 0.001f);

        // MainPresenter subscribes the driver's payment topic once it has the driver
        MqttClientUtil.subcribeTopic(MqttClientUtil.DRIVER_PAYMENT(GrabbedRide.DRIVER_ID));
        GrabbedRide.mqttSettled();
        TextToSpeech tts = BaiDuTTSUtil.getTTS();
        // Fires the engine's init callback with SUCCESS by hand, so the TTS engine is initialised
        // before the payment notice is spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // An online payment from the backend arrives as an MQTT notice on the payment topic
        // subscribed above, and the app announces it.
        server.payRide(ride.id, "online", null);
        assertTrue(StandIns.waitFor(() -> "收到尾号一二三四的用户付款36.5元".equals(shadowOf(tts).getLastSpokenText()), 5000));
    }

    @Test
    public void rideDetailChangesThePaymentOfAFinishedRide() {
        RequestEntity.PayInitRequestEntity collect = new RequestEntity.PayInitRequestEntity();
        collect.amount = 42f;
        collect.presetThrough = EnumEntity.PayThrough.online.name();
        collect.ride = listedRide();
        // Creates an online collection of 42 directly through the API, so the ride detail has an
        // existing payment to change; blockingFirst waits for the response.
        GrabbedRide.service(app).payInit(GrabbedRide.bearer(), collect).blockingFirst();

        Intent detail = new Intent(app, RideInfoActivity.class);
        Bundle bundle = new Bundle();
        // RideInfoActivity takes the freshly listed ride, including its order, under "resetRide".
        bundle.putSerializable("resetRide", listedRide());
        detail.putExtra("rideBundle", bundle);
        RideInfoActivity info = Robolectric.buildActivity(RideInfoActivity.class, detail).setup().get();
        info.findViewById(R.id.ll_reset_payment).performClick();
        // The click may start PayActivity asynchronously, so the test polls for up to 2000 ms.
        assertTrue(StandIns.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 2000));
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), change.getComponent().getClassName());
        // resetPayment marks this as changing an existing payment rather than a first collection.
        assertTrue(change.getBooleanExtra("resetPayment", false));

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, change).setup().get();
        // The form is pre-filled from the existing order: 42f is shown as "42.0", and online is
        // checked.
        assertEquals("42.0", ((EditText) pay.findViewById(R.id.et_amount)).getText().toString());
        assertTrue(((RadioButton) pay.findViewById(R.id.rb_pay_online)).isChecked());
        pay.findViewById(R.id.rb_pay_cash).performClick();
        GrabbedRide.slide(pay.findViewById(R.id.slv_pay));
        assertTrue(StandIns.waitFor(pay::isFinishing, 5000));
        assertEquals("支付方式已修改", ShadowToast.getTextOfLatestToast());
        // Unlike the online collection in the first test, switching to cash settles the order at
        // once: the ride becomes completed and the order done, paid in cash.
        assertEquals("completed", server.rideState(ride.id));
        Order order = listedRide().order;
        assertEquals(EnumEntity.OrderState.done, order.state);
        assertEquals(EnumEntity.PayThrough.cash, order.paidThrough);
    }
}
