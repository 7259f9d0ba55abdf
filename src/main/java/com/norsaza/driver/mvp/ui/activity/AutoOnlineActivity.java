/*
 * Shows a full-screen panel while the driver is signed in on a car unit, with shortcuts to
 * profile, referral code, an in-app web classroom page, AMap route planning and exit. initData
 * sets auto_state in the "auto" key-value store to device_online, and onMqttPushOfflineMessage
 * sets it to device_offline before bringing MainActivity forward and closing, so other readers of
 * that key see only these two values from here. The back key is swallowed, and the only place this
 * class finishes itself is the offline push handler.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerAutoOnlineComponent;
import com.norsaza.driver.mvp.contract.AutoOnlineContract;
import com.norsaza.driver.mvp.presenter.AutoOnlinePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.ruffian.library.widget.RRelativeLayout;

public class AutoOnlineActivity extends BaseActivity<AutoOnlinePresenter> implements AutoOnlineContract.View {


    @BindView(R.id.rrl_appointment_start_pop)
    RRelativeLayout rrlAppointmentStartPop;
    @BindView(R.id.tv_title_tip)
    TextView tvTitleTip;

    /**
     * Guards onMqttPushOfflineMessage so that repeated offline pushes write the state, launch
     * MainActivity and finish only once. Nothing resets it, because the activity is closing.
     */
    private boolean isFinishing = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_auto_online;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAutoOnlineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this).init();

        // Builds the two-line title as one spanned string: a 24dp bold first line and a 14dp
        // second line, both white. The trailing "\n" in the first append is what splits the two
        // lines.
        SpanUtils.with(tvTitleTip)
                .append("车机登录中\n")
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(SizeUtils.dp2px(24), false)
                .setBold()
                .append("如需使用手机端功能可退出车机")
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(SizeUtils.dp2px(14), false)
                .create();

        // Runs on every initData, so a recreated screen marks the unit online again.
        MMKVUtil.getInstance("auto").put("auto_state", "device_online");

    }


    @OnClick({R.id.rrl_appointment_start_pop,
            R.id.cv_auto_search,
            R.id.cv_auto_recommend,
            R.id.cv_auto_study,
            R.id.cv_auto_profile,
            R.id.cv_auto_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rrl_appointment_start_pop:
                break;
            case R.id.cv_auto_exit:

                // Exit is handed to the presenter. This branch neither changes auto_state nor
                // finishes the activity.
                mPresenter.autoLogout();

                break;
            case R.id.cv_auto_profile:
                launchActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.cv_auto_recommend:
                launchActivity(new Intent(this, ShowRecommendCodeActivity.class));
                break;
            case R.id.cv_auto_study:
                launchActivity(new Intent(this, InAppWebActivity.class)
                        .putExtra("url", "https://app.company.example/driver_h5/classroom"));
                break;
            case R.id.cv_auto_search:

                // Null start, via points and end open the route page with no preset locations, in
                // driving mode. The application context is passed rather than this activity.
                AmapNaviParams params = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so pressing it never closes this screen. All other keys
        // fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMqttPushOfflineMessage() {
        if (!isFinishing) {
            isFinishing = true;

            //设置车机离线状态
            MMKVUtil.getInstance("auto").put("auto_state", "device_offline");

            // If MainActivity is already on top, no intent is sent. Otherwise, CLEAR_TOP with
            // SINGLE_TOP brings an existing MainActivity forward and finishes the activities above
            // it instead of stacking a new copy.
            if (!(AppManager.getAppManager().getTopActivity() instanceof MainActivity)) {
                launchActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }

            // Finishing comes after the launch, so the offline screen is not left behind
            // MainActivity.
            killMyself();
        }
    }

}
