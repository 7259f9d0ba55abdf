package com.norsaza.driver.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.ui.activity.AutoOnlineActivity;
import com.norsaza.driver.mvp.ui.activity.BankCardListActivity;
import com.norsaza.driver.mvp.ui.activity.ChangeInfoActivity;
import com.norsaza.driver.mvp.ui.activity.InAppWebActivity;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.MoneyActivity;
import com.norsaza.driver.mvp.ui.activity.ProfileActivity;
import com.norsaza.driver.mvp.ui.activity.RewardActivity;
import com.norsaza.driver.mvp.ui.activity.RideListActivity;
import com.norsaza.driver.mvp.ui.activity.SettingActivity;
import com.norsaza.driver.mvp.ui.activity.ShowRecommendCodeActivity;
import com.norsaza.driver.mvp.ui.activity.WalletActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

import static com.norsaza.driver.ui.SignedIn.row;
import static com.norsaza.driver.ui.SignedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Generation B's account screens: the profile and its links, change info, the wallet's flows, the
 * bank cards, the recommend codes, the car-unit screen; then red packets opened elsewhere, the
 * refusals of a change and the card list without cards or backend. Native
 * graphics: the recommend code's pixels are read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountBTest {
    /**
     * These fields are set again by setUp before every test.
     */
    private Application app;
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
        server = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        DriverStart.prepare(app);
        token = SignedIn.login();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through its lifecycle to resumed and visible before returning
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void saveCard() {
        // Tests read this card back: the bank, the holder, the last four digits on the list row,
        // and the full number in the withdrawal intent.
        JsonObject card = new JsonObject();
        card.addProperty("bankName", "招商银行");
        card.addProperty("cardNumber", "6222021234567890123");
        card.addProperty("nameOnCard", "张师傅");
        SignedIn.http("POST", "driver/bank", token, card);
    }

    /** An ended ride the passenger has not paid yet. */
    private void endedRide() {
        // Order matters: serve, offer, grab, then started and ended. No payment step follows, so
        // the ride ends unpaid.
        SignedIn.http("POST", "driver/serve", token, null);
        // The ride is offered at DriverStart's fixed coordinates; the returned id drives the grab
        // and both state changes.
        int ride = server.offerRide(DriverStart.LAT, DriverStart.LNG, "西湖文化广场", "杭州东站");
        DriverStart.grab(token, ride);
        GrabbedRide.changeState(app, ride, EnumEntity.RideState.started);
        GrabbedRide.changeState(app, ride, EnumEntity.RideState.ended);
    }

    private ProfileActivity profile() {
        ProfileActivity screen = start(ProfileActivity.class, new Intent(app, ProfileActivity.class));
        // Waits for both values from the seed (2 unopened red packets and a balance of 20); tests
        // that call profile() build on these figures.
        assertTrue(StandIns.waitFor(() -> text(screen, R.id.tv_red_packet_count).equals("2个红包未拆")
                && text(screen, R.id.tv_driver_saving).equals("余额  20 元"), 8000));
        return screen;
    }

    /** Flow rows shown (date rows and the loading row aside). */
    private static int flows(RecyclerView list) {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // View type 0 is a flow row; date rows and the loading row have other types and are
            // not counted.
            count += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return count;
    }

    private static boolean toast(String text) {
        // Polls only the latest toast, so an earlier toast with the same text also satisfies the
        // wait.
        return StandIns.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    private static String qr(ImageView code) {
        // Expects the screen to have set a BitmapDrawable; any other drawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // HybridBinarizer turns the ARGB pixels into black and white. MultiFormatReader then
            // looks for any supported code and returns its decoded text.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (com.google.zxing.NotFoundException e) {
            // Rethrown as AssertionError so a missing code counts as a test failure rather than an
            // error.
            throw new AssertionError("no QR code", e);
        }
    }

    @Test
    public void profileShowsTheFiguresOpensAllRedPacketsAndLogsOut() {
        // an older screen's ride ended unpaid does not count, a newer screen's one does
        endedRide();
        JsonObject newer = new JsonObject();
        newer.addProperty("driverId", SignedIn.DRIVER_ID);
        newer.addProperty("category", "realtime");
        newer.addProperty("state", "ended");
        newer.addProperty("amount", 30);
        SignedIn.http("POST", "admin/b/ride", null, newer);
        ProfileActivity screen = profile();
        // Exactly one unpaid ride is expected although two rides ended; the ride from endedRide is
        // not counted.
        assertTrue(StandIns.waitFor(() -> text(screen, R.id.tv_ride_tip).equals("您有1笔未付款订单"), 8000));
        assertEquals("张师傅", text(screen, R.id.tv_driver_name));
        assertEquals("100", text(screen, R.id.tv_driver_mark));
        assertEquals("浙A··T1001", text(screen, R.id.rtv_taxi_plate_number));
        assertEquals("20 元", text(screen, R.id.tv_reward_amount));

        StandIns.tap(screen.findViewById(R.id.ll_red_packet_count));
        // Opening both packets adds 15.4 to both the reward and the balance: 20 + 15.4 = 35.4.
        assertTrue(StandIns.waitFor(() -> text(screen, R.id.tv_reward_amount).equals("35.4 元"), 8000));
        assertEquals("恭喜你获得2个", text(screen, R.id.tv_redpacket_count));
        assertEquals("15.4", text(screen, R.id.tv_redpacket_amount));
        assertEquals("余额  35.4 元", text(screen, R.id.tv_driver_saving));
        // The backend also reports no unopened packets after the tap, not only the screen.
        assertEquals(0, SignedIn.http("GET", "v2/driver/count", token, null).getAsJsonObject()
                .getAsJsonObject("data").get("notOpenRedPacket").getAsInt());

        StandIns.tap(screen.findViewById(R.id.rtv_btn_logout));
        Intent login = SignedIn.started(app, LoginActivity.class);
        // Logout opens the login screen with a cleared task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The stored token is emptied locally, and the old token is refused by the backend below.
        assertEquals("", SPUtils.getInstance("account", 0).getString("token"));
        try {
            SignedIn.http("GET", "driver/service", token, null);
            // Reaching this line means the request succeeded with the old token, which fails the
            // test.
            throw new AssertionError("the token still works");
        } catch (SignedIn.HttpStatus refused) {
            assertEquals(401, refused.status);
        }
    }

    @Test
    public void profileLinksAndTheDayNightPopup() {
        ProfileActivity screen = profile();
        // Each open taps a view and returns the started intent. The extras checked are selector 1
        // for the mobile number, 2 for the taxi, the unopened count 2 and the withdrawable 20.
        assertEquals(1, SignedIn.open(app, screen.findViewById(R.id.ll_mobile), ChangeInfoActivity.class).getIntExtra("changeInfoDefaultSelector", 0));
        assertEquals(2, SignedIn.open(app, screen.findViewById(R.id.ll_taxi), ChangeInfoActivity.class).getIntExtra("changeInfoDefaultSelector", 0));
        assertEquals(2, SignedIn.open(app, screen.findViewById(R.id.rl_reward_list), RewardActivity.class).getIntExtra("rewardNotOpenCount", 0));
        assertEquals(20.0, SignedIn.open(app, screen.findViewById(R.id.rtv_btn_withdraw), MoneyActivity.class).getDoubleExtra("driverWithdrawable", 0), 0.001);
        assertEquals(20.0, SignedIn.open(app, screen.findViewById(R.id.ll_flow), WalletActivity.class).getDoubleExtra("driverWithdrawable", 0), 0.001);
        assertTrue(SignedIn.open(app, screen.findViewById(R.id.ll_study), InAppWebActivity.class).getStringExtra("url").endsWith("/classroom"));
        assertTrue(SignedIn.open(app, screen.findViewById(R.id.ll_month_data), InAppWebActivity.class).getStringExtra("url").endsWith("/monthlyStatistics"));
        SignedIn.open(app, screen.findViewById(R.id.ll_ride_list), RideListActivity.class);
        SignedIn.open(app, screen.findViewById(R.id.btn_setting), SettingActivity.class);
        StandIns.tap(screen.findViewById(R.id.ll_invite));
        // The invite row shows a dialog first; only its positive button goes on to the
        // recommend-code screen.
        StandIns.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        SignedIn.started(app, ShowRecommendCodeActivity.class);

        StandIns.tap(screen.findViewById(R.id.ll_dark));
        StandIns.tap(GrabbedRide.popupView(screen, R.id.rtv_btn_dark));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SPUtils.getInstance("account", 0).getInt("nightMode"));
        // Restores the process-wide night mode so later tests in the same JVM do not inherit it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void carUnitScreenOpensItsTilesAndItsExitSignsTheUnitOut() {
        // Puts the driver on serve before the car-unit screen opens, so the exit can be seen to
        // take the driver off duty.
        SignedIn.http("POST", "driver/serve", token, null);
        AutoOnlineActivity screen = start(AutoOnlineActivity.class, new Intent(app, AutoOnlineActivity.class));
        assertTrue(text(screen, R.id.tv_title_tip).startsWith("车机登录中"));
        assertEquals("device_online", SPUtils.getInstance("auto", 0).getString("auto_state"));
        SignedIn.open(app, screen.findViewById(R.id.cv_auto_profile), ProfileActivity.class);
        SignedIn.open(app, screen.findViewById(R.id.cv_auto_recommend), ShowRecommendCodeActivity.class);
        assertTrue(SignedIn.open(app, screen.findViewById(R.id.cv_auto_study), InAppWebActivity.class).getStringExtra("url").endsWith("/classroom"));

        StandIns.tap(screen.findViewById(R.id.cv_auto_exit));
        assertTrue(toast("车机已退出"));
        Intent main = SignedIn.started(app, MainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
        assertEquals("device_offline", SPUtils.getInstance("auto", 0).getString("auto_state"));
        assertFalse(server.driverState(SignedIn.DRIVER_ID).onDuty);
    }

    @Test
    public void redPacketsOpenedElsewhereShowTheRefusal() {
        ProfileActivity screen = profile();
        // Opens the packets through the API while the screen still shows 2 unopened. The tap then
        // gets the refusal toast, and the opening animation never shows.
        SignedIn.http("POST", "v2/reward/redpacket/open", token, null);
        StandIns.tap(screen.findViewById(R.id.ll_red_packet_count));
        assertTrue(toast("没有未拆的红包"));
        assertFalse(screen.findViewById(R.id.rl_redpacket_animation_group).isShown());
    }

    @Test
    public void changeInfoSavesTheNewPlate() {
        ChangeInfoActivity screen = start(ChangeInfoActivity.class,
                new Intent(app, ChangeInfoActivity.class).putExtra("changeInfoDefaultSelector", 2));
        // Selector 2 preselects the taxi field, the one the plate change goes through.
        assertTrue(screen.findViewById(R.id.tv_change_taxi).isSelected());
        ((EditText) screen.findViewById(R.id.et_change_info)).setText("浙A·T2002");
        StandIns.tap(screen.findViewById(R.id.rtv_btn_save));
        assertTrue(toast("资料已修改"));
        assertTrue(screen.isFinishing());
        // Read back from the backend, so the new plate was actually saved there and not only
        // shown.
        assertEquals("浙A·T2002", SignedIn.driver(token).getAsJsonObject("taxi").get("plateNumber").getAsString());
    }

    @Test
    public void walletFiltersAndPagesTheFlows() {
        SignedIn.http("POST", "v2/reward/redpacket/open", token, null);
        WalletActivity screen = start(WalletActivity.class, new Intent(app, WalletActivity.class));
        RecyclerView list = screen.findViewById(R.id.rl_flow);
        // the reward and the two red packets opened: income
        assertTrue(StandIns.waitFor(() -> flows(list) == 3, 8000));
        // The outgoing filter is empty at this point because nothing has been withdrawn yet.
        StandIns.tap(screen.findViewById(R.id.rl_o));
        assertTrue(StandIns.waitFor(() -> screen.findViewById(R.id.ll_no_flow).isShown(), 8000));

        saveCard();
        // Eleven withdrawals of 1 each, with the saved card in place. The first page then shows 10
        // flow rows, and scrolling loads the other 4: 11 withdrawals plus the 3 income flows make
        // 14.
        for (int i = 0; i < 11; i++) {
            SignedIn.http("POST", "driver/withdraw?amount=1", token, null);
        }
        StandIns.tap(screen.findViewById(R.id.rl_i_o));
        assertTrue(StandIns.waitFor(() -> flows(list) == 10, 8000));
        assertFalse(screen.findViewById(R.id.ll_no_flow).isShown());
        // The newest flow is one of the withdrawals, shown as a signed amount with one decimal.
        assertEquals("-1.0", text(row(list, 1), R.id.tv_flow_amount));
        assertEquals("提现", text(row(list, 1), R.id.tv_flow_info));
        // the next page as the list scrolls to its end
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(StandIns.waitFor(() -> flows(list) == 14, 8000));

        StandIns.tap(screen.findViewById(R.id.rl_i));
        // Back on the income filter, only the reward and the two opened red packets remain.
        assertTrue(StandIns.waitFor(() -> flows(list) == 3, 8000));
        // to the cent, as the red packet's 8.8 or 6.6
        assertTrue(text(row(list, 1), R.id.tv_flow_amount).matches("\\+\\d+(\\.\\d{1,2})?"));
        assertEquals("收到红包奖励", text(row(list, 1), R.id.tv_flow_info));
    }

    @Test
    public void bankCardsListTheCardAndOpenTheWithdrawal() {
        saveCard();
        BankCardListActivity screen = start(BankCardListActivity.class, new Intent(app, BankCardListActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_bank_card);
        // Two items: the saved card and the add row; the add row's intent carries no card.
        assertTrue(StandIns.waitFor(() -> list.getAdapter().getItemCount() == 2, 8000));
        View card = row(list, 0);
        assertEquals("招商银行", text(card, R.id.tv_card_bank));
        assertEquals("张师傅", text(card, R.id.tv_card_name));
        assertEquals("···· ···· ···· 0123", text(card, R.id.tv_card_number));

        Intent money = SignedIn.open(app, card, MoneyActivity.class);
        assertTrue(money.getBooleanExtra("bankCardManage", false));
        assertTrue(money.getStringExtra("bankCardManageCard").contains("6222021234567890123"));
        money = SignedIn.open(app, row(list, 1), MoneyActivity.class);
        assertTrue(money.getBooleanExtra("bankCardManage", false));
        assertFalse(money.hasExtra("bankCardManageCard"));
    }

    @Test
    public void recommendCodesForThePointAndTheRewardDetail() {
        ShowRecommendCodeActivity screen = start(ShowRecommendCodeActivity.class, new Intent(app, ShowRecommendCodeActivity.class));
        // The location is fixed after the screen is built, so the locally drawn code must pick up
        // the later fix.
        DriverStart.fix(app, DriverStart.LAT, DriverStart.LNG);
        ViewPager pager = screen.findViewById(R.id.vp_pager);
        ImageView local = pager.getChildAt(0).findViewById(R.id.iv_code);
        ImageView downloaded = pager.getChildAt(1).findViewById(R.id.iv_code);
        assertTrue(StandIns.waitFor(() -> local.getDrawable() != null && downloaded.getDrawable() != null, 8000));
        // The local code must encode the driver id and the fixed location to six decimals.
        assertEquals("https://app.rideapp.example/recommend?driver=1&lat=30.274085&lng=120.155070", qr(local));
        Drawable image = downloaded.getDrawable();
        // The downloaded code only has to decode into an image with a real width.
        assertTrue(image.getIntrinsicWidth() > 0);

        assertTrue(screen.findViewById(R.id.rtv_sale_detail).isShown());
        Intent web = SignedIn.open(app, screen.findViewById(R.id.rtv_sale_detail), InAppWebActivity.class);
        assertEquals("https://app.rideapp.example/rule/index.html?app=0.0&wxapp=0.0", web.getStringExtra("url"));
    }

    @Test
    public void changeInfoRefusesAnEmptyFieldAndAnotherDriversNumber() {
        ChangeInfoActivity screen = start(ChangeInfoActivity.class, new Intent(app, ChangeInfoActivity.class));
        StandIns.tap(screen.findViewById(R.id.rtv_btn_save));
        // Checked without waiting: an empty field is refused by the screen before any request is
        // sent.
        assertEquals("请输入新的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_change_info)).setText(DriverStart.SAME_TAXI_MOBILE);
        StandIns.tap(screen.findViewById(R.id.rtv_btn_save));
        // Another driver's number is refused by the backend. The screen stays open and the stored
        // mobile number is unchanged.
        assertTrue(toast("该手机号已被使用"));
        assertFalse(screen.isFinishing());
        assertEquals(SignedIn.MOBILE, SignedIn.driver(token).get("mobileNumber").getAsString());
    }

    @Test
    public void withoutCardsOrBackendTheListOffersOnlyTheAdd() {
        saveCard();
        // With the backend down, the list falls back to the add row alone (view type 1), even
        // though a card was saved.
        StandIns.stop();
        RecyclerView offline = start(BankCardListActivity.class, new Intent(app, BankCardListActivity.class)).findViewById(R.id.rv_bank_card);
        assertTrue(StandIns.waitFor(() -> offline.getAdapter().getItemCount() == 1, 8000));
        assertEquals(1, offline.getAdapter().getItemViewType(0));
    }
}
