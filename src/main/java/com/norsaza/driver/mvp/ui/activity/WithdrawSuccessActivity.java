/*
 * Shows the result screen after a withdrawal. onCreate inflates the layout, sets up ImmersionBar
 * against the rtl_title bar and binds views with ButterKnife. It then fills the amount and card
 * text from the launching Intent's extras. Both the save-option button and the hidden back button
 * only close the screen.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.norsaza.driver.R;

public class WithdrawSuccessActivity extends AppCompatActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_card_info)
    TextView tvCardInfo;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.info_part)
    RelativeLayout infoPart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw_success);

        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        tvTitle.setText("提现详情");
        // The back button is hidden, so the save-option button is the visible way out.
        btnBack.setVisibility(View.GONE);

        if(null != this.getIntent()) {
            Intent myIntent = this.getIntent();

            String amount = myIntent.getStringExtra("withdrawAmount");
            String cardInfo = myIntent.getStringExtra("withdrawCardInfo");

            // If either extra is missing or empty, the whole info block is made INVISIBLE rather
            // than GONE, so it keeps its space in the layout. For example, an amount of "50" with
            // no card info shows nothing.
            if(TextUtils.isEmpty(amount) || TextUtils.isEmpty(cardInfo)){
                infoPart.setVisibility(View.INVISIBLE);
            } else {
                // The amount is shown as the ￥ sign, a space, then the string exactly as passed,
                // with no number formatting: "50.00" becomes "￥ 50.00".
                tvAmount.setText("￥ " + amount);
                tvCardInfo.setText(cardInfo);
            }
        } else {
            infoPart.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick({R.id.rtv_btn_save_option, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_btn_save_option:
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
