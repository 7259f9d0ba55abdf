/*
 * Lets a driver withdraw money from the balance passed in the Intent and manage the bank card that
 * receives it. A single screen switches between a withdrawal mode and a card-editing mode;
 * isSaving tracks the mode, and the code toggles which layouts are visible. MoneyPresenter loads
 * the saved card into setBankCard, receives withdrawal and save requests, and calls
 * applySavingMoney after a withdrawal. A camera photo written to a fixed file goes through
 * bank-card recognition to fill the edit fields. Text watchers keep the bank fields and the amount
 * string in step with the edit boxes, and the save and withdraw buttons read them.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.RecognizeUitl;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerMoneyComponent;
import com.norsaza.driver.di.module.MoneyModule;
import com.norsaza.driver.mvp.contract.MoneyContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.presenter.MoneyPresenter;
import com.jess.arms.di.component.AppComponent;
import com.ruffian.library.RTextView;

import java.io.File;

public class MoneyActivity extends BaseActivity<MoneyPresenter> implements MoneyContract.View {

    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * One builder serves every dialog; each alertText call overwrites its title, message and
     * button and then shows a new dialog.
     */
    private AlertDialog.Builder alertDialog;
    @BindView(R.id.rtv_btn_get_pay)
    RTextView rtvBtnGetPay;
    @BindView(R.id.ll_get_pay_part)
    LinearLayout llGetPayPart;
    /**
     * 剩余可提现的余额
     */
    double savingMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rtl_bank_info)
    RelativeLayout rtlBankInfo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_money_info)
    TextView tvMoneyInfo;
    @BindView(R.id.rtv_btn_save_bank)
    RTextView rtvBtnSaveBank;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.et_bank_person_name)
    EditText etBankPersonName;
    @BindView(R.id.et_money)
    EditText etMoney;

    @BindView(R.id.ll_save_bank_card)
    LinearLayout llSaveBankCard;
    /**
     * The amount text with spaces removed; it stays null until one of the watched edit boxes first
     * changes.
     */
    String withdrawMoney;
    @BindView(R.id.tv_no_bank)
    TextView tvNoBank;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfo;
    @BindView(R.id.iv_take_photo_of_bank_card)
    ImageView ivTakePhotoOfBankCard;
    /**
     * True while the card-editing layout is showing; the back button uses it to leave editing mode
     * instead of closing the screen.
     */
    private boolean isSaving = false;
    String bankName;
    String bankNumber;
    String bankPersonName;
    /**
     * Card values last loaded from the server; saving compares against them so that an unchanged
     * card is not submitted.
     */
    private String oldBankName;
    private String oldBankNumber;
    private String oldPersonName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMoneyComponent
                .builder()
                .appComponent(appComponent)
                .moneyModule(new MoneyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_money;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("提现");
        alertDialog = new AlertDialog.Builder(this);
        savingMoney = getIntent().getDoubleExtra("driverWithdrawable", 0);
        // The span starts at index 4, just after the four-character label, and ends after the
        // formatted balance; a formatted value of length 5 colours characters 4 through 8.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("可用余额" + LocalUtil.formatNumber(savingMoney) + "元 (提现金额需大于1元)");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(244, 165, 40));
        spannableStringBuilder.setSpan(foregroundColorSpan, 4, LocalUtil.formatNumber(savingMoney).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMoneyInfo.setText(spannableStringBuilder);
        mPresenter.initAccessTokenWithAkSk();
        mPresenter.getBankCard();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.btn_back, R.id.rtl_bank_info, R.id.rtv_btn_get_pay, R.id.iv_take_photo_of_bank_card ,R.id.rtv_btn_save_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // In editing mode, back restores the withdrawal layouts instead of finishing.
                if (isSaving) {
                    isSaving = false;
                    tvTitle.setText("提现");
                    rtlBankInfo.setVisibility(View.VISIBLE);
                    llGetPayPart.setVisibility(View.VISIBLE);
                    llSaveBankCard.setVisibility(View.GONE);
                    rtvBtnGetPay.setVisibility(View.VISIBLE);
                    rtvBtnSaveBank.setVisibility(View.GONE);
                } else {
                    killMyself();
                }
                break;
            case R.id.iv_take_photo_of_bank_card:
                mPresenter.checkTokenStatus();
                Intent intent = new Intent(this, CameraActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The camera writes the photo to pic.jpg in filesDir, the same path that
                // onActivityResult later hands to recognition.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                break;

                case R.id.rtl_bank_info:
                isSaving = true;
                tvTitle.setText("保存银行卡");
                rtlBankInfo.setVisibility(View.GONE);
                llGetPayPart.setVisibility(View.GONE);
                llSaveBankCard.setVisibility(View.VISIBLE);
                rtvBtnGetPay.setVisibility(View.GONE);
                rtvBtnSaveBank.setVisibility(View.VISIBLE);
                break;
            case R.id.rtv_btn_get_pay:
                // Passes the amount text, which can be null or empty, together with the current
                // balance.
                mPresenter.applyMoney(withdrawMoney, savingMoney);
                break;
            case R.id.rtv_btn_save_bank:
                // afterTextChange fills these fields, including when setBankCard or OCR writes
                // text into the edit boxes.
                if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankNumber) || TextUtils.isEmpty(bankPersonName)) {
                    showMessage("请将银行卡信息填写完整");
                    return;
                }
                // With no saved card the old values are null, so any complete entry that passed
                // the empty check gets through here.
                if (TextUtils.equals(bankName, oldBankName) && TextUtils.equals(bankNumber, oldBankNumber) && TextUtils.equals(bankPersonName, oldPersonName)) {
                    showMessage("银行卡信息未改变");
                    return;
                }
                mPresenter.saveBankCard(bankName, bankNumber, bankPersonName);
                break;
            default:
                break;
        }
    }

    @OnTextChanged(value = {R.id.et_bank_name, R.id.et_bank_number, R.id.et_bank_person_name, R.id.et_money}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(Editable s) {
        // Any watched edit recomputes all four values, so they always match the current boxes;
        // spaces are stripped, so "1234 5678" becomes "12345678".
        bankName = etBankName.getText().toString().replace(" ", "");
        bankNumber = etBankNumber.getText().toString().replace(" ", "");
        bankPersonName = etBankPersonName.getText().toString().replace(" ", "");
        withdrawMoney = etMoney.getText().toString().replace(" ", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 识别成功回调，银行卡识别
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            // Recognition reads back the file the camera wrote. onResult shows raw text in a
            // dialog, while onResultBankResult fills the bank name and number boxes.
            RecognizeUitl.recBankCard(MoneyActivity.this, getSaveFile(getApplicationContext()).getAbsolutePath(), new RecognizeUitl.ServiceListener() {
                @Override
                public void onResult(String result) {
                    infoPopText(result);
                }

                @Override
                public void onResultBankResult(BankCardResult result) {
                    setOCRText(result);
                }
            });
        }
    }

    @Override
    public File getSaveFile(Context context) {
        // The name is fixed, so each capture overwrites the previous photo.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    @Override
    public void infoPopText(final String result) {
        Log.e(TAG, "result: " + result);
        alertText("", result);
    }

    @Override
    public void setOCRText(final BankCardResult result) {
        // Posted to the UI thread so it works on whichever thread delivers the result; setText
        // also fires afterTextChange, which updates bankName and bankNumber.
        runOnUiThread(() -> {
            etBankName.setText(result.getBankName().replaceAll(" ", ""));
            etBankNumber.setText(result.getBankCardNumber().replaceAll(" ", ""));
        });
    }

    @Override
    public void alertText(final String title, final String message) {
        runOnUiThread(() -> alertDialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show());
    }

    @Override
    public void setBankCard(ResponseEntity.BankCardResponseEntity bankCardResponseEntity) {
        // A null entity means no card is saved, so the else branch disables withdrawal and shows
        // the no-card label.
        if (bankCardResponseEntity != null) {
            // Kept for the unchanged-card check in onViewClicked.
            oldBankName = bankCardResponseEntity.bankName;
            oldBankNumber = bankCardResponseEntity.cardNumber;
            oldPersonName = bankCardResponseEntity.nameOnCard;

            tvBankName.setText(bankCardResponseEntity.bankName);
            llGetPayPart.setVisibility(View.VISIBLE);
            rtvBtnGetPay.setVisibility(View.VISIBLE);
            rtvBtnGetPay.setEnabled(true);
            rtvBtnSaveBank.setVisibility(View.GONE);
            llSaveBankCard.setVisibility(View.GONE);
            rtlBankInfo.setVisibility(View.VISIBLE);
            llBankInfo.setVisibility(View.VISIBLE);
            tvPersonName.setVisibility(View.VISIBLE);
            tvNoBank.setVisibility(View.GONE);
            // Shows only the last four digits, so a number ending in 1234 shows （尾号1234）; this
            // substring needs the number to have at least four characters.
            tvBankNumber.setText("（尾号" + bankCardResponseEntity.cardNumber.substring(bankCardResponseEntity.cardNumber.length() - 4, bankCardResponseEntity.cardNumber.length()) + "）");
            tvPersonName.setText(bankCardResponseEntity.nameOnCard);
            // Setting the edit boxes fires afterTextChange, so bankName, bankNumber and
            // bankPersonName start out equal to the old values.
            etBankName.setText(bankCardResponseEntity.bankName);
            etBankNumber.setText(bankCardResponseEntity.cardNumber);
            etBankPersonName.setText(bankCardResponseEntity.nameOnCard);
        } else {
            rtvBtnGetPay.setEnabled(false);
            llSaveBankCard.setVisibility(View.GONE);
            rtlBankInfo.setVisibility(View.VISIBLE);
            llBankInfo.setVisibility(View.GONE);
            tvPersonName.setVisibility(View.GONE);
            tvNoBank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCameraVisibility(int visibility) {
        ivTakePhotoOfBankCard.setVisibility(visibility);
    }

    @Override
    public void applySavingMoney(double money) {
        // Deducts the withdrawn amount locally, so 100 minus 30 leaves 70, then redraws the
        // coloured balance line the same way initData does.
        savingMoney = savingMoney - money;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("可用余额" + LocalUtil.formatNumber(savingMoney) + "元 (提现金额需大于1元)");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(244, 165, 40));
        spannableStringBuilder.setSpan(foregroundColorSpan, 4, LocalUtil.formatNumber(savingMoney).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMoneyInfo.setText(spannableStringBuilder);
    }

    /**
     * Variant whose positive button runs the given listener; the dialog still closes on that
     * click.
     */
    public void alertText(final String title, final String message, final DialogInterface.OnClickListener onClickListener) {
        runOnUiThread(() -> alertDialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", onClickListener)
                .show());
    }

}
