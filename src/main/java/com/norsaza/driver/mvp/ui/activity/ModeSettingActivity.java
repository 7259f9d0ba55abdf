/*
 * Restores the saved choices into the three radio groups and the switch before any listener is
 * attached, so restoring sends nothing. After that, each user change calls
 * ModeSettingPresenter.setRideAcceptOption with the changed value and the current switch state.
 * Finally the server's auto-grab state is requested; setAutoGrab writes it into the switch and the
 * auto range with their listeners detached, so applying it does not send it back.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerModeSettingComponent;
import com.norsaza.driver.mvp.contract.ModeSettingContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.presenter.ModeSettingPresenter;

/**
 * 接单设置 (IndexFragment's rtv_btn_set_mode): the calls to hear (appointments too, or realtime
 * only), the realtime calls' range, automatic grab and its range. The choices shown are the ones
 * in the "acceptOption" store; each change is saved by ModeSettingPresenter to the server and to
 * that store.
 */
public class ModeSettingActivity extends BaseActivity<ModeSettingPresenter> implements ModeSettingContract.View {
    RadioGroup rgRideCategory;
    RadioGroup rgCallDistance;
    RadioGroup rgAutoDistance;
    Switch swAutomatic;
    /**
     * Kept as a field so setAutoGrab can detach and reattach this exact listener. Turning auto off
     * sends no range.
     */
    private final CompoundButton.OnCheckedChangeListener onAutomatic = (button, checked) ->
            mPresenter.setRideAcceptOption(null, null, checked, checked ? autoDistance() : null);
    /**
     * Range changes are sent only while auto is on. With auto off, the choice stays on screen
     * until the switch is turned on, and onAutomatic then sends the range checked at that moment.
     */
    private final RadioGroup.OnCheckedChangeListener onAutoDistance = (group, id) -> {
        if (swAutomatic.isChecked()) {
            mPresenter.setRideAcceptOption(null, null, true, autoDistance());
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModeSettingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mode_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("接单设置");
        findViewById(R.id.btn_back).setOnClickListener(v -> killMyself());
        rgRideCategory = findViewById(R.id.rg_ride_category);
        rgCallDistance = findViewById(R.id.rg_call_distance);
        rgAutoDistance = findViewById(R.id.rg_auto_distance);
        swAutomatic = findViewById(R.id.sw_automatic);

        MMKVUtil option = MMKVUtil.getInstance("acceptOption");
        // Any stored value other than "onlyRealtime", including none at all, shows the all-rides
        // option.
        rgRideCategory.check("onlyRealtime".equals(option.getString("acceptOptionRideCategoryChosen"))
                ? R.id.rb_category_realtime : R.id.rb_category_all);
        // Defaults apply when nothing is stored: "5" for the call range and "3" for the auto
        // range, matched against the option tags.
        check(rgCallDistance, option.getString("acceptOptionCallDistanceChosen", "5"));
        check(rgAutoDistance, option.getString("acceptOptionAutoDistanceChosen", "3"));
        swAutomatic.setChecked(option.getBoolean("acceptOptionIsAuto"));

        rgRideCategory.setOnCheckedChangeListener((group, id) -> mPresenter.setRideAcceptOption(
                id == R.id.rb_category_realtime ? "onlyRealtime" : "all", null, swAutomatic.isChecked(), null));
        rgCallDistance.setOnCheckedChangeListener((group, id) -> mPresenter.setRideAcceptOption(
                null, tagOf(group), swAutomatic.isChecked(), null));
        rgAutoDistance.setOnCheckedChangeListener(onAutoDistance);
        swAutomatic.setOnCheckedChangeListener(onAutomatic);
        // Asked for last; the answer arrives in setAutoGrab.
        mPresenter.driverAutoGrabState();
    }

    /** Checks the option whose tag is the value (the options' tags are their kilometres). */
    private static void check(RadioGroup group, String value) {
        // There is no break, so if several options share the tag the last one wins. If none
        // matches, the group's check is left as it was.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (String.valueOf(group.getChildAt(i).getTag()).equals(value)) {
                group.check(group.getChildAt(i).getId());
            }
        }
    }

    private static String tagOf(RadioGroup group) {
        // Reads the checked button's tag as text, for example "5" for the 5 km option.
        return String.valueOf(group.findViewById(group.getCheckedRadioButtonId()).getTag());
    }

    private String autoDistance() {
        return tagOf(rgAutoDistance);
    }

    @Override
    public void setAutoGrab(ResponseEntity.AutoGrabState autoGrabState) {
        // A null state leaves the locally restored switch and range as they are.
        if (autoGrabState == null) {
            return;
        }
        // The listener is off while the server value is applied, so the value is not sent straight
        // back as a user change.
        swAutomatic.setOnCheckedChangeListener(null);
        swAutomatic.setChecked(autoGrabState.automatic);
        swAutomatic.setOnCheckedChangeListener(onAutomatic);
        // A null range keeps the range that is already on screen.
        if (autoGrabState.automaticOrderRange != null) {
            rgAutoDistance.setOnCheckedChangeListener(null);
            check(rgAutoDistance, autoGrabState.automaticOrderRange);
            rgAutoDistance.setOnCheckedChangeListener(onAutoDistance);
        }
    }
}
