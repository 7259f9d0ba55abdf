/*
 * Runs the full-screen startup screen, which shows an ad image and a countdown driven by
 * StartPresenter through the view callbacks showAd, updateCounts and setNeedLogin. Tapping the ad,
 * when a link is stored in the "ad" preferences, stops the countdown and opens SimpleWebActivity
 * with that link and flags that say where to go next. Tapping the skip area stops the countdown
 * and opens the login or main screen. In both cases this activity then finishes. The needLogin
 * flag, true by default, picks the next screen, so it must be set before the user taps.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerStartComponent;
import com.norsaza.driver.di.module.StartModule;
import com.norsaza.driver.mvp.contract.StartContract;
import com.norsaza.driver.mvp.presenter.StartPresenter;
import com.jess.arms.di.component.AppComponent;

public class StartActivity extends BaseActivity<StartPresenter> implements StartContract.View {
    @BindView(R.id.iv_startup_ad)
    ImageView ivStartupAd;
    @BindView(R.id.tv_count_timer)
    TextView tvCountTimer;
    @BindView(R.id.ll_cancel_ad)
    LinearLayout llCancelAd;
    // judge start ad click action whether need Login
    private boolean needLogin = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent
                .builder()
                .appComponent(appComponent)
                .startModule(new StartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        // requestWindowFeature has to run before any content view is set, so it is called here,
        // before the layout id is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_start;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Hands the URL and the image view to the presenter's loadingAd.
     */
    @Override
    public void showAd(String url) {
        // show ad by url
        mPresenter.loadingAd(url, ivStartupAd);
    }

    @Override
    public void showAd(String url, String pointTo) {
        //set ivStartupAd to be clickable if link exists
        if (!TextUtils.isEmpty(pointTo)) {
            // The image becomes tappable only when a link is given; with a null or empty pointTo
            // it is left as it was. The click handler reads the link from preferences, not from
            // this argument.
            ivStartupAd.setEnabled(true);
            ivStartupAd.setClickable(true);
        }
        showAd(url);
    }

    @Override
    public void updateCounts(int seconds) {
        // The skip area appears on the first tick. For example, updateCounts(3) makes it visible
        // and sets the text to 3s.
        if (llCancelAd.getVisibility() == View.GONE) {
            llCancelAd.setVisibility(View.VISIBLE);
        }
        tvCountTimer.setText(seconds + "s");
    }

    @Override
    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    @OnClick({R.id.iv_startup_ad, R.id.ll_cancel_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_startup_ad:
                //if you click ad view and a link is stored,will go to url
                String pointTo = SPUtils.getInstance("ad", 0).getString("pointTo", "");
                if (!TextUtils.isEmpty(pointTo)) {
                    mPresenter.stopCountDown();
                    Intent intent = new Intent(this, SimpleWebActivity.class);
                    intent.putExtra(SimpleWebActivity.URL, pointTo);
                    // adStartup and needLogin tell SimpleWebActivity to open the login or main
                    // screen when it closes.
                    intent.putExtra("adStartup", true);
                    intent.putExtra("needLogin", needLogin);
                    launchActivity(intent);
                    // Finishing right after the launch means that Back from the web page does not
                    // return to this screen.
                    killMyself();
                }
                break;
            case R.id.ll_cancel_ad:
                //if you click cancel view ,will go to LoginActivity or MainActivity
                mPresenter.stopCountDown();
                // The next screen follows needLogin: login when it is true (the default), the main
                // screen otherwise.
                if (needLogin) {
                    launchActivity(new Intent(this, LoginActivity.class));
                } else {
                    launchActivity(new Intent(this, MainActivity.class));
                }
                killMyself();
                break;
        }
    }
}
