/*
 * A started simple ride (one-tap call): the trip to the destination, ended with the slider; the
 * driver then collects the fare. The ride comes under "rideBundle"/"newRide", as NaviMapActivity
 * hands it over.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerShowShortcutRideComponent;
import com.norsaza.driver.mvp.contract.ShowShortcutRideContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.presenter.ShowShortcutRidePresenter;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;

/**
 * The slider is the only input on this screen. Each slide asks the presenter for the ended state,
 * and the View callback toPay then passes the ride on to payment.
 */
public class ShowShortcutRideActivity extends BaseActivity<ShowShortcutRidePresenter> implements ShowShortcutRideContract.View {
    /**
     * Read once from the intent; the same object is forwarded to PayActivity.
     */
    private Ride ride;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShowShortcutRideComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_shortcut_ride;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requires the bundle "rideBundle" with a Ride under "newRide"; without it initData
        // throws.
        ride = (Ride) getIntent().getBundleExtra("rideBundle").getSerializable("newRide");
        ((TextView) findViewById(R.id.tv_title)).setText("一键叫车");
        ((TextView) findViewById(R.id.tv_start)).setText(ride.originName);
        ((TextView) findViewById(R.id.tv_end)).setText(ride.destinationName);
        SlideLockView slvRide = findViewById(R.id.slv_ride);
        slvRide.setText(R.string.slide_state_arrived_end);
        // The ride's current state is not checked, so every slide sends the same ended request and
        // changes nothing locally.
        slvRide.setLockListener(() -> mPresenter.changeRideState(ride.rideId, EnumEntity.RideState.ended));
    }

    @Override
    public void toPay() {
        // Payment reads the ride from "currentRide" inside "rideBundle", the same key pair
        // ShowPhoneRideActivity uses.
        Intent intent = new Intent(this, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentRide", ride);
        intent.putExtra("rideBundle", bundle);
        launchActivity(intent);
        // Finishing after the launch keeps this screen off the back stack.
        killMyself();
    }
}
