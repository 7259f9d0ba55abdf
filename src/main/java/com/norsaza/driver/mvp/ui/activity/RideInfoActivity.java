/*
 * Shows the details of one ride passed in through the intent and offers actions on it. initData
 * reads a serialized Ride from the "rideBundle" bundle under "resetRide" and fills in the date,
 * route, id, state, price, payment and cancellation views. onViewClicked handles three actions:
 * going back, changing the payment (which reopens PayActivity with the same bundle layout), and
 * contacting service. The Ride read in initData stays in rideFromIntent, and the click handler
 * checks it again before acting.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerRideInfoComponent;
import com.norsaza.driver.di.module.RideInfoModule;
import com.norsaza.driver.mvp.contract.RideInfoContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.presenter.RideInfoPresenter;
import com.jess.arms.di.component.AppComponent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class RideInfoActivity extends BaseActivity<RideInfoPresenter> implements RideInfoContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ride_date)
    TextView tvRideDate;
    @BindView(R.id.tv_ride_start)
    TextView tvRideStart;
    @BindView(R.id.tv_ride_end)
    TextView tvRideEnd;
    @BindView(R.id.tv_ride_info_id)
    TextView tvRideInfoId;
    @BindView(R.id.tv_ride_info_state)
    TextView tvRideInfoState;
    @BindView(R.id.tv_ride_info_price)
    TextView tvRideInfoPrice;
    @BindView(R.id.tv_ride_info_paid)
    TextView tvRideInfoPaid;
    @BindView(R.id.tv_ride_info_prepay)
    TextView tvRideInfoPrepay;
    @BindView(R.id.tv_ride_info_penalty)
    TextView tvRideInfoPenalty;
    private Ride rideFromIntent;
    /**
     * Always two decimals and at least one integer digit: an amount of 12.5 prints as 12.50, and
     * 0.456 as 0.46.
     */
    private DecimalFormat priceDF = new DecimalFormat("######0.00");
    private long changingTime = 1000 * 60 * 5;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ride_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRideInfoComponent
                .builder()
                .appComponent(appComponent)
                .rideInfoModule(new RideInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        // The caller must put a bundle under "rideBundle"; a Ride missing from that bundle leads
        // to the else branch, which only shows a message.
        rideFromIntent = (Ride) getIntent().getBundleExtra("rideBundle").getSerializable("resetRide");
        if (rideFromIntent != null) {
            // Formats createdAt as month and day with Chinese unit characters plus 24-hour time;
            // the year is not shown.
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
            tvRideDate.setText(format.format(rideFromIntent.createdAt));
            tvRideStart.setText(rideFromIntent.originName);
            tvRideEnd.setText(rideFromIntent.destinationName);
            tvRideInfoId.setText(String.valueOf(rideFromIntent.id));
            // LocalUtil maps the state's enum name to display text; a cancellation further down
            // overwrites this text.
            tvRideInfoState.setText(LocalUtil.getStringFromStatus(rideFromIntent.state.name()));
            if (rideFromIntent.order != null) {
                tvRideInfoPrice.setText(priceDF.format(rideFromIntent.order.amount) + "元");
                // A done order shows as paid and reports the channel it was actually paid through;
                // any other state shows unpaid and the preset channel instead.
                if (rideFromIntent.order.state== EnumEntity.OrderState.done){
                    tvRideInfoPaid.setText("已付款");
                }else{
                    tvRideInfoPaid.setText("未付款");
                }
                if (rideFromIntent.order.state== EnumEntity.OrderState.done){
                    tvRideInfoPrepay.setText(LocalUtil.getStringFromPayWay(rideFromIntent.order.paidThrough.name()));
                }else{
                    tvRideInfoPrepay.setText(LocalUtil.getStringFromPayWay(rideFromIntent.order.presetThrough.name()));
                }
            }
            if (rideFromIntent.cancellation != null) {
                // The label is built in three steps: the fault part (none gives 无责, anything else
                // 有责), then 取消, then a prefix for who cancelled. Example: violate none with
                // responsibility driver gives 司机无责取消; a responsibility other than driver or
                // customer gets no prefix.
                String status = "";
                if (rideFromIntent.cancellation.violate == EnumEntity.CancelViolate.none) {
                    status += "无责";
                } else {
                    status += "有责";
                }
                status += "取消";
                if (rideFromIntent.cancellation.responsibility == EnumEntity.CancelResponse.driver) {
                    status = "司机" + status;
                } else if (rideFromIntent.cancellation.responsibility == EnumEntity.CancelResponse.customer) {
                    status = "乘客" + status;
                }
                tvRideInfoState.setText(status);
                // The penalty is shown as the raw value plus the 分 suffix, and is only set when a
                // cancellation exists.
                tvRideInfoPenalty.setText(rideFromIntent.cancellation.penalty + "分");
            }
        } else {
            showMessage("该订单无法查看详情");
        }
    }


    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.btn_back, R.id.ll_reset_payment, R.id.ll_contact_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.ll_reset_payment:
                // A payment change needs a ride with an order, in state ended, whose preset
                // channel is not cash. The same Ride is sent on under the keys initData reads,
                // with resetPayment set to true.
                if (rideFromIntent != null && rideFromIntent.order != null) {
                    if (rideFromIntent.state == EnumEntity.RideState.ended
                            && rideFromIntent.order.presetThrough != EnumEntity.PayThrough.cash) {
                        Intent intent = new Intent(this, PayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("resetRide", rideFromIntent);
                        intent.putExtra("rideBundle", bundle);
                        intent.putExtra("resetPayment", true);
                        launchActivity(intent);
                        // Finishing after the launch means going back from the payment screen does
                        // not return to this one.
                        killMyself();
                    } else {
                        showMessage("当前订单无法修改");
                    }
                } else {
                    showMessage("没有信息可以修改");
                }

                break;
            case R.id.ll_contact_service:
                LocalUtil.getDriverContact(this);
                hideLoading();
                break;
        }
    }

}
