/*
 * Connects a ResetPasswordActivity to its layout. The constructor looks up each view by id and
 * assigns the activity's fields. It attaches listeners that forward every click to onViewClicked,
 * and every finished edit in the five input fields to afterTextChanged. Views that carry a
 * listener, and the listener objects themselves, are kept in fields so unbind can detach exactly
 * those instances. unbind undoes the constructor and works once per binding.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as released.
     */
    private ResetPasswordActivity target;

    /**
     * Each watcher is stored with the view it was added to, because removeTextChangedListener
     * needs the same watcher instance.
     */
    private View etOldPasswordView;
    private TextWatcher etOldPasswordTextWatcher;
    private View btnStepOneView;
    private View etVerifyMobileView;
    private TextWatcher etVerifyMobileTextWatcher;
    private View btnSmsView;
    private View etVerifyCodeView;
    private TextWatcher etVerifyCodeTextWatcher;
    private View btnStepTwoView;
    private View etNewPasswordView;
    private TextWatcher etNewPasswordTextWatcher;
    private View etRepeatNewPasswordView;
    private TextWatcher etRepeatNewPasswordTextWatcher;
    private View btnStepThreeView;
    private View btnBackView;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field or method in the error raised when the id is
        // absent or the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the listener; castView then checks the plain View
        // against EditText.
        view = Utils.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword' and method 'afterTextChanged'");
        target.etOldPassword = Utils.castView(view, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        etOldPasswordView = view;
        // Only afterTextChanged forwards; the other two callbacks do nothing. All five text fields
        // call the same activity method with their own Editable, so the activity tells sources
        // apart by identity.
        etOldPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The activity's handler reads every bound field, so it relies on no text change
                // happening before this constructor returns.
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(etOldPasswordTextWatcher);
        // The step buttons, the SMS button and the back button all call onViewClicked, which
        // switches on the view id.
        view = Utils.findRequiredView(source, R.id.btn_step_one, "field 'btnStepOne' and method 'onViewClicked'");
        target.btnStepOne = Utils.castView(view, R.id.btn_step_one, "field 'btnStepOne'", Button.class);
        btnStepOneView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, and that gate is shared by all debounced listeners, so two quick taps
        // on different buttons run only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This field's Editable is the one the activity compares against to spot mobile-number
        // edits and reset the SMS countdown.
        view = Utils.findRequiredView(source, R.id.et_verify_mobile, "field 'etVerifyMobile' and method 'afterTextChanged'");
        target.etVerifyMobile = Utils.castView(view, R.id.et_verify_mobile, "field 'etVerifyMobile'", EditText.class);
        etVerifyMobileView = view;
        etVerifyMobileTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(etVerifyMobileTextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_sms, "field 'btnSms' and method 'onViewClicked'");
        target.btnSms = Utils.castView(view, R.id.btn_sms, "field 'btnSms'", Button.class);
        btnSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode' and method 'afterTextChanged'");
        target.etVerifyCode = Utils.castView(view, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        etVerifyCodeView = view;
        etVerifyCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(etVerifyCodeTextWatcher);
        // The panels get no listener, so no view reference is kept for them.
        target.rtlOldPassword = Utils.findRequiredViewAsType(source, R.id.rtl_old_password, "field 'rtlOldPassword'", RelativeLayout.class);
        target.rtlVerify = Utils.findRequiredViewAsType(source, R.id.rtl_verify, "field 'rtlVerify'", RelativeLayout.class);
        target.rtlNewPassword = Utils.findRequiredViewAsType(source, R.id.rtl_new_password, "field 'rtlNewPassword'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_step_two, "field 'btnStepTwo' and method 'onViewClicked'");
        target.btnStepTwo = Utils.castView(view, R.id.btn_step_two, "field 'btnStepTwo'", Button.class);
        btnStepTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword' and method 'afterTextChanged'");
        target.etNewPassword = Utils.castView(view, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        etNewPasswordView = view;
        etNewPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(etNewPasswordTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_repeat_new_password, "field 'etRepeatNewPassword' and method 'afterTextChanged'");
        target.etRepeatNewPassword = Utils.castView(view, R.id.et_repeat_new_password, "field 'etRepeatNewPassword'", EditText.class);
        etRepeatNewPasswordView = view;
        etRepeatNewPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(etRepeatNewPasswordTextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_step_three, "field 'btnStepThree' and method 'onViewClicked'");
        target.btnStepThree = Utils.castView(view, R.id.btn_step_three, "field 'btnStepThree'", Button.class);
        btnStepThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field in the activity; its view is kept only so unbind can clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // target is nulled before any cleanup, so a second call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removes the activity's references to the bound views.
        target.tvTitle = null;
        target.etOldPassword = null;
        target.btnStepOne = null;
        target.etVerifyMobile = null;
        target.btnSms = null;
        target.etVerifyCode = null;
        target.rtlOldPassword = null;
        target.rtlVerify = null;
        target.rtlNewPassword = null;
        target.btnStepTwo = null;
        target.etNewPassword = null;
        target.etRepeatNewPassword = null;
        target.btnStepThree = null;

        ((TextView) etOldPasswordView).removeTextChangedListener(etOldPasswordTextWatcher);
        etOldPasswordTextWatcher = null;
        etOldPasswordView = null;
        // Clearing the click listeners releases the anonymous listeners, each of which holds the
        // activity through target.
        btnStepOneView.setOnClickListener(null);
        btnStepOneView = null;
        ((TextView) etVerifyMobileView).removeTextChangedListener(etVerifyMobileTextWatcher);
        etVerifyMobileTextWatcher = null;
        etVerifyMobileView = null;
        btnSmsView.setOnClickListener(null);
        btnSmsView = null;
        ((TextView) etVerifyCodeView).removeTextChangedListener(etVerifyCodeTextWatcher);
        etVerifyCodeTextWatcher = null;
        etVerifyCodeView = null;
        btnStepTwoView.setOnClickListener(null);
        btnStepTwoView = null;
        ((TextView) etNewPasswordView).removeTextChangedListener(etNewPasswordTextWatcher);
        etNewPasswordTextWatcher = null;
        etNewPasswordView = null;
        ((TextView) etRepeatNewPasswordView).removeTextChangedListener(etRepeatNewPasswordTextWatcher);
        etRepeatNewPasswordTextWatcher = null;
        etRepeatNewPasswordView = null;
        btnStepThreeView.setOnClickListener(null);
        btnStepThreeView = null;
        // After this line, none of the stored views still holds a listener added by this binding.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
