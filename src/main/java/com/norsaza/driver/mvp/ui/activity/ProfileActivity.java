/*
 * Shows the driver's profile screen: name, score, phone, plate, balance, reward total and pending
 * counts, with shortcuts to related screens. Values first come from the launching Intent in
 * initData. On every resume they are refreshed through the presenter, whose results arrive through
 * the view callbacks at the bottom. The fields driverWithdrawable, rewardSum, notOpenRedPacket and
 * unpaidCount are shared across these callbacks, the click handler (which forwards them to child
 * screens) and the red-packet animation, which adds the opened amount to the displayed totals
 * locally.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.LocationUtil;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.app.utils.MediaPlayerUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerProfileComponent;
import com.norsaza.driver.mvp.contract.ProfileContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.presenter.ProfilePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.CustomPopupWindow;
import com.ruffian.library.widget.RTextView;
import com.transitionseverywhere.extra.Scale;

import java.util.List;

import timber.log.Timber;

public class ProfileActivity extends BaseActivity<ProfilePresenter> implements ProfileContract.View {

    /**
     * Withdrawable balance behind the "余额" text. It is overwritten by the Intent, setDriverBalance
     * and setViewData, grows in the red-packet end callback, and is passed to the money and wallet
     * screens.
     */
    double driverWithdrawable;
    /**
     * Reward total shown in tvRewardAmount and forwarded to the reward screen. It is increased
     * locally when a red packet finishes opening.
     */
    double rewardSum;
    private String driverName;
    private String taxiPlateNumber;
    private int recommendCount;
    private String driverMobile;
    private float driverMark;
    /**
     * Last nonzero unopened red-packet count from setDriverCount. It is the fallback target of the
     * count animation when openRedPacket gets count 0, and it is forwarded to the reward screen.
     */
    public int notOpenRedPacket;
    /**
     * Last nonzero unpaid ride count from setDriverCount, forwarded to the ride list screen.
     */
    public int unpaidCount;
    /**
     * Guard so openRedPacket ignores calls while an opening animation runs. It is cleared only in
     * the animation end callback, and only when the overlay was still visible.
     */
    boolean isShowingAnimation = false;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_red_packet_count)
    LinearLayout llRedPacketCount;

    @BindView(R.id.tv_driver_number)
    TextView tvDriverMobile;

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;

    @BindView(R.id.tv_driver_saving)
    TextView tvDriverSaving;

    @BindView(R.id.tv_driver_mark)
    TextView tvDriverMark;

    @BindView(R.id.rtv_taxi_plate_number)
    RTextView rtvTaxiPlateNumber;

    @BindView(R.id.tv_red_packet_count)
    TextView tvRedPacketCount;

    @BindView(R.id.tv_reward_amount)
    TextView tvRewardAmount;

    @BindView(R.id.tv_ride_tip)
    TextView tvRideTip;

    @BindView(R.id.rl_redpacket_animation_group)
    RelativeLayout rlRedPacketAnimationGroup;

    @BindView(R.id.lav_redpacket)
    LottieAnimationView lavRedPacket;

    /**
     * Second red-packet counter, inside the animation overlay; tvRedPacketCount is the one in the
     * clickable row.
     */
    @BindView(R.id.tv_redpacket_count)
    TextView tvRedPacketCount2;

    @BindView(R.id.tv_redpacket_amount)
    TextView tvRedPacketAmount;

    /**
     * Builds the injection graph with this activity as the contract view and injects the
     * presenter, so mPresenter is set before onResume uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProfileComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_profile;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Enables the immersive status bar before any view text is set.
        ImmersionBar.with(this).init();

        tvTitle.setText(R.string.activity_me);
        // The extras are read only when a non-empty plate number is present. Otherwise the views
        // keep their layout defaults until setViewData runs.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("taxiPlateNumber"))) {
            driverName = getIntent().getStringExtra("driverName");
            // Defaults to 80 when the extra is absent.
            driverMark = getIntent().getFloatExtra("driverMark", 80f);
            rewardSum = getIntent().getDoubleExtra("rewardSum", 0);
            recommendCount = getIntent().getIntExtra("rewardRecommendSum", 0);
            driverMobile = getIntent().getStringExtra("driverMobile");
            taxiPlateNumber = getIntent().getStringExtra("taxiPlateNumber");
            driverWithdrawable = getIntent().getDoubleExtra("driverWithdrawable", 0);

            tvDriverName.setText(driverName);
            tvDriverMark.setText(LocalUtil.formatNumberForIndexScore(driverMark));
            tvDriverMobile.setText(driverMobile);
            // Inserts a middle dot after the first two characters, e.g. "AB1234" becomes
            // "AB·1234". A plate shorter than two characters makes substring throw.
            rtvTaxiPlateNumber.setText(taxiPlateNumber.substring(0, 2) + "·" + taxiPlateNumber.substring(2));

            // Three spans: a small label, the balance in 28dp bold, then the unit in 16dp. The
            // same block is repeated in setDriverBalance, setViewData and the red-packet callback,
            // so style changes must be made in all four.
            SpanUtils.with(tvDriverSaving)
                    .append("余额  ")
                    .setFontSize(SizeUtils.dp2px(14), false)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving_tip))
                    .append(LocalUtil.simpleFormatNumber(driverWithdrawable))
                    .setFontSize(SizeUtils.dp2px(28), false)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                    .setBold()
                    .append(" 元")
                    .setFontSize(SizeUtils.dp2px(16), false)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                    .create();

            // Reward total in 24dp bold followed by a smaller unit. This is repeated in
            // setViewData and the red-packet callback.
            SpanUtils.with(tvRewardAmount)
                    .append(LocalUtil.simpleFormatNumber(rewardSum))
                    .setFontSize(SizeUtils.dp2px(24), false)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.profile_name))
                    .setBold()
                    .append(" 元")
                    .setFontSize(SizeUtils.dp2px(14), false)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.profile_name))
                    .create();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.driverInfo();
        mPresenter.driverCount();
        mPresenter.driverBalance();
    }

    @OnClick({R.id.btn_back, R.id.ll_mobile, R.id.ll_taxi, R.id.ll_ride_list, R.id.rl_reward_list, R.id.ll_red_packet_count,
            R.id.rtv_btn_withdraw, R.id.ll_study, R.id.ll_month_data, R.id.ll_invite, R.id.ll_flow, R.id.ll_service, R.id.ll_save,
            R.id.ll_dark, R.id.btn_setting, R.id.rtv_btn_logout
    })
    public void onViewClicked(View view) {
        // Every id listed in @OnClick needs a case here: the default branch throws, so an id added
        // to the annotation without a case crashes on tap. ll_taxi and ll_mobile open the same
        // edit screen with a different preselected tab (2 and 1); ll_save opens it with no
        // preselection.
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.ll_mobile:
                launchActivity(new Intent(this, ChangeInfoActivity.class)
                        .putExtra("changeInfoDefaultSelector", 1));
                break;
            case R.id.ll_taxi:
                launchActivity(new Intent(this, ChangeInfoActivity.class)
                        .putExtra("changeInfoDefaultSelector", 2));
                break;
            case R.id.rl_reward_list:
                launchActivity(new Intent(this, RewardActivity.class)
                        .putExtra("rewardSum", rewardSum)
                        .putExtra("rewardNotOpenCount", notOpenRedPacket)
                        .putExtra("rewardRecommendSum", recommendCount));
                break;
            case R.id.rtv_btn_withdraw:
                launchActivity(new Intent(this, MoneyActivity.class)
                        .putExtra("driverWithdrawable", driverWithdrawable));
                break;
            case R.id.ll_study:
                launchActivity(new Intent(this, InAppWebActivity.class)
                        .putExtra("url", "https://app.company.example/driver_h5/classroom"));
                break;
            case R.id.ll_flow:
                launchActivity(new Intent(this, WalletActivity.class)
                        .putExtra("driverWithdrawable", driverWithdrawable));
                break;
            case R.id.ll_month_data:
                launchActivity(new Intent(this, InAppWebActivity.class)
                        .putExtra("url", "https://app.company.example/driver_h5/monthlyStatistics"));
                break;
            case R.id.ll_save:
                launchActivity(new Intent(this, ChangeInfoActivity.class));
                break;
            case R.id.ll_ride_list:
                launchActivity(new Intent(this, RideListActivity.class)
                        .putExtra("rideUnpaidCount", unpaidCount));
                break;
            case R.id.ll_invite:
                Timber.e("LocationUtil.isLocationEnabled(): " + LocationUtil.isLocationEnabled());
                // Two paths. If device location is off, the dialog only sends the user to system
                // location settings. If it is on, the dialog asks for the location permission
                // group, and only a grant opens the recommend-code screen.
                if (!LocationUtil.isLocationEnabled()) {
                    // 位置信息没打开 重新开启
                    AlertDialog dialog = new AlertDialog.Builder(ProfileActivity.this)
                            .setTitle("定位权限使用说明")
                            .setMessage("位置授权将帮助您获取当前所在城市信息，匹配对应的活动信息")
                            .setPositiveButton("现在前往", (di, i) -> {
                                // 跳转系统设置页打开
                                launchActivity(new Intent()
                                        .setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            })
                            .setNegativeButton("稍后再说", (di, i) -> {
                                di.dismiss();
                            })
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();

                } else {
                    // 位置信息已打开 继续检测权限
                    AlertDialog dialog = new AlertDialog.Builder(ProfileActivity.this)
                            .setTitle("定位权限使用说明")
                            .setMessage("位置授权将帮助您获取当前所在城市信息，匹配对应的活动信息")
                            .setPositiveButton("现在授权", (di, i) -> {
                                // 申请定位权限
                                mPresenter.requestPermission(new PermissionUtils.FullCallback() {
                                    @Override
                                    public void onGranted(List<String> permissionsGranted) {
                                        // Reached only after the permission request succeeds, so
                                        // the recommend-code screen is never opened without
                                        // location permission.
                                        launchActivity(new Intent(ProfileActivity.this, ShowRecommendCodeActivity.class));
                                    }

                                    @Override
                                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                        // Covers both plain and permanent denial. The only
                                        // recovery offered is the app's system details page.
                                        Dialog dialog1 = new AlertDialog.Builder(ProfileActivity.this)
                                                .setTitle("定位权限")
                                                .setMessage("必须的定位权限已被拒绝,请前往设置页授权")
                                                .setPositiveButton("现在前往", (di1, i1) -> {
                                                    // 跳转应用设置页授权
                                                    PermissionUtils.launchAppDetailsSettings();
                                                })
                                                .setNegativeButton("稍后再说", (di1, i1) -> {
                                                    di1.dismiss();
                                                })
                                                .create();
                                        dialog1.setCanceledOnTouchOutside(true);
                                        dialog1.show();
                                    }
                                }, PermissionConstants.getPermissions("LOCATION"));
                            })
                            .setNegativeButton("拒绝授权", (di, i) -> {
                                di.dismiss();
                            })
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                break;
            case R.id.ll_red_packet_count:
                // The presenter handles the open request; the visual result is played by
                // openRedPacket.
                mPresenter.driverOpenRedpacket();
                break;
            case R.id.ll_dark:
                // The same attrs object is captured by the show listener (alpha 0.7, dimming the
                // window) and the dismiss listener (alpha 1.0). Every path that closes the popup
                // goes through dismiss, so the dim is always undone.
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                View popView = CustomPopupWindow.inflateView(this, R.layout.pop_color_mode_bottom);
                CustomPopupWindow popupWindow = CustomPopupWindow.builder()
                        .contentView(popView)
                        .customListener((v) -> {
                            attrs.alpha = 0.7f;
                            getWindow().setAttributes(attrs);
                        })
                        .isWrap(false)
                        .isOutsideTouch(true)
                        .parentView(tvTitle.getRootView().getRootView().getRootView())
                        .animationStyle(R.style.Animation_Pop)
                        .build();
                popupWindow.setOnDismissListener(() -> {
                    attrs.alpha = 1.0f;
                    getWindow().setAttributes(attrs);
                });
                popView.findViewById(R.id.rl_pop_hide).setOnClickListener(v -> {
                    popupWindow.dismiss();
                });
                popView.findViewById(R.id.rtv_btn_light).setOnClickListener(v -> {
                    //设置日间模式
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    MMKVUtil.getInstance("account").put("nightMode", AppCompatDelegate.MODE_NIGHT_NO);
                    popupWindow.dismiss();
                    recreate();
                });
                popView.findViewById(R.id.rtv_btn_dark).setOnClickListener(v -> {
                    //设置夜间模式
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    MMKVUtil.getInstance("account").put("nightMode", AppCompatDelegate.MODE_NIGHT_YES);
                    popupWindow.dismiss();
                    recreate();
                });
                popView.findViewById(R.id.rtv_btn_auto).setOnClickListener(v -> {
                    //自动模式
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
                    MMKVUtil.getInstance("account").put("nightMode", AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
                    popupWindow.dismiss();
                    recreate();
                });
                popupWindow.showAtLocation(tvTitle.getRootView().getRootView().getRootView(), Gravity.BOTTOM, 0, 0);
                break;

            case R.id.btn_setting:
                launchActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.rtv_btn_logout:
                mPresenter.logout();
                break;
            case R.id.ll_service:
                // LocalUtil handles contacting support with this activity as context.
                LocalUtil.getDriverContact(this);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public void setDriverCount(ResponseEntity.ProfileDriverCount driverCount) {
        // A null result hides both the red-packet row and the unpaid-ride tip. A zero count hides
        // its own view but leaves the stored field unchanged.
        if (driverCount != null) {
            // Example: 3 unopened packets shows the row with text "3个红包未拆" and stores 3 for the
            // reward screen.
            if (driverCount.notOpenRedPacket != 0) {
                llRedPacketCount.setVisibility(View.VISIBLE);
                tvRedPacketCount.setText(driverCount.notOpenRedPacket + "个红包未拆");
                notOpenRedPacket = driverCount.notOpenRedPacket;
            } else {
                llRedPacketCount.setVisibility(View.GONE);
            }
            if (driverCount.unpaidCount != 0) {
                tvRideTip.setVisibility(View.VISIBLE);
                tvRideTip.setText("您有" + driverCount.unpaidCount + "笔未付款订单");
                unpaidCount = driverCount.unpaidCount;
            } else {
                tvRideTip.setVisibility(View.GONE);
            }
        } else {
            llRedPacketCount.setVisibility(View.GONE);
            tvRideTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void openRedPacket(int count, float amount) {
        // Drops repeat taps while a previous opening is still on screen, so the amount cannot be
        // added twice to the totals.
        if (isShowingAnimation)
            return;
        isShowingAnimation = true;
        // Resets the overlay texts before it becomes visible, so the previous result is not
        // flashed.
        tvRedPacketAmount.setText("0.0");
        tvRedPacketCount2.setText("恭喜你获得");

        rlRedPacketAnimationGroup.setVisibility(View.VISIBLE);
        lavRedPacket.setVisibility(View.VISIBLE);

        // Clears listeners from earlier openings first. Without this, each call would stack
        // another listener, and every old one would rerun the counters and add its own amount on
        // end.
        lavRedPacket.removeAllAnimatorListeners();
        lavRedPacket.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Starts the counters together with the Lottie animation and fades the amount in
                // over 300ms.
                TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup, new Fade().setDuration(300));
                tvRedPacketAmount.setVisibility(View.VISIBLE);

                // Counts from 1 up to the packet count over one second; with count 3 the text
                // shows 1, 2, then 3. A count of 0 falls back to the stored notOpenRedPacket.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(1, count == 0 ? notOpenRedPacket : count);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(animation1 -> {
                    tvRedPacketCount2.setText("恭喜你获得" + valueAnimator.getAnimatedValue() + "个");
                });
                valueAnimator.start();

                ValueAnimator amountValueAnimator = ValueAnimator.ofFloat(0, amount);
                amountValueAnimator.setDuration(1000);
                amountValueAnimator.addUpdateListener(animation1 -> {
                    // The animated value is a Float; it goes through its string form to a double
                    // for formatting. With amount 2.5 the text climbs from 0 to 2.5 over one
                    // second.
                    tvRedPacketAmount.setText(LocalUtil.formatNumber(Double.parseDouble(amountValueAnimator.getAnimatedValue().toString())));
                });
                amountValueAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Applies the result only if the overlay is still showing. If something hid it
                // first, isShowingAnimation stays true and later openings are ignored.
                if (rlRedPacketAnimationGroup.getVisibility() == View.VISIBLE) {
                    // The delayed transition keeps the result on screen for 1.5s. The overlay then
                    // fades out over 500ms while the packet and amount scale away, animating the
                    // GONE changes made just below.
                    TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup,
                            new TransitionSet()
                                    .addTransition(new Fade().setDuration(500).addTarget(rlRedPacketAnimationGroup))
                                    .addTransition(new Scale().setDuration(300).addTarget(lavRedPacket).addTarget(tvRedPacketAmount))
                                    .setDuration(500)
                                    .setStartDelay(1500)
                    );
                    rlRedPacketAnimationGroup.setVisibility(View.GONE);
                    lavRedPacket.setVisibility(View.GONE);
                    isShowingAnimation = false;
                    llRedPacketCount.setVisibility(View.GONE);
                    // Totals are updated locally instead of refetched. For example, rewardSum 10.0
                    // with amount 2.5 becomes 12.5, and the balance grows by the same 2.5.
                    rewardSum = rewardSum + amount;
                    driverWithdrawable = driverWithdrawable + amount;
                    SpanUtils.with(tvDriverSaving)
                            .append("余额  ")
                            .setFontSize(SizeUtils.dp2px(14), false)
                            .setForegroundColor(ContextCompat.getColor(ProfileActivity.this, R.color.profile_saving_tip))
                            .append(LocalUtil.simpleFormatNumber(driverWithdrawable))
                            .setFontSize(SizeUtils.dp2px(28), false)
                            .setForegroundColor(ContextCompat.getColor(ProfileActivity.this, R.color.profile_saving))
                            .setBold()
                            .append(" 元")
                            .setFontSize(SizeUtils.dp2px(16), false)
                            .setForegroundColor(ContextCompat.getColor(ProfileActivity.this, R.color.profile_saving))
                            .create();

                    SpanUtils.with(tvRewardAmount)
                            .append(LocalUtil.simpleFormatNumber(rewardSum))
                            .setFontSize(SizeUtils.dp2px(24), false)
                            .setForegroundColor(ContextCompat.getColor(ProfileActivity.this, R.color.profile_name))
                            .setBold()
                            .append(" 元")
                            .setFontSize(SizeUtils.dp2px(14), false)
                            .setForegroundColor(ContextCompat.getColor(ProfileActivity.this, R.color.profile_name))
                            .create();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The coin sound starts right after playback begins, in parallel with it, not after it
        // ends.
        lavRedPacket.playAnimation();
        MediaPlayerUtil.playLocaleSound(this, R.raw.coins, null);
    }

    @Override
    public void setDriverBalance(String balance) {
        // An empty balance is treated as zero. A non-numeric string still reaches parseDouble and
        // throws NumberFormatException.
        if (TextUtils.isEmpty(balance)) {
            balance = "0.0";
            driverWithdrawable = 0.0;
        }
        driverWithdrawable = Double.parseDouble(balance);

        SpanUtils.with(tvDriverSaving)
                .append("余额  ")
                .setFontSize(SizeUtils.dp2px(14), false)
                .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving_tip))
                .append(LocalUtil.simpleFormatNumber(driverWithdrawable))
                .setFontSize(SizeUtils.dp2px(28), false)
                .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                .setBold()
                .append(" 元")
                .setFontSize(SizeUtils.dp2px(16), false)
                .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                .create();
    }

    @Override
    public void setViewData(ResponseEntity.DriverResponseEntity driverResponseEntity) {
        driverName = driverResponseEntity.name;
        driverMark = driverResponseEntity.getMark();
        taxiPlateNumber = driverResponseEntity.taxi.plateNumber;
        driverMobile = driverResponseEntity.mobileNumber;
        rewardSum = driverResponseEntity.rewardEarning;
        recommendCount = driverResponseEntity.recommendCount;
        driverWithdrawable = driverResponseEntity.accountAmount;

        tvDriverName.setText(driverName);
        tvDriverMark.setText(LocalUtil.formatNumberForIndexScore(driverMark));
        tvDriverMobile.setText(driverMobile);
        rtvTaxiPlateNumber.setText(taxiPlateNumber.substring(0, 2) + "·" + taxiPlateNumber.substring(2));

        SpanUtils.with(tvDriverSaving)
                .append("余额  ")
                .setFontSize(SizeUtils.dp2px(14), false)
                .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving_tip))
                .append(LocalUtil.simpleFormatNumber(driverWithdrawable))
                .setFontSize(SizeUtils.dp2px(28), false)
                .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                .setBold()
                .append(" 元")
                .setFontSize(SizeUtils.dp2px(16), false)
                .setForegroundColor(ContextCompat.getColor(this, R.color.profile_saving))
                .create();

        SpanUtils.with(tvRewardAmount)
                .append(LocalUtil.simpleFormatNumber(rewardSum))
                .setFontSize(SizeUtils.dp2px(24), false)
                .setForegroundColor(ContextCompat.getColor(this, R.color.profile_name))
                .setBold()
                .append(" 元")
                .setFontSize(SizeUtils.dp2px(14), false)
                .setForegroundColor(ContextCompat.getColor(this, R.color.profile_name))
                .create();
    }
}
