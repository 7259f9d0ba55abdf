/*
 * Runs a three-step password change screen with one panel visible at a time. Step one compares the
 * current password typed by the user with the value saved in the "account" preferences. Step two
 * checks the saved mobile number and asks the presenter for an SMS code. Step three hands the code
 * and the new password to the presenter. afterTextChanged recomputes every button's enabled state
 * on each edit, and the countdown field also serves as the flag that keeps the SMS button disabled
 * while a resend wait runs.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerResetPasswordComponent;
import com.norsaza.driver.di.module.ResetPasswordModule;
import com.norsaza.driver.mvp.contract.ResetPasswordContract;
import com.norsaza.driver.mvp.presenter.ResetPasswordPresenter;
import com.jess.arms.di.component.AppComponent;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements ResetPasswordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.btn_step_one)
    Button btnStepOne;
    @BindView(R.id.et_verify_mobile)
    EditText etVerifyMobile;
    @BindView(R.id.btn_sms)
    Button btnSms;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.rtl_old_password)
    RelativeLayout rtlOldPassword;
    @BindView(R.id.rtl_verify)
    RelativeLayout rtlVerify;
    @BindView(R.id.rtl_new_password)
    RelativeLayout rtlNewPassword;
    @BindView(R.id.btn_step_two)
    Button btnStepTwo;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_repeat_new_password)
    EditText etRepeatNewPassword;
    @BindView(R.id.btn_step_three)
    Button btnStepThree;

    /**
     * Non-null exactly while a 30-second resend countdown is running; onFinish sets it back to
     * null, and afterTextChanged enables the SMS button only when it is null.
     */
    private CountDownTimer cdt;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this activity as the module's view, then injects
        // mPresenter, which the click handler calls.
        DaggerResetPasswordComponent
                .builder()
                .appComponent(appComponent)
                .resetPasswordModule(new ResetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.activity_reset_password);

        // Starts on step one with every action disabled; afterTextChanged enables each button once
        // its fields hold text.
        rtlOldPassword.setVisibility(View.VISIBLE);
        rtlVerify.setVisibility(View.GONE);
        rtlNewPassword.setVisibility(View.GONE);
        btnStepOne.setEnabled(false);
        btnStepTwo.setEnabled(false);
        btnStepThree.setEnabled(false);
        btnSms.setEnabled(false);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.btn_back, R.id.btn_step_one, R.id.btn_step_two, R.id.btn_sms,
            R.id.btn_step_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.btn_step_one:
                // All spaces are stripped before comparing, so "ab c" matches a stored "abc"; on a
                // mismatch the user stays on step one.
                if (TextUtils.equals(etOldPassword.getText().toString().replace(" ", ""), SPUtils
                        .getInstance("account", 0)
                        .getString("password"))) {
                    rtlOldPassword.setVisibility(View.GONE);
                    rtlVerify.setVisibility(View.VISIBLE);
                    rtlNewPassword.setVisibility(View.GONE);
                } else {
                    showMessage("您输入的密码不对");
                }
                break;
            case R.id.btn_step_two:
                // Only switches panels; the typed code is read later, when step three is
                // submitted.
                rtlOldPassword.setVisibility(View.GONE);
                rtlVerify.setVisibility(View.GONE);
                rtlNewPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_sms:
                // The countdown starts before the number is checked, so on a mismatch the timer is
                // cancelled and onFinish is called directly to re-enable the button, restore its
                // label and clear cdt; cancel alone would leave the button disabled.
                sendSMSCountDown();
                if (TextUtils.equals(etVerifyMobile.getText().toString().replace(" ", ""),
                        SPUtils.getInstance("account", 0)
                                .getString("mobile"))) {
                    mPresenter.sendSMS(etVerifyMobile.getText().toString().replace(" ", ""));
                } else {
                    showMessage("您输入的手机号不对");
                    cdt.cancel();
                    cdt.onFinish();
                }
                break;
            case R.id.btn_step_three:
                // TextUtils.equals compares both fields character by character as typed, spaces
                // included, while the values sent have every space removed.
                if (TextUtils.equals(etNewPassword.getText(), etRepeatNewPassword.getText())) {
                    mPresenter.resetPassword(etVerifyCode.getText().toString().replace
                                    (
                                            " ", ""),
                            etRepeatNewPassword.getText().toString()
                                    .replace(
                                            " ", ""));
                } else {
                    showMessage("您两次输入的新密码不一样");
                }
                break;
        }
    }

    @OnTextChanged(value = {R.id.et_old_password, R.id.et_verify_mobile, R.id
                    .et_verify_code, R.id.et_new_password,
            R.id
                    .et_repeat_new_password}, callback = OnTextChanged
                    .Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(etOldPassword.getText())) {
            btnStepOne.setEnabled(false);
        } else {
            btnStepOne.setEnabled(true);
        }
        if (TextUtils.isEmpty(etVerifyMobile.getText())) {
            btnSms.setEnabled(false);
        } else {
            // s is the Editable of whichever field changed, so this identity check resets the
            // countdown only when the mobile number itself was edited; edits to other fields leave
            // a running countdown alone.
            if (cdt != null && s == etVerifyMobile.getText()) {
                cdt.cancel();
                cdt.onFinish();
            }
            // After a reset above, cdt is null and the button is enabled; otherwise it stays
            // disabled until the countdown ends.
            btnSms.setEnabled(cdt == null);
        }
        if (TextUtils.isEmpty(etVerifyCode.getText()) || TextUtils.isEmpty(etVerifyMobile
                .getText())) {
            btnStepTwo.setEnabled(false);
        } else {
            btnStepTwo.setEnabled(true);
        }
        if (TextUtils.isEmpty(etNewPassword.getText()) || TextUtils.isEmpty
                (etRepeatNewPassword
                        .getText())) {
            btnStepThree.setEnabled(false);
        } else {
            btnStepThree.setEnabled(true);
        }
    }

    @Override
    public void sendSMSCountDown() {
        // Also reachable through the view contract; a call while a timer exists only disables the
        // button and starts no second timer.
        btnSms.setEnabled(false);
        if (cdt == null) {
            cdt = new CountDownTimer(30 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 12,700 ms left shows as "12s".
                    btnSms.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    btnSms.setEnabled(true);
                    btnSms.setText("获取验证码");
                    // Clearing the field lets the next call create a fresh timer, and
                    // afterTextChanged tests it to decide whether the button is enabled.
                    cdt = null;
                }
            };
            cdt.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish callbacks, which would otherwise keep
        // updating the SMS button after the activity is destroyed.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
    }
}
