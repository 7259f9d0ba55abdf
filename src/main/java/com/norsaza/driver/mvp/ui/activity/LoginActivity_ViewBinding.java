/*
 * Wires the login screen's views to the activity. The constructor looks up each id under the
 * source view, stores the typed view in the activity's field, and attaches listeners that forward
 * text edits to afterTextChanged and clicks to onClick. Each view that got a listener, and each
 * text watcher, is also kept here so unbind can detach them. Binding has to happen on the UI
 * thread before the activity reads its fields, and unbind may run once, since a second call
 * throws.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.RTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * Views that received listeners, together with their watchers, are held so unbind can remove
     * exactly what was attached.
     */
    private View etMobileView;
    private TextWatcher etMobileTextWatcher;
    private View etPwdView;
    private TextWatcher etPwdTextWatcher;
    private View tvUserAgreementView;
    private View tvChangeLoginModeView;
    private View tvForgotView;
    private View rtvBtnLoginView;
    private View rtvBtnRegisterView;
    private View tvValidateView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and method in the error raised if the id is missing from the
        // layout; castView then checks that the view really is an EditText.
        view = Utils.findRequiredView(source, R.id.et_mobile, "field 'etMobile' and method 'afterTextChanged'");
        target.etMobile = Utils.castView(view, R.id.et_mobile, "field 'etMobile'", EditText.class);
        etMobileView = view;
        // Only the after-change callback forwards. Both fields' watchers call the same activity
        // method, which is why that method rechecks both fields.
        etMobileTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etMobileTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'afterTextChanged'");
        target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
        etPwdView = view;
        etPwdTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etPwdTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        tvUserAgreementView = view;
        // The debounced listener drops a rapid repeat tap and forwards each accepted click to the
        // single onClick switch, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_login_mode, "field 'tvChangeLoginMode' and method 'onClick'");
        target.tvChangeLoginMode = Utils.castView(view, R.id.tv_change_login_mode, "field 'tvChangeLoginMode'", TextView.class);
        tvChangeLoginModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onClick'");
        target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
        tvForgotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_btn_login, "field 'rtvBtnLogin' and method 'onClick'");
        target.rtvBtnLogin = Utils.castView(view, R.id.rtv_btn_login, "field 'rtvBtnLogin'", RTextView.class);
        rtvBtnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_btn_register, "field 'rtvBtnRegister' and method 'onClick'");
        target.rtvBtnRegister = Utils.castView(view, R.id.rtv_btn_register, "field 'rtvBtnRegister'", RTextView.class);
        rtvBtnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views get no listener, so they are found and type-checked in one call and are not
        // kept here.
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        target.etValidate = Utils.findRequiredViewAsType(source, R.id.et_validate, "field 'etValidate'", EditText.class);
        target.llValidate = Utils.findRequiredViewAsType(source, R.id.ll_validate, "field 'llValidate'", LinearLayout.class);
        // This id has a click handler but no field, so only the view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.tv_validate, "method 'onClick'");
        tvValidateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target before releasing anything makes a second unbind fail at this check
        // instead of touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so any later use of
        // them in the activity fails with a null pointer.
        target.etMobile = null;
        target.etPwd = null;
        target.tvUserAgreement = null;
        target.tvChangeLoginMode = null;
        target.tvForgot = null;
        target.rtvBtnLogin = null;
        target.rtvBtnRegister = null;
        target.llPassword = null;
        target.etValidate = null;
        target.llValidate = null;

        ((TextView) etMobileView).removeTextChangedListener(etMobileTextWatcher);
        // The watcher has just been removed from the view, so dropping both references leaves no
        // link from the view back to the activity.
        etMobileTextWatcher = null;
        etMobileView = null;
        ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
        etPwdTextWatcher = null;
        etPwdView = null;
        // Clearing each click listener detaches the anonymous listeners, which hold the activity.
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        tvChangeLoginModeView.setOnClickListener(null);
        tvChangeLoginModeView = null;
        tvForgotView.setOnClickListener(null);
        tvForgotView = null;
        rtvBtnLoginView.setOnClickListener(null);
        rtvBtnLoginView = null;
        rtvBtnRegisterView.setOnClickListener(null);
        rtvBtnRegisterView = null;
        tvValidateView.setOnClickListener(null);
        tvValidateView = null;
    }
}
