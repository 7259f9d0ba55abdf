/*
 * A card for entering a withdrawal amount against the available balance kept in saving, with the
 * chosen bank card shown above it. onTextChanged cleans up the typed amount. afterTextChanged then
 * enables the withdraw button or caps the amount at the balance. Both can call setText, which runs
 * the whole watcher again. The owner supplies the balance through setSavingAmount and must clear
 * the busy flag with setIsWithdrawing after a withdrawal.
 */
package com.norsaza.driver.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.InputFiltersUtil;
import com.norsaza.driver.app.utils.LocalUtil;
import com.jess.arms.utils.ArmsUtils;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import timber.log.Timber;

public class CardWithdrawOption extends CardView implements View.OnClickListener, TextWatcher {

    private EditText etMoney;

    private RTextView rtvBtnWithdraw;
    private TextView tvCardInfo;
    private RRelativeLayout rrlCardInfo;
    private TextView tvCardName;
    private TextView tvWithdrawTip;

    private OnSelfListener listener;
    /**
     * Blocks repeated withdraw taps. A tap sets it to true, and only setIsWithdrawing sets it
     * back.
     */
    private boolean isWithdrawing = false;
    /**
     * The available balance. It drives the enable rule, the cap on the amount and the tip text.
     */
    private double saving;

    public CardWithdrawOption(@NonNull Context context) {
        super(context);
        init();
    }

    public CardWithdrawOption(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardWithdrawOption(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.part_withdraw_card, this, true);
        tvCardInfo = findViewById(R.id.tv_card_info);
        tvCardName = findViewById(R.id.tv_card_name);
        rrlCardInfo = findViewById(R.id.rrl_card_info);
        etMoney = findViewById(R.id.et_money);
        tvWithdrawTip = findViewById(R.id.tv_withdraw_tip);
        rtvBtnWithdraw = findViewById(R.id.rtv_btn_withdraw);


        rrlCardInfo.setOnClickListener(this);
        rtvBtnWithdraw.setOnClickListener(this);
        findViewById(R.id.tv_withdraw_list).setOnClickListener(this);

        etMoney.setFilters(new InputFilter[]{InputFiltersUtil.LINE_FEED_AVOID, InputFiltersUtil.SPACE_AVOID});
        etMoney.addTextChangedListener(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE && listener != null) {
            listener.onViewShown(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rrl_card_info:
                if (listener != null) {
                    listener.onChooseCardClick();
                }
                break;
            case R.id.rtv_btn_withdraw:
                if (listener != null) {
                    if (isWithdrawing) {
                        ArmsUtils.makeText(getContext(), "正在提交，请勿重复操作");
                    } else {
                        isWithdrawing = true;
                        listener.onWithdrawOptionClick();
                        Timber.e("afterTextChanged: " + etMoney.getText());
                        // The amount is deducted from the shown balance locally, rounded to cents.
                        // For example, a saving of 100.5 and an amount of "20.25" give
                        // round(8025.0) / 100 = 80.25.
                        setSavingAmount(
                                (double) Math.round(
                                        (this.saving - Double.parseDouble(etMoney.getText().toString())) * 100)
                                        / (double) 100);
                    }
                }
                break;
            case R.id.tv_withdraw_list:
                if (listener != null) {
                    listener.onWithdrawListClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * This runs before the edit settles and may rewrite the text; each setText here starts a full
     * watcher pass on the new text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(etMoney.getText())) {
            return;
        }
        //小数点后最多保留两位
        if (s.toString().contains(".")) {
            // Only two digits are kept after the point. For "12.345", the point is at index 2 and
            // the length is 6, so 6 - 1 - 2 = 3 > 2, and the text is cut to "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 2 + 1);
                etMoney.setText(s);
                etMoney.setSelection(s.length());
            }
        }
        //只输入“.”时在前面补0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            etMoney.setText(s);
            etMoney.setSelection(2);
        }

        //如果第一个数字为0，第二个不为点，就不允许输入
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                etMoney.setText(s.subSequence(0, 1));
                etMoney.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Timber.e("afterTextChanged: " + s);
        // Empty text disables the button. A lone "." leaves the button as it was.
        if (TextUtils.isEmpty(s)) {
            rtvBtnWithdraw.setEnabled(false);
        } else if (!s.toString().equals(".")) {
            double money = Double.parseDouble(s.toString());

            if (money < 1) {
                rtvBtnWithdraw.setEnabled(false);
            } else if (saving <= 0) {
                rtvBtnWithdraw.setEnabled(false);
            } else if (Double.parseDouble(s.toString()) > saving) {
                etMoney.setText(String.valueOf(saving));
                etMoney.setSelection(String.valueOf(saving).length());
                rtvBtnWithdraw.setEnabled(true);
            } else {
                rtvBtnWithdraw.setEnabled(true);
            }
        }


    }

    /**
     * Shows the bank name followed by the last four characters of the card number, so a number
     * ending in "1234" shows as "name(1234)". A non-empty cardNumber shorter than four characters
     * makes substring throw. Empty values leave the current text unchanged.
     */
    public void setBankCardInfo(String accont, String cardNumber, String bankName) {
        if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(cardNumber)) {
            String carInfo = bankName + "(" + cardNumber.substring(cardNumber.length() - 4) + ")";
            tvCardInfo.setText(carInfo);
        }
        if (!TextUtils.isEmpty(accont)) {
            tvCardName.setText(accont);
        }
    }

    /**
     * A balance of zero or less shows the fixed zero text instead of the formatted value.
     */
    public void setSavingAmount(double saving) {
        this.saving = saving;
        if (saving <= 0) {
            tvWithdrawTip.setText("可用余额0.00元（提现金额需大于1元）");
        } else {
            tvWithdrawTip.setText("可用余额" + LocalUtil.formatNumber(saving) + "元（提现金额需大于1元）");
        }
    }

    /**
     * Returns the raw field text, which can be empty or end in ".".
     */
    public String getWithdrawAmount() {
        return etMoney.getText().toString();
    }

    public void setIsWithdrawing(boolean change) {
        isWithdrawing = change;
    }

    public void setOnSelfListener(OnSelfListener listener) {
        this.listener = listener;
    }

    public interface OnSelfListener {
        void onViewShown(View view);

        void onChooseCardClick();

        void onWithdrawOptionClick();

        void onWithdrawListClick();
    }

}
