/*
 * Membership purchase screen. On start it asks the presenter to price the membership for the
 * default payment method, Alipay, and shows the result through setCompute. The driver can then
 * switch between Alipay and WeChat Pay before paying. The chosen method lives in payThrough: the
 * two payment rows update it along with their check icons, and tv_pay hands it to the presenter.
 * getRootView and getActivity give the presenter this screen's views and Activity.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerBeMemberComponent;
import com.norsaza.driver.mvp.contract.BeMemberContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.presenter.BeMemberPresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * 开通会员
 */
public class BeMemberActivity extends BaseActivity<BeMemberPresenter> implements BeMemberContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_benefit)
    TextView tvBenefit;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_ali_checked)
    ImageView ivAliChecked;
    @BindView(R.id.iv_wechat_checked)
    ImageView ivWechatChecked;

    /**
     * Starts as alipay, the method used for the first compute. Changing it later does not run
     * compute again, so the shown amount stays the one priced for the starting method.
     */
    private EnumEntity.PayThrough payThrough = EnumEntity.PayThrough.alipay;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_be_member;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBeMemberComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("开通会员");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();

        // Pricing is requested here and again whenever a payment channel is picked.
        mPresenter.compute(payThrough);

    }

    @OnClick({R.id.btn_back, R.id.rl_payway_ali, R.id.rl_payway_wechat, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.tv_pay:
                mPresenter.pay(payThrough);
                break;
            // Each row sets the method, swaps the two icons so exactly one shows as checked and
            // asks for that channel's price; tv_pay then pays with whichever was picked last.
            case R.id.rl_payway_ali: {
                payThrough = EnumEntity.PayThrough.alipay;
                ivAliChecked.setImageResource(R.drawable.svg_checked_icon);
                ivWechatChecked.setImageResource(R.drawable.svg_unchecked_icon);
                mPresenter.compute(payThrough);
            }
            break;
            case R.id.rl_payway_wechat: {
                payThrough = EnumEntity.PayThrough.wechat;
                ivWechatChecked.setImageResource(R.drawable.svg_checked_icon);
                ivAliChecked.setImageResource(R.drawable.svg_unchecked_icon);
                mPresenter.compute(payThrough);
            }
            break;
        }
    }

    @Override
    public View getRootView() {
        // Any view in the layout leads to the same root; tvBenefit is simply the one used.
        return tvBenefit.getRootView();
    }

    @Override
    public void setCompute(ResponseEntity.MemberComputePaymentResponseEntity entity) {
        // A null entity leaves the screen unchanged.
        if (entity != null) {
            String temp = "";
            // Builds the benefit text line by line. The discount line appears if deduction is set,
            // and the balance line appears only when balanceAmount is non-empty and not zero; a
            // newline goes between them only when both exist. Example: deduction "5" with
            // balanceAmount "3.50" gives two lines ending "5" and "-3.50元", while balanceAmount
            // "0.00" leaves only the discount line.
            if (!TextUtils.isEmpty(entity.deduction)) {
                temp += String.format("活动优惠：%s", entity.deduction);
            }
            if (!TextUtils.isEmpty(entity.balanceAmount) && Double.parseDouble(entity.balanceAmount) != 0) {
                if (!TextUtils.isEmpty(temp)) temp += "\n";
                temp += String.format("余额抵扣：-%s元", entity.balanceAmount);
            }
            // The benefit view is shown only when some line exists; with none it is hidden.
            tvBenefit.setVisibility(TextUtils.isEmpty(temp) ? View.GONE : View.VISIBLE);
            tvBenefit.setText(temp);

            // fareAmount is shown exactly as received, with no formatting.
            tvAmount.setText(entity.fareAmount);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
