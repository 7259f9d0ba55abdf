/*
 * Robolectric tests of driver registration through RegisterActivity's three fragments: user, car
 * and company. Each photo row is filled through the app's popup and album pick; the pick result is
 * a temporary PNG, and the test waits for the row's status text to read upload success. setUp
 * clears the "account" and "apply" preferences and writes the PNG. openRegister reaches the form
 * through the login screen and waits until the upload base URL is stored, which must happen before
 * any upload. The tests then check the application stored on the backend, the result screen, and a
 * refused upload.
 */
package com.norsaza.driver.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;
import com.norsaza.driver.mvp.ui.activity.RegisterActivity;
import com.norsaza.driver.mvp.ui.activity.RegisterResultActivity;
import com.norsaza.driver.mvp.ui.fragment.RegisterCarInfoFragment;
import com.norsaza.driver.mvp.ui.fragment.RegisterCompanyInfoFragment;
import com.norsaza.driver.mvp.ui.fragment.RegisterUserInfoFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import standin.server.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration: the three steps with photo uploads and the pickers, the submit and its result. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static BackendServer server;
    private Application app;
    private File photo;
    /**
     * Kept so the first test can destroy the register activity before opening the form again.
     */
    private ActivityController<RegisterActivity> registerController;

    @BeforeClass
    public static void backend() throws Exception {
        server = StandIns.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandIns.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandIns.sign(app);
        SPUtils.getInstance("account", 0).clear();
        // Clearing "apply" removes a base URL stored by an earlier test, so the wait in
        // openRegister only passes once this screen fetches its own.
        SPUtils.getInstance("apply", 0).clear();
        photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // The same bytes are later compared with every photo uploaded in the first test.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
    }

    /** The register screen as the login screen's register button opens it. */
    private RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        StandIns.tap(login.findViewById(R.id.rtv_btn_register));
        // getNextStartedActivity consumes the start, so later peeks see only starts that happen
        // afterwards.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        registerController = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        RegisterActivity register = registerController.get();
        // the upload token comes first
        assertTrue(StandIns.waitFor(() -> SPUtils.getInstance("apply", 0).getString("baseUrl").startsWith(server.baseUrl()), 5000));
        return register;
    }

    private static <T extends Fragment> View step(RegisterActivity register, Class<T> type) {
        // Returns the view of the first added fragment of the given type, which may be null if
        // that fragment has no view; a type that is not added fails with AssertionError.
        for (Fragment fragment : register.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    /** Taps a photo row, picks "从相册选择" and returns the photo from the album, as the picker would. */
    private void pickPhoto(RegisterActivity register, View step, int row) {
        StandIns.tap(step.findViewById(row));
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        StandIns.tap(pop.getContentView().findViewById(R.id.tv_open_album));
        ShadowActivity.IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(pick.intent, shadowOf(app).getNextStartedActivity());
        // Answers the pick with RESULT_OK and the temporary PNG's file URI, as the album would.
        shadowOf(register).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private void upload(RegisterActivity register, View step, int row, int status) {
        pickPhoto(register, step, row);
        TextView text = step.findViewById(status);
        // Uploads finish asynchronously; up to 10000 ms are allowed per photo.
        assertTrue(StandIns.waitFor(() -> app.getString(R.string.upload_success).equals(text.getText().toString()), 10000));
        // The row stays enabled after a success, so the photo can still be replaced.
        assertTrue(step.findViewById(row).isEnabled());
    }

    private static void pick(String expected) {
        // Checking item 0 tells the city dialog apart from the company dialog that replaces it, so
        // each tap lands on the intended dialog.
        assertTrue(StandIns.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && expected.equals(String.valueOf(ShadowAlertDialog.getLatestAlertDialog().getListView().getItemAtPosition(0))), 5000));
        StandIns.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private byte[] download(String url) throws Exception {
        // Reads the whole response body so the uploaded file can be compared byte for byte.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    @Test
    public void registerThreeStepsUploadsPhotosAndLeavesAPendingApplication() throws Exception {
        RegisterActivity register = openRegister();

        View user = step(register, RegisterUserInfoFragment.class);
        assertTrue(user.isShown());
        ((EditText) user.findViewById(R.id.et_user_name)).setText("赵师傅");
        ((EditText) user.findViewById(R.id.et_user_phone)).setText("13912345678");
        upload(register, user, R.id.rtl_user_head, R.id.tv_user_head);
        upload(register, user, R.id.rtl_user_card_up, R.id.tv_user_card_up);
        upload(register, user, R.id.rtl_user_card_down, R.id.tv_user_card_down);
        StandIns.tap(user.findViewById(R.id.btn_next));

        View car = step(register, RegisterCarInfoFragment.class);
        assertTrue(StandIns.waitFor(car::isShown, 2000));
        ((EditText) car.findViewById(R.id.et_car_number)).setText("浙A·T2002");
        ((EditText) car.findViewById(R.id.et_car_power_number)).setText("LSV12345678901234");
        upload(register, car, R.id.rtl_drive_card_one, R.id.tv_drive_card_one);
        upload(register, car, R.id.rtl_drive_card_two, R.id.tv_drive_card_two);
        upload(register, car, R.id.rtl_run_card_one, R.id.tv_run_card_one);
        upload(register, car, R.id.rtl_run_card_two, R.id.tv_run_card_two);
        StandIns.tap(car.findViewById(R.id.btn_next));

        View company = step(register, RegisterCompanyInfoFragment.class);
        assertTrue(StandIns.waitFor(company::isShown, 2000));
        assertFalse(company.findViewById(R.id.btn_next).isEnabled());
        StandIns.tap(company.findViewById(R.id.tv_driver_city));
        pick("杭州");
        // the city's companies come up next
        pick("西湖出租汽车有限公司");
        assertTrue(StandIns.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing(), 2000));
        assertEquals("西湖出租汽车有限公司", ((TextView) company.findViewById(R.id.tv_driver_company)).getText().toString());
        upload(register, company, R.id.rtl_company_person_car, R.id.tv_company_person_car);
        assertTrue(company.findViewById(R.id.btn_next).isEnabled());
        StandIns.tap(company.findViewById(R.id.btn_next));

        // The submit is asynchronous; the next recorded start must be the result screen.
        assertTrue(StandIns.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterResultActivity.class.getName(), result.getComponent().getClassName());
        RegisterResultActivity shown = Robolectric.buildActivity(RegisterResultActivity.class, result).setup().get();
        assertEquals("提交成功", ((TextView) shown.findViewById(R.id.tv_apply_result)).getText().toString());
        assertTrue(register.isFinishing());
        // once it is gone, the register button opens a fresh form again
        registerController.pause().stop().destroy();
        View again = step(openRegister(), RegisterUserInfoFragment.class);
        assertEquals("", ((EditText) again.findViewById(R.id.et_user_name)).getText().toString());

        // The backend finds the application by mobile number; it stays pending after submit.
        JsonObject application = server.application("13912345678");
        assertNotNull(application);
        assertEquals("pending", application.get("status").getAsString());
        JsonObject apply = application.getAsJsonObject("apply");
        assertEquals("赵师傅", apply.get("name").getAsString());
        assertEquals("浙A·T2002", apply.get("plateNumber").getAsString());
        // Company id 1 comes from the company picked in the dialog.
        assertEquals(1, apply.get("companyId").getAsInt());
        byte[] sent = Files.readAllBytes(photo.toPath());
        // All eight URL fields must download to exactly the bytes of the PNG that was picked.
        for (String field : new String[]{"avatarUrl", "idCardFrontUrl", "idCardBackUrl", "driverLicensePage1Url",
                "driverLicensePage2Url", "carLicensePage1Url", "carLicensePage2Url", "driverCarPictureUrl"}) {
            assertArrayEquals(field, sent, download(apply.get(field).getAsString()));
        }
    }

    @Test
    public void mobileThatExistsShowsItOnTheResult() {
        RegisterActivity register = openRegister();
        // what the company step posts on "next" once every step is filled
        Apply apply = new Apply();
        apply.name = "张师傅";
        apply.mobileNumber = "13800000000";
        apply.plateNumber = "浙A·T1001";
        apply.serialNumber = "LSV00000000000001";
        apply.companyId = 1;
        Message submit = new Message();
        submit.what = 3903;
        submit.obj = apply;
        // Posting the message skips filling the three steps and submits this Apply directly.
        AppManager.post(submit);

        assertTrue(StandIns.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        Intent result = shadowOf(app).getNextStartedActivity();
        // The result screen receives the backend's code for the refused submit and shows the
        // failure and its reason.
        assertEquals(409, result.getIntExtra("applyResultCode", 0));
        RegisterResultActivity shown = Robolectric.buildActivity(RegisterResultActivity.class, result).setup().get();
        assertEquals("提交失败", ((TextView) shown.findViewById(R.id.tv_apply_result)).getText().toString());
        assertEquals("手机号已存在", ((TextView) shown.findViewById(R.id.tv_apply_result_content_1)).getText().toString());
        // the applicant goes back to correct the form
        assertFalse(register.isFinishing());
        assertNull(server.application("13800000000"));
    }

    @Test
    public void refusedUploadCanBeRetried() throws Exception {
        RegisterActivity register = openRegister();
        View user = step(register, RegisterUserInfoFragment.class);
        // a fresh stand-in no longer honours the upload token the screen holds
        server = StandIns.start();
        pickPhoto(register, user, R.id.rtl_user_head);
        TextView status = user.findViewById(R.id.tv_user_head);
        assertTrue(StandIns.waitFor(() -> app.getString(R.string.upload_failure).equals(status.getText().toString()), 10000));
        // After a failure the row stays enabled, so the photo can be picked and uploaded again.
        assertTrue(user.findViewById(R.id.rtl_user_head).isEnabled());
    }
}
