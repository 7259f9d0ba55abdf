package com.norsaza.driver.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerPayComponent;
import com.norsaza.driver.di.module.PayModule;
import com.norsaza.driver.mvp.contract.PayContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.presenter.PayPresenter;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;
import com.jess.arms.di.component.AppComponent;

import java.io.Serializable;

/**
 * Payment screen. After a ride has ended it is opened with the ride under "currentRide" in the
 * "rideBundle" extra, and the driver enters the fare and the channel to start the payment. From the
 * ride details it is opened with "resetRide" and resetPayment=true, to change the amount or the
 * channel of the ride's unpaid order. The slider confirms either.
 */
public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.rb_pay_cash)
    RadioButton rbPayCash;
    @BindView(R.id.rb_pay_online)
    RadioButton rbPayOnline;
    @BindView(R.id.slv_pay)
    SlideLockView slvPay;

    private Ride ride;

    /**
     * True when an existing order is changed instead of a new one being started.
     */
    private boolean isResetPayment = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayComponent
                .builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isResetPayment = getIntent().getBooleanExtra("resetPayment", false);
        Bundle bundle = getIntent().getBundleExtra("rideBundle");
        if (isResetPayment) {
            ride = (Ride) bundle.getSerializable("resetRide");
        } else {
            ride = toRide(bundle.getSerializable("currentRide"));
        }

        tvTitle.setText(isResetPayment ? R.string.activity_pay_reset : R.string.activity_pay);
        tvOrigin.setText(ride.originName);
        tvDestination.setText(ride.destinationName);
        if (isResetPayment) {
            // The order's present amount and channel are the starting values.
            etAmount.setText(String.valueOf(ride.order.amount));
            if (ride.order.presetThrough == EnumEntity.PayThrough.cash) {
                rbPayCash.setChecked(true);
            } else {
                rbPayOnline.setChecked(true);
            }
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initSlideView() {
        slvPay.setText(isResetPayment ? R.string.slide_to_reset_payment : R.string.slide_to_collect);
        slvPay.setLockListener(() -> {
            float amount;
            try {
                amount = Float.parseFloat(etAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                showMessage(getString(R.string.pay_amount_invalid));
                return;
            }
            String presetThrough = rbPayCash.isChecked()
                    ? EnumEntity.PayThrough.cash.name()
                    : EnumEntity.PayThrough.online.name();
            if (isResetPayment) {
                mPresenter.resetPayment(ride.order.id, amount, presetThrough);
            } else {
                mPresenter.payInit(amount, presetThrough, ride);
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
        }
    }

    /**
     * The ended ride comes as the ride screen's RideCallResponseEntity or as a Ride; the payment
     * request carries a Ride.
     */
    private Ride toRide(Serializable currentRide) {
        if (currentRide instanceof Ride) {
            return (Ride) currentRide;
        }
        if (currentRide instanceof ResponseEntity.RideCallResponseEntity) {
            ResponseEntity.RideCallResponseEntity rideCall = (ResponseEntity.RideCallResponseEntity) currentRide;
            Ride ride = new Ride();
            ride.id = rideCall.id;
            ride.createdAt = rideCall.createdAt;
            ride.state = rideCall.state;
            ride.taxiId = rideCall.taxiId;
            ride.originCoordinate = rideCall.originCoordinate;
            ride.originName = rideCall.originName;
            ride.destinationCoordinate = rideCall.destinationCoordinate;
            ride.destinationName = rideCall.destinationName;
            ride.user = rideCall.user;
            ride.order = rideCall.order;
            return ride;
        }
        return null;
    }
}
