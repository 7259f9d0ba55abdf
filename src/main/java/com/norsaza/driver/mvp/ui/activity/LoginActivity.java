/*
 * Runs the driver login screen: it reads a mobile number and a password, enables the login button
 * when both fields hold text, and passes the trimmed values to the injected presenter's login.
 * Every bound click lands in one onClick switch, and every edit to either field lands in the
 * shared afterTextChanged handler. The presenter talks back through the contract methods that fill
 * the mobile field, toggle the button, set the agreement text and close the screen. A back press
 * exits only if it follows another within two seconds, and touching outside the focused field
 * hides the keyboard.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ToastUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerLoginComponent;
import com.norsaza.driver.di.module.LoginModule;
import com.norsaza.driver.mvp.contract.LoginContract;
import com.norsaza.driver.mvp.presenter.LoginPresenter;
import com.jess.arms.di.component.AppComponent;
import com.ruffian.library.RTextView;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_change_login_mode)
    TextView tvChangeLoginMode;
    @BindView(R.id.rtv_btn_login)
    RTextView rtvBtnLogin;
    @BindView(R.id.rtv_btn_register)
    RTextView rtvBtnRegister;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.et_validate)
    EditText etValidate;
    @BindView(R.id.ll_validate)
    LinearLayout llValidate;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_forgot)
    TextView tvForgot;

    /**
     * Time of the last back press in ms; starting at 0 means the first press is never treated as a
     * second one.
     */
    private long mExitTime = 0; //按两次退出
    /**
     * Which input row is showing; only the mode switch in onClick flips it.
     */
    private boolean isPassword = true; //false为验证码登录

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component from the app-wide component and a module given this view,
        // then injects into this activity.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the starting state; the edit handler below reacts only to later changes, so without
        // this an empty form would begin with the button on.
        if (TextUtils.isEmpty(etMobile.getText()) || TextUtils.isEmpty(etPwd.getText())) {
            rtvBtnLogin.setEnabled(false);
        }

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setEtMobile(String mobile) {
        etMobile.setText(mobile);
    }

    @Override
    public void setBtnLoginEnable(boolean b) {
        rtvBtnLogin.setEnabled(b);
    }

    @Override
    public void setTvUserAgreement(SpannableStringBuilder builder) {
        tvUserAgreement.setText(builder);
    }

    @OnClick({R.id.tv_validate, R.id.tv_user_agreement, R.id.rtv_btn_login, R.id.rtv_btn_register
            , R.id.tv_forgot, R.id.tv_change_login_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_validate:
                // 发送验证码
                showMessage("send SMS VC");
                break;
            case R.id.tv_user_agreement:
                // 跳转网页显示用户协议
                Intent intent = new Intent(this, SimpleWebActivity.class);
                intent.putExtra("title", "用户指南");
                intent.putExtra("url", "https://app.driver-portal.example/agreement/index_driver.html");
                launchActivity(intent);
                break;
            case R.id.rtv_btn_login:
                // Turned off before calling the presenter so a second tap cannot send another
                // login; it comes back through setBtnLoginEnable(true) or an edit that leaves both
                // fields non-empty.
                rtvBtnLogin.setEnabled(false);
                mPresenter.login(etMobile.getText().toString().trim(), etPwd.getText().toString().trim());
                break;
            case R.id.rtv_btn_register:
                // 跳转注册Activity
                launchActivity(new Intent(this, RegisterActivity.class));
                break;

            case R.id.tv_forgot:
                showMessage("forgot password");
                break;
            case R.id.tv_change_login_mode:
                // Flipping first lets the branch show the new mode: true shows the password row
                // and hides the code row, false does the reverse, and the label is set to the mode
                // a further tap would switch to.
                isPassword = !isPassword;
                if (isPassword) {
                    tvChangeLoginMode.setText("验证码登录");
                    llPassword.setVisibility(View.VISIBLE);
                    llValidate.setVisibility(View.GONE);
                } else {
                    tvChangeLoginMode.setText("密码登录");
                    llPassword.setVisibility(View.GONE);
                    llValidate.setVisibility(View.VISIBLE);
                }
                showMessage("change mode");
                break;
            default:
                break;
        }
    }


    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = {R.id.et_mobile, R.id.et_pwd})
    public void afterTextChanged(Editable s) {
        // Runs for both fields and s is only the one that changed, so a non-empty s rechecks both.
        // For example, with the mobile field holding 138, typing a into an empty password enables
        // the button, but typing into the mobile field while the password is empty does not turn
        // it on.
        if (s.length() <= 0) {
            rtvBtnLogin.setEnabled(false);
        } else {
            if (!TextUtils.isEmpty(etMobile.getText()) && !TextUtils.isEmpty(etPwd.getText())) {
                rtvBtnLogin.setEnabled(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at 10000 and 11500 ms differ by 1500 and exit the app; a press at 12500
            // instead differs by 2500, so it only restarts the window and shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) < 2000) {
                LocalUtil.exitApp();
            } else {
                mExitTime = System.currentTimeMillis();
                ToastUtils.showShort(R.string.key_back_to_close);
            }
            return true;//返回真表示返回键被屏蔽掉
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked on each finger-down before normal dispatch, so the touch still reaches its
        // target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     *
     * @param v     当前视图
     * @param event 当前事件
     * @return 是否隐藏软键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The strict comparisons count a touch on the edge as outside. A field at left 40, top
            // 300, 600 wide and 100 high spans x 40 to 640 and y 300 to 400, so a touch at (100,
            // 450) fails y < 400 and the keyboard is hidden.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);

        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A focused view that is not attached to a window returns no token, and nothing is hidden
        // then.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
