/*
 * Drives the withdraw screens under Robolectric, from the home screen through the driver's page to
 * MoneyActivity and WithdrawListActivity, against the backend StandIns starts. Before each test
 * setUp clears the stores and signs the seed driver in, keeping the Bearer header in token.
 * saveCard and withdraw use that header to change the backend directly, and server reads or sets a
 * driver's balance and a withdrawal's state without the app. The tests start from the seed balance
 * of 20.0 and check that the screen's figures and the backend's records agree.
 */
package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.MeActivity;
import com.norsaza.driver.mvp.ui.activity.MoneyActivity;
import com.norsaza.driver.mvp.ui.activity.WithdrawListActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import standin.server.BackendServer;

import static com.norsaza.driver.ui.SignedIn.row;
import static com.norsaza.driver.ui.SignedIn.rows;
import static com.norsaza.driver.ui.SignedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdraw: the balance and the bank card, a card scanned and saved, a withdrawal and the list of
 * withdrawals; then a withdrawal past the balance and no bank card yet. Native graphics: the OCR
 * stand-in decodes the photographed card's pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawTest {
    /**
     * Its last four digits, 0123, are what the saved-card line shows.
     */
    private static final String CARD_NUMBER = "6222021234567890123";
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
        // The returned BackendServer handle is what the tests use to read balances and set
        // withdrawal states directly.
        server = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        SignedIn.prepare(app);
        // The session stored here is what lets MainActivity open signed in.
        token = SignedIn.login();
    }

    /** The home screen, then the driver's page it links to. */
    private MeActivity me() {
        MainActivity main = SignedIn.main(app).get();
        Intent me = SignedIn.open(app, main.findViewById(R.id.ll_home_me_icon), MeActivity.class);
        return Robolectric.buildActivity(MeActivity.class, me).setup().get();
    }

    /** Home → driver's page → withdraw, once the card (or its absence) is shown. */
    private MoneyActivity money() {
        Intent money = SignedIn.open(app, me().findViewById(R.id.rtv_btn_get_pay), MoneyActivity.class);
        MoneyActivity screen = Robolectric.buildActivity(MoneyActivity.class, money).setup().get();
        // The card arrives asynchronously; waiting for either view lets the helper serve tests
        // with and without a stored card.
        assertTrue(StandIns.waitFor(() -> screen.findViewById(R.id.tv_no_bank).isShown() || screen.findViewById(R.id.ll_bank_info).isShown(), 8000));
        return screen;
    }

    private void saveCard() {
        JsonObject card = new JsonObject();
        card.addProperty("bankName", "招商银行");
        card.addProperty("cardNumber", CARD_NUMBER);
        card.addProperty("nameOnCard", "张师傅");
        SignedIn.http("POST", "driver/bank", token, card);
    }

    /**
     * The amount travels in the query; SignedIn.http still sends an empty JSON body because the
     * method is POST. The reply's "id" is the new withdrawal's id.
     */
    private int withdraw(String amount) {
        return SignedIn.http("POST", "driver/withdraw?amount=" + amount, token, null).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(MoneyActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void scannedCardIsSavedAndAWithdrawalLowersTheBalance() throws IOException {
        // The seed driver starts with a balance of 20.0.
        MoneyActivity screen = money();
        assertTrue(text(screen, R.id.tv_money_info).startsWith("可用余额20.0元"));
        StandIns.tap(screen.findViewById(R.id.rtl_bank_info));
        assertTrue(screen.findViewById(R.id.ll_save_bank_card).isShown());

        // the card photographed: its number in a QR code the OCR stand-in reads
        Bitmap photo = CodeUtils.createImage(CARD_NUMBER, 400, 400, null);
        // The picture is written to the file the screen names before the camera is opened, so the
        // camera result refers to a file that already holds the card's code.
        try (OutputStream out = new FileOutputStream(screen.getSaveFile(app))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StandIns.tap(screen.findViewById(R.id.iv_take_photo_of_bank_card));
        // The camera request is taken from the screen, run as a real CameraActivity, and its
        // result code and intent are fed back to the screen as if it returned.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
        shadowOf(screen).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        assertTrue(StandIns.waitFor(() -> text(screen, R.id.et_bank_number).equals(CARD_NUMBER), 5000));

        type(screen, R.id.et_bank_name, "招商银行");
        type(screen, R.id.et_bank_person_name, "张师傅");
        StandIns.tap(screen.findViewById(R.id.rtv_btn_save_bank));
        // Once saved, the card line shows the tail 0123 of CARD_NUMBER.
        assertTrue(StandIns.waitFor(() -> text(screen, R.id.tv_bank_number).equals("（尾号0123）"), 8000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The backend's own record is read back so the check does not rest on the screen alone.
        JsonObject card = SignedIn.http("GET", "driver/bank", token, null).getAsJsonObject();
        assertEquals(CARD_NUMBER, card.get("cardNumber").getAsString());
        assertEquals("张师傅", card.get("nameOnCard").getAsString());

        type(screen, R.id.et_money, "12.5");
        StandIns.tap(screen.findViewById(R.id.rtv_btn_get_pay));
        assertTrue(StandIns.waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(text(screen, R.id.tv_money_info).startsWith("可用余额7.5元"));
        // 20.0 minus 12.5 gives 7.5, on the screen and in the backend's driver state alike.
        assertEquals(7.5, server.driverState(SignedIn.DRIVER_ID).balance, 0.001);

        // reopened, the screen shows the stored card and the lowered balance
        MoneyActivity reopened = money();
        // A fresh MoneyActivity reloads both values from the backend.
        assertEquals("招商银行", text(reopened, R.id.tv_bank_name));
        assertTrue(text(reopened, R.id.tv_money_info).startsWith("可用余额7.5元"));
    }

    @Test
    public void withdrawalsAreListedWithTheirState() {
        saveCard();
        // none yet: the loading ends with an empty list
        Intent list = SignedIn.open(app, me().findViewById(R.id.tv_option), WithdrawListActivity.class);
        WithdrawListActivity screen = Robolectric.buildActivity(WithdrawListActivity.class, list).setup().get();
        SwipeRefreshLayout loading = screen.findViewById(R.id.srl_withdraw);
        // The first load must finish before the withdrawals are made, so the later refreshes are
        // what bring them in.
        assertTrue(StandIns.waitFor(() -> !loading.isRefreshing(), 5000));

        // 5 + 3.5 + 2 = 10.5 stays within the 20.0 balance; the first is set to done, the second
        // to failed, and the third keeps the state it was created with.
        int paidOut = withdraw("5");
        int failed = withdraw("3.5");
        withdraw("2");
        server.setWithdrawState(paidOut, "done");
        server.setWithdrawState(failed, "failed");
        // pulled to refresh twice: the rows are replaced, not added again
        RecyclerView withdrawals = screen.findViewById(R.id.rv_withdraw);
        // Two refreshes must still leave three rows, not six.
        for (int pull = 0; pull < 2; pull++) {
            screen.onRefresh();
            assertTrue(StandIns.waitFor(() -> !loading.isRefreshing(), 8000));
        }
        // rows skips Paginate's loading row, so 3 counts only withdrawals.
        assertTrue(StandIns.waitFor(() -> rows(withdrawals) == 3, 8000));
        // newest first
        assertEquals("2.0", text(row(withdrawals, 0), R.id.tv_money));
        // Newest first: row 0 is the 2.0 withdrawal still waiting, row 1 the failed 3.5, row 2 the
        // completed 5.
        assertEquals("等待打款", text(row(withdrawals, 0), R.id.tv_status));
        assertEquals("3.5", text(row(withdrawals, 1), R.id.tv_money));
        assertEquals("打款失败", text(row(withdrawals, 1), R.id.tv_status));
        assertEquals("完成", text(row(withdrawals, 2), R.id.tv_status));
    }

    @Test
    public void withdrawalPastTheBalanceIsRefused() {
        saveCard();
        MoneyActivity screen = money();
        // A lone "." counts as no amount; the screen refuses it before any request.
        type(screen, R.id.et_money, ".");
        StandIns.tap(screen.findViewById(R.id.rtv_btn_get_pay));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // 25 exceeds the balance of 20.0 shown on the screen, so the screen refuses it.
        type(screen, R.id.et_money, "25");
        StandIns.tap(screen.findViewById(R.id.rtv_btn_get_pay));
        assertEquals("您输入的提现金额不能超过可提现金额", ShadowToast.getTextOfLatestToast());

        // the balance spent meanwhile on another phone: the stand-in refuses what the screen allows
        withdraw("15");
        // The backend balance is now 20 − 15 = 5.0 while the screen still shows 20.0, so 10 passes
        // the screen's check. The backend then refuses it, leaving both balances unchanged.
        type(screen, R.id.et_money, "10");
        StandIns.tap(screen.findViewById(R.id.rtv_btn_get_pay));
        assertTrue(StandIns.waitFor(() -> "提现失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(text(screen, R.id.tv_money_info).startsWith("可用余额20.0元"));
        assertEquals(5.0, server.driverState(SignedIn.DRIVER_ID).balance, 0.001);
    }

    @Test
    public void noBankCardYet() {
        // Without a card the placeholder shows and the withdraw button stays disabled.
        MoneyActivity screen = money();
        assertTrue(screen.findViewById(R.id.tv_no_bank).isShown());
        assertFalse(screen.findViewById(R.id.ll_bank_info).isShown());
        assertFalse(screen.findViewById(R.id.rtv_btn_get_pay).isEnabled());
        StandIns.tap(screen.findViewById(R.id.rtl_bank_info));
        // Only the number is filled in, so saving is refused. Nothing reaches the backend, whose
        // empty reply makes SignedIn.http return null.
        type(screen, R.id.et_bank_number, CARD_NUMBER);
        StandIns.tap(screen.findViewById(R.id.rtv_btn_save_bank));
        assertEquals("请将银行卡信息填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(SignedIn.http("GET", "driver/bank", token, null));
    }
}
