/*
 * Shows a driver's invite code image and, while the image is missing, lets the driver ask for one
 * to be generated. initData reads the driver id from the account preferences and passes it to the
 * presenter's getCode. setCode loads the image, and setTipVisibility shows or hides the apply
 * prompt. The apply button calls the presenter's applyCode. tenSeconds then starts a countdown
 * that disables the button and repeats the same getCode query when it ends. The cdt field holds
 * the running countdown, and stopCDT clears it when a new one starts or the screen is destroyed.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsaza.driver.R;
import com.norsaza.driver.app.GlobalHttpHandlerImpl;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerShowCodeComponent;
import com.norsaza.driver.di.module.ShowCodeModule;
import com.norsaza.driver.mvp.contract.ShowCodeContract;
import com.norsaza.driver.mvp.presenter.ShowCodePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;

/**
 * Invite code screen opened from the home screen (extra driverName). It asks whether the driver's
 * code image exists; if not, a tip and a button to generate it are shown, and ten seconds after
 * generating the code is asked for again.
 */
public class ShowCodeActivity extends BaseActivity<ShowCodePresenter> implements ShowCodeContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_apply_code)
    Button btnApplyCode;

    /**
     * Used both for the code query and to build the image URL, so the two always refer to the same
     * driver.
     */
    private int driverId;

    /**
     * The running countdown, or null when none is running. onFinish also sets it to null, so
     * stopCDT never cancels a timer that has already finished.
     */
    private CountDownTimer cdt;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShowCodeComponent
                .builder()
                .appComponent(appComponent)
                .showCodeModule(new ShowCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.activity_show_code);
        String driverName = getIntent().getStringExtra("driverName");
        // A missing extra becomes an empty string, so the formatted text never shows "null".
        tvDriverName.setText(getString(R.string.show_code_owner, driverName == null ? "" : driverName));

        driverId = SPUtils.getInstance("account", Context.MODE_PRIVATE).getInt("driverId");
        mPresenter.getCode(String.valueOf(driverId));
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the screen goes away, so onFinish cannot fire later and
        // touch the button or the presenter of a destroyed screen.
        stopCDT();
        super.onDestroy();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The code exists: its image is loaded from the image host (setting norsaza.image.url).
     */
    @Override
    public void setCode() {
        GlideArms.with(this)
                .load(getCodeImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // hideLoading is called on both outcomes, so a loading indicator is
                        // cleared whether or not the image arrives.
                        hideLoading();
                        showMessage(getString(R.string.show_code_load_failure));
                        // Returning false lets Glide continue its own failure handling after this
                        // listener runs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideLoading();
                        return false;
                    }
                })
                .into(ivCode);
    }

    /**
     * After the code was applied for, the image is asked for again when ten seconds are over.
     */
    @Override
    public void tenSeconds() {
        // Any earlier countdown is cancelled first, so two timers never update the same button.
        stopCDT();
        btnApplyCode.setEnabled(false);
        // Ten seconds with one-second ticks. The button shows the whole seconds left, and the
        // division truncates: 9400 ms left shows 9.
        cdt = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnApplyCode.setText(getString(R.string.show_code_waiting, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Cleared before the button is re-enabled, so a later stopCDT finds no timer.
                cdt = null;
                btnApplyCode.setText(R.string.show_code_apply);
                btnApplyCode.setEnabled(true);
                mPresenter.getCode(String.valueOf(driverId));
            }
        };
        cdt.start();
    }

    @Override
    public void stopCDT() {
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
            // The button is reset only when a timer was actually running; otherwise it is left as
            // it is.
            btnApplyCode.setText(R.string.show_code_apply);
            btnApplyCode.setEnabled(true);
        }
    }

    @Override
    public void setTipVisibility(int visibility) {
        // In this screen the tip and the apply button are shown and hidden together.
        tvTip.setVisibility(visibility);
        btnApplyCode.setVisibility(visibility);
    }

    @OnClick({R.id.btn_back, R.id.btn_apply_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.btn_apply_code:
                mPresenter.applyCode();
                break;
        }
    }

    /**
     * Api.RecommendCodeBaseUrl + driverId + ".png", on the image host of the setting
     * norsaza.image.url.
     */
    private String getCodeImageUrl() {
        // For driver 42 this gives the base URL followed by "42.png".
        return GlobalHttpHandlerImpl.recommendCodeBaseUrl() + driverId + ".png";
    }
}
