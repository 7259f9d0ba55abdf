/*
 * Shows the screen title and the installed app version, and turns taps into presenter calls or
 * navigation. Contact service and update check go to the presenter, password change opens
 * ResetPasswordActivity, and logout asks for confirmation first. callForCustomerService is the
 * view method that takes a phone number and opens the dialer with it.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerSettingComponent;
import com.norsaza.driver.di.module.SettingModule;
import com.norsaza.driver.mvp.contract.SettingContract;
import com.norsaza.driver.mvp.presenter.SettingPresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * Settings screen opened from the home screen: customer service, manual update check, change
 * password and logout.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a Dagger component for this screen from the app-wide component and a module
        // holding this view, then injects this activity's members.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.activity_setting);
        // The version name comes from the installed package via AppUtils and is filled into the
        // setting_current_version format string.
        tvVersion.setText(getString(R.string.setting_current_version, AppUtils.getAppVersionName()));
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void callForCustomerService(String customerPhone) {
        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in but does not place
        // the call. A null number becomes the text "tel:null" through string concatenation.
        launchActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + customerPhone)));
    }

    @OnClick({R.id.btn_back, R.id.ll_contact_service, R.id.ll_check_update, R.id.ll_reset_password,
            R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.ll_contact_service:
                mPresenter.getDriverContact();
                break;
            case R.id.ll_check_update:
                mPresenter.checkAppVersion();
                break;
            case R.id.ll_reset_password:
                launchActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.btn_logout:
                // Logout takes two steps: only the positive button calls mPresenter.logout(). The
                // negative button just dismisses the dialog, and cancelling it with back does
                // nothing either.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.setting_logout_confirm)
                        .setPositiveButton(R.string.setting_logout_ok, (dialog, which) -> mPresenter.logout())
                        .setNegativeButton(R.string.setting_logout_cancel, (dialog, which) -> dialog.dismiss())
                        .show();
                break;
        }
    }
}
