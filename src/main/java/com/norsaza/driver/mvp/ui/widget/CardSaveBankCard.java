/*
 * A card that collects a bank card's holder name, number and bank, groups the number as it is
 * typed, and checks the number before handing off to its owner. All three fields share one
 * TextWatcher, so any edit reruns the number formatting and recomputes whether the save button is
 * enabled. Save taps, photo taps and the card becoming visible go to the OnSelfListener; without
 * one, taps only show a toast.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.CheckUtil;
import com.norsaza.driver.app.utils.InputFiltersUtil;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.jess.arms.utils.ArmsUtils;
import com.ruffian.library.widget.RTextView;

public class CardSaveBankCard extends CardView implements View.OnClickListener, TextWatcher {

    private EditText etCardBank;
    private EditText etCardName;
    private EditText etCardNumber;

    private RTextView rtvBtnSave;
    private ImageView ivCardPhoto;

    private OnSelfListener listener;

    public CardSaveBankCard(@NonNull Context context) {
        super(context);
        init();
    }

    public CardSaveBankCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardSaveBankCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this; the layout is attached to this card, so the lookups below
     * search its own children.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.part_save_bank_card, this, true);
        etCardName = findViewById(R.id.et_card_name);
        etCardNumber = findViewById(R.id.et_card_number);
        etCardBank = findViewById(R.id.et_card_bank);
        rtvBtnSave = findViewById(R.id.rtv_btn_save);
        ivCardPhoto = findViewById(R.id.iv_card_photo);

        rtvBtnSave.setOnClickListener(this);
        ivCardPhoto.setOnClickListener(this);

        etCardBank.setFilters(new InputFilter[]{InputFiltersUtil.CHINESE_AVOID, InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        etCardName.setFilters(new InputFilter[]{InputFiltersUtil.CHINESE_AVOID, InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        etCardNumber.setFilters(new InputFilter[]{InputFiltersUtil.LINE_FEED_AVOID});

        etCardName.addTextChangedListener(this);
        etCardNumber.addTextChangedListener(this);
        etCardBank.addTextChangedListener(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The listener is told every time VISIBLE is set, even when the card was already visible.
        if (visibility == View.VISIBLE && listener != null) {
            listener.onViewShown(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_btn_save:
                if (listener != null) {
                    // Spaces are removed first, including the two-space gaps added by
                    // formatCardNumber, so "1234  5678  9012  3" is checked as 13 digits.
                    String cardNumber =
                            etCardNumber.getText().toString().trim().replace(" ", "");
                    // The length must be 13 to 19 before the Luhn check runs; either failure shows
                    // a toast and leaves without calling onSaveClick.
                    if (cardNumber.length() < 13
                            || cardNumber.length() > 19) {
                        ArmsUtils.makeText(getContext(), "银行卡号不合法");
                        break;
                    }

                    if (!CheckUtil.checkBankIdLuhn(cardNumber)) {
                        ArmsUtils.makeText(getContext(), "银行卡号校验不通过");
                        break;
                    }
                    listener.onSaveClick();
                } else {
                    ArmsUtils.makeText(getContext(), "保存");
                }
                break;
            case R.id.iv_card_photo:
                if (listener != null) {
                    listener.onPhotoClick();
                } else {
                    ArmsUtils.makeText(getContext(), "扫描识别银行卡");
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This runs for edits to any of the three fields. A non-empty number that is not yet grouped
     * is rewritten, and that setText runs this method again; the grouped text is then left as it
     * is, so the rewriting stops there.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(etCardNumber.getText()) && !matchCardNumber(etCardNumber.getText().toString())) {
            formatCardNumber(etCardNumber.getText().toString());
        }
        // Save is enabled only while all three fields hold text; nothing else is checked here.
        if (TextUtils.isEmpty(etCardName.getText())
                || TextUtils.isEmpty(etCardNumber.getText())
                || TextUtils.isEmpty(etCardBank.getText())
        ) {
            rtvBtnSave.setEnabled(false);
        } else {
            rtvBtnSave.setEnabled(true);
        }
    }

    /**
     * Only non-empty arguments overwrite a field, and each setText reruns afterTextChanged. An
     * empty argument keeps the field's current text and disables save only if that field is
     * already empty.
     */
    public void setBankCardInfo(String name, String cardNumber, String bankName) {
        if (!TextUtils.isEmpty(name)) {
            etCardName.setText(name);
        } else if (TextUtils.isEmpty(etCardName.getText())) {
            rtvBtnSave.setEnabled(false);
        }
        if (!TextUtils.isEmpty(cardNumber)) {
            etCardNumber.setText(cardNumber);
        } else if (TextUtils.isEmpty(etCardNumber.getText())) {
            rtvBtnSave.setEnabled(false);
        }
        if (!TextUtils.isEmpty(bankName)) {
            etCardBank.setText(bankName);
        } else if (TextUtils.isEmpty(etCardBank.getText())) {
            rtvBtnSave.setEnabled(false);
        }
    }

    /**
     * bankCard must be non-null. Any empty value disables save even if the field already holds
     * text, but a later setText in this method reruns afterTextChanged and can enable it again.
     */
    public void setBankCardInfo(BankCard bankCard) {
        if (!TextUtils.isEmpty(bankCard.name)) {
            etCardName.setText(bankCard.name);
        } else {
            rtvBtnSave.setEnabled(false);
        }
        if (!TextUtils.isEmpty(bankCard.cardNumber)) {
            etCardNumber.setText(bankCard.cardNumber);
        } else {
            rtvBtnSave.setEnabled(false);
        }
        if (!TextUtils.isEmpty(bankCard.bankName)) {
            etCardBank.setText(bankCard.bankName);
        } else {
            rtvBtnSave.setEnabled(false);
        }
    }

    /**
     * Each call builds a new BankCard and removes every space from all three values, so the number
     * comes back as bare digits.
     */
    public BankCard getBankCardInfo() {
        BankCard bankCard = new BankCard();
        bankCard.name = etCardName.getText().toString().trim().replace(" ", "");
        bankCard.cardNumber = etCardNumber.getText().toString().trim().replace(" ", "");
        bankCard.bankName = etCardBank.getText().toString().trim().replace(" ", "");
        return bankCard;
    }

    public void setOnSelfListener(OnSelfListener listener) {
        this.listener = listener;
    }

    /**
     * Strips the spaces and inserts two spaces after the 4th, 8th, 12th, 16th and 20th digits,
     * never after the last one; for example, "123456789" becomes "1234  5678  9". Text of four
     * characters or fewer is left as it is, and so is text already grouped this way (25 digits
     * or more keep a longer last run). Otherwise the cursor is moved to the end.
     */
    private void formatCardNumber(String s) {
        if (s != null && s.length() > 4) {
            String cardNumber = s.trim().replace(" ", "");
            StringBuilder formatStr = new StringBuilder();
            for (int i = 0; i < cardNumber.length(); i++) {
                formatStr.append(cardNumber.charAt(i));
                if ((i == 3 || i == 7 || i == 11 || i == 15 || i == 19) && i != cardNumber.length() - 1) {
                    formatStr.append("  ");
                }
            }
            if (formatStr.toString().equals(s)) return;
            etCardNumber.setText(formatStr);
            etCardNumber.setSelection(formatStr.length());
        }
    }

    /**
     * Matches one to five runs of four or more digits, each followed by one or two whitespace
     * characters, and then a tail of one to four digits. "1234  56789" fails because its tail has
     * five digits, so it gets regrouped.
     */
    private boolean matchCardNumber(String number) {
        String regex = "^(\\d{4,}\\s{1,2}){1,5}(\\d{1,4})$";
        return number.matches(regex);
    }

    public void setCameraVisibility(int visibility) {
        ivCardPhoto.setVisibility(visibility);
    }

    public interface OnSelfListener {
        void onPhotoClick();

        void onSaveClick();

        void onViewShown(View view);
    }

}
