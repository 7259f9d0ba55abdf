/*
 * Looks up each view of the withdraw screen once and stores it in MoneyActivity's field where one
 * exists. Each view then gets either a debounced click listener or a text watcher that forwards to
 * the activity. The binding keeps its own references to every view that got a listener, and to
 * each watcher, because unbind needs those same objects to detach them. The activity's fields
 * would not do, since unbind nulls them first.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsaza.driver.R;
import com.ruffian.library.RTextView;

/**
 * Binds the withdraw screen's views into MoneyActivity's fields, routes the five clickable views
 * to onViewClicked and the four input fields to afterTextChange. unbind clears everything and may
 * be called only once.
 */
public class MoneyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that to refuse a
     * second call.
     */
    private MoneyActivity target;

    /**
     * Kept only so unbind can clear this view's click listener.
     */
    private View rtvBtnGetPayView;
    private View rtlBankInfoView;
    private View rtvBtnSaveBankView;
    private View etBankNameView;
    /**
     * The watcher instance itself must be kept, because removeTextChangedListener removes only the
     * object that was added.
     */
    private TextWatcher etBankNameTextWatcher;
    private View etBankNumberView;
    private TextWatcher etBankNumberTextWatcher;
    private View etBankPersonNameView;
    private TextWatcher etBankPersonNameTextWatcher;
    private View etMoneyView;
    private TextWatcher etMoneyTextWatcher;
    private View ivTakePhotoOfBankCardView;
    private View btnBackView;

    @UiThread
    public MoneyActivity_ViewBinding(MoneyActivity target) {
        // The decor view is the search root, so the content view must be set before this
        // constructor runs; any required id missing from it makes binding fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. The description names both, so a
        // missing view reports what needed it.
        view = Utils.findRequiredView(source, R.id.rtv_btn_get_pay, "field 'rtvBtnGetPay' and method 'onViewClicked'");
        // castView fails with the field's description if the view is not an RTextView.
        target.rtvBtnGetPay = Utils.castView(view, R.id.rtv_btn_get_pay, "field 'rtvBtnGetPay'", RTextView.class);
        rtvBtnGetPayView = view;
        // Ignores a click that arrives while the previous click is still being handled.
        // onViewClicked receives the view and tells the five targets apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views: assigned to fields with a type check and given no listener, so
        // unbind only has to null them.
        target.llGetPayPart = Utils.findRequiredViewAsType(source, R.id.ll_get_pay_part, "field 'llGetPayPart'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtl_bank_info, "field 'rtlBankInfo' and method 'onViewClicked'");
        target.rtlBankInfo = Utils.castView(view, R.id.rtl_bank_info, "field 'rtlBankInfo'", RelativeLayout.class);
        rtlBankInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_money_info, "field 'tvMoneyInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_btn_save_bank, "field 'rtvBtnSaveBank' and method 'onViewClicked'");
        target.rtvBtnSaveBank = Utils.castView(view, R.id.rtv_btn_save_bank, "field 'rtvBtnSaveBank'", RTextView.class);
        rtvBtnSaveBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four input fields share afterTextChange; only the after-change callback forwards.
        view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'afterTextChange'");
        // Cast to EditText for the field; the watcher is added below through a TextView cast,
        // which any EditText satisfies.
        target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        etBankNameView = view;
        etBankNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Passes only the edited text, so afterTextChange gets the same kind of call from
                // all four fields.
                target.afterTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etBankNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_bank_number, "field 'etBankNumber' and method 'afterTextChange'");
        target.etBankNumber = Utils.castView(view, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
        etBankNumberView = view;
        etBankNumberTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etBankNumberTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_bank_person_name, "field 'etBankPersonName' and method 'afterTextChange'");
        target.etBankPersonName = Utils.castView(view, R.id.et_bank_person_name, "field 'etBankPersonName'", EditText.class);
        etBankPersonNameView = view;
        etBankPersonNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etBankPersonNameTextWatcher);
        // The amount field uses the same handler as the bank fields, so typing an amount also
        // reaches afterTextChange.
        view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'afterTextChange'");
        target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
        etMoneyView = view;
        etMoneyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etMoneyTextWatcher);
        // Section containers and the no-bank text get fields only, with no listener.
        target.llSaveBankCard = Utils.findRequiredViewAsType(source, R.id.ll_save_bank_card, "field 'llSaveBankCard'", LinearLayout.class);
        target.tvNoBank = Utils.findRequiredViewAsType(source, R.id.tv_no_bank, "field 'tvNoBank'", TextView.class);
        target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
        // The photo icon is the fifth click target and shares onViewClicked with the other four.
        view = Utils.findRequiredView(source, R.id.iv_take_photo_of_bank_card, "field 'ivTakePhotoOfBankCard' and method 'onViewClicked'");
        target.ivTakePhotoOfBankCard = Utils.castView(view, R.id.iv_take_photo_of_bank_card, "field 'ivTakePhotoOfBankCard'", ImageView.class);
        ivTakePhotoOfBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // Stored only so unbind can clear its listener.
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
        MoneyActivity target = this.target;
        // A second unbind throws IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marked cleared before the rest, so even if a later step fails, a repeat unbind is still
        // refused.
        this.target = null;

        // Fields are nulled so the activity stops holding the views. The views keep their
        // listeners until the steps below remove them.
        target.rtvBtnGetPay = null;
        target.llGetPayPart = null;
        target.tvTitle = null;
        target.rtlBankInfo = null;
        target.tvBankName = null;
        target.tvBankNumber = null;
        target.tvPersonName = null;
        target.tvMoneyInfo = null;
        target.rtvBtnSaveBank = null;
        target.etBankName = null;
        target.etBankNumber = null;
        target.etBankPersonName = null;
        target.etMoney = null;
        target.llSaveBankCard = null;
        target.tvNoBank = null;
        target.llBankInfo = null;
        target.ivTakePhotoOfBankCard = null;

        // Detaching each listener also drops its captured reference to the activity.
        rtvBtnGetPayView.setOnClickListener(null);
        rtvBtnGetPayView = null;
        rtlBankInfoView.setOnClickListener(null);
        rtlBankInfoView = null;
        rtvBtnSaveBankView.setOnClickListener(null);
        rtvBtnSaveBankView = null;
        ((TextView) etBankNameView).removeTextChangedListener(etBankNameTextWatcher);
        // The watcher was removed just above through a TextView cast of the stored View. Only
        // after that is its reference dropped, since removal needs the same instance.
        etBankNameTextWatcher = null;
        etBankNameView = null;
        ((TextView) etBankNumberView).removeTextChangedListener(etBankNumberTextWatcher);
        etBankNumberTextWatcher = null;
        etBankNumberView = null;
        ((TextView) etBankPersonNameView).removeTextChangedListener(etBankPersonNameTextWatcher);
        etBankPersonNameTextWatcher = null;
        etBankPersonNameView = null;
        ((TextView) etMoneyView).removeTextChangedListener(etMoneyTextWatcher);
        etMoneyTextWatcher = null;
        etMoneyView = null;
        ivTakePhotoOfBankCardView.setOnClickListener(null);
        ivTakePhotoOfBankCardView = null;
        // The back button is cleared last; it had no activity field to null above.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
