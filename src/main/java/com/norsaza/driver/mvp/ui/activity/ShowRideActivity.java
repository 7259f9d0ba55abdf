/*
 * Runs one ride on the driver's side, from heading to the pickup point to handing the ride over
 * for payment. The ride is read from the launch intent, its MQTT topic is subscribed, and the
 * navigator is set up. setViewWithRideStatus then rebuilds the start and end point lists for the
 * current state and asks for a driving route; a successful route starts GPS navigation, and each
 * update refreshes the remaining distance and time. The slide control, automatic arrival in locate
 * and the cancel popups move the ride on through the presenter. Arrival and arrival time persist
 * in the "ride" preferences, which killMyself resets.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MediaPlayerUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerShowRideComponent;
import com.norsaza.driver.di.module.ShowRideModule;
import com.norsaza.driver.mvp.contract.ShowRideContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.RideCancel;
import com.norsaza.driver.mvp.presenter.ShowRidePresenter;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.CustomPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * View side of ShowRideContract and listener for both the navigation view and the navigator; most
 * navigator callbacks are required by the interfaces and left empty.
 */
public class ShowRideActivity extends BaseActivity<ShowRidePresenter> implements ShowRideContract.View, AMapNaviViewListener, AMapNaviListener {


    @BindView(R.id.slv_ride)
    SlideLockView slvRide;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_start)
    TextView etStart;
    @BindView(R.id.et_end)
    TextView etEnd;
    @BindView(R.id.tv_going_to)
    TextView tvGoingTo;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.map)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.tv_click_pop_tip)
    TextView tvClickPopTip;
    @BindView(R.id.tv_contact_customer)
    TextView tvContactCustomer;
    @BindView(R.id.iv_navi_voice)
    ImageView ivNaviVoice;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.rtl_address_start_end_group)
    RelativeLayout rtlAddressStartEndGroup;
    @BindView(R.id.ll_address_start_end_group)
    LinearLayout llAddressStartEndGroup;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_expect_time)
    TextView tvExpectTime;
    @BindView(R.id.tv_expect_meter)
    TextView tvExpectMeter;

    /**
     * When true, navigation text is also spoken through BaiDuTTSUtil; it starts off, so guidance
     * is silent until the voice button is pressed.
     */
    private boolean isVoiceOn = false;
    /**
     * Whether the driver reached the pickup point; restored from the "ride" preference "arrived"
     * in initData, set by taxiArrived or an inarea state, and required before the slider can start
     * the ride.
     */
    private boolean isArrived = false;
    /**
     * Set on the first matching rideCancel so a repeated cancel notice cannot play the sound and
     * close the screen twice.
     */
    private boolean isCancelling = false;
    /**
     * Ensures the "arrive before" deadline is written to tvNotice only once, on the first
     * navigation update while pickuping.
     */
    private boolean isExpected = false;
    /**
     * Set in onInitNaviSuccess; until then setViewWithRideStatus only fills the point lists and
     * leaves the route request to that callback.
     */
    private boolean isNaviInitSucc = false;
    /**
     * Whether the address panel is slid off screen; flipped by startAnimation(View) each time it
     * runs.
     */
    private boolean isHide = false;
    /**
     * Number of times the panel has been hidden, persisted as settingPopTipClickTimes; the tap
     * hint reappears only while this is below 5.
     */
    private int popTimes = 0;
    /**
     * Timer of the cancel-success popup, kept so onDestroy can cancel it before it calls
     * killMyself on a dead screen.
     */
    private CountDownTimer cdt;
    /**
     * Set once navigation has been released so onDestroy does not destroy the view a second time
     * after killMyself.
     */
    private boolean isNaviReleased = false;
    /**
     * Allows one automatic retry for route errors outside 2, 3 and 9; reset on every successful
     * route.
     */
    private boolean isRouteRetried = false;

    private AMapNavi mAMapNavi;
    /**
     * Single start and single end point for route requests, created lazily and cleared and
     * refilled on each state change.
     */
    private List<NaviLatLng> mStartList;
    private List<NaviLatLng> mEndList;
    /**
     * Route strategy from strategyConvert in initNavi; stays 0 if that call throws.
     */
    private int strategy = 0;

    /**
     * Drives both the screen and the slider; contracted and inarea are folded into pickuping
     * before use.
     */
    private EnumEntity.RideState currentRideStatus;
    private ResponseEntity.RideCallResponseEntity rideCallFromIntent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and a module bound to this view, then
        // injects this activity's dependencies.
        DaggerShowRideComponent
                .builder()
                .appComponent(appComponent)
                .showRideModule(new ShowRideModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_ride;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // No back button is shown because onKeyDown also swallows the back key; the screen closes
        // only through killMyself.
        btnBack.setVisibility(View.GONE);
        // Tells the location service a ride is in progress; killMyself clears it again.
        NetDriverLocationService.getInstance().setIsRiding(true);
        // The map and navigator must exist before setViewWithRideStatus calls stopNavi, and
        // initRide must fill rideCallFromIntent before the state is read.
        initMap(savedInstanceState);
        initRide();
        initSlidView();
        // Restores arrival from preferences so a recreated screen still lets the driver start a
        // ride already reached.
        isArrived = SPUtils.getInstance("ride", 0).getBoolean("arrived", false);
        if (rideCallFromIntent != null) {
            currentRideStatus = rideCallFromIntent.state;
            setViewWithRideStatus();
        } else {
            showMessage("something error");
        }
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setText(R.string.ride_option_cancel);
        // Restored so the hint limit in startAnimation(View) counts across app runs.
        popTimes = SPUtils.getInstance("setting", 0).getInt("settingPopTipClickTimes", 0);
    }

    @Override
    public void killMyself() {
        // Stops and destroys the navigator, then the view, and marks them released; "arrived" is
        // reset so the next ride starts as not arrived.
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
        mAMapNaviView.onDestroy();
        isNaviReleased = true;
        NetDriverLocationService.getInstance().setIsRiding(false);
        SPUtils.getInstance("ride", 0).put("arrived", false);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setViewWithRideStatus() {
        hideLoading();
        switch (currentRideStatus) {
            // 已接单、已到达上车点: 按去上车点显示, 已到达的可直接滑动开始行程
            case contracted:
            // Both cases fall through into pickuping; inarea also marks the driver as arrived so
            // the slider can start the ride at once.
            case inarea:
                isArrived = isArrived || currentRideStatus == EnumEntity.RideState.inarea;
                currentRideStatus = EnumEntity.RideState.pickuping;
            case pickuping:
                tvTitle.setText(R.string.to_the_start);
                String originStr = rideCallFromIntent.originName;
                SpannableStringBuilder ssb = new SpannableStringBuilder("去" + originStr);
                // Colours only the place name after the one-character prefix: for origin "AB" the
                // text "去AB" is coloured from 1 to 3.
                ssb.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 1, originStr.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoingTo.setText(ssb);
                slvRide.setText(R.string.slide_state_arrived_start);

                if (mEndList == null) {
                    mEndList = new ArrayList<>();
                }
                if (mStartList == null) {
                    mStartList = new ArrayList<>();
                }
                // Stops any running guidance before the points are replaced, so the new route does
                // not run on top of the old one.
                mAMapNavi.stopNavi();
                mStartList.clear();
                mEndList.clear();
                // Pickup guidance starts from the driver's last position held by the location
                // service.
                mStartList.add(new NaviLatLng(NetDriverLocationService.getInstance().latitude, NetDriverLocationService.getInstance().longitude));
                // Coordinates are stored as "longitude,latitude", so index 1 is latitude:
                // "116.4,39.9" becomes NaviLatLng(39.9, 116.4).
                mEndList.add(new NaviLatLng(Double.parseDouble(rideCallFromIntent.originCoordinate.split(",")[1]), Double.parseDouble(rideCallFromIntent.originCoordinate.split(",")[0])));
                // Without a ready navigator the request is left to onInitNaviSuccess, which reads
                // these same lists.
                if (isNaviInitSucc) {
                    mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);
                }
                break;
            // Once started, the cancel option, hint and address panel are hidden, and the route
            // runs from the pickup coordinate to the destination rather than from the current
            // position.
            case started:
                tvTitle.setText(R.string.to_the_end);
                tvOption.setVisibility(View.GONE);
                tvClickPopTip.setVisibility(View.GONE);
                rtlAddressStartEndGroup.setVisibility(View.GONE);
                tvNotice.setText("谨慎驾驶，注意安全");
                String destinationStr = rideCallFromIntent.destinationName;
                SpannableStringBuilder ssb2 = new SpannableStringBuilder("去" + destinationStr);
                ssb2.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 1, destinationStr.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoingTo.setText(ssb2);
                if (mEndList == null) {
                    mEndList = new ArrayList<>();
                }
                if (mStartList == null) {
                    mStartList = new ArrayList<>();
                }
                slvRide.setText(R.string.slide_state_arrived_end);
                mAMapNavi.stopNavi();
                mStartList.clear();
                mEndList.clear();
                mStartList.add(new NaviLatLng(Double.parseDouble(rideCallFromIntent.originCoordinate.split(",")[1]), Double.parseDouble(rideCallFromIntent.originCoordinate.split(",")[0])));
                mEndList.add(new NaviLatLng(Double.parseDouble(rideCallFromIntent.destinationCoordinate.split(",")[1]), Double.parseDouble(rideCallFromIntent.destinationCoordinate.split(",")[0])));
                if (isNaviInitSucc) {
                    mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);
                }
                MediaPlayerUtil.playSound(this, R.raw.ride_start, null);
                break;
            // Hands the ride to PayActivity as "currentRide" inside "rideBundle", then closes this
            // screen and releases navigation.
            case ended:
                MediaPlayerUtil.playSound(this, R.raw.ride_end, null);
                Intent intent = new Intent(this, PayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("currentRide", rideCallFromIntent);
                intent.putExtra("rideBundle", bundle);
                launchActivity(intent);
                killMyself();
                break;
            default:
                showMessage("something else error");
                break;
        }
    }

    @Override
    public void locate() {
        // Uploads the position on every call; then, while pickuping and not yet arrived, arrival
        // is declared once the presenter's distance to the origin falls below settingArriveArea
        // (default 500).
        mPresenter.uploadRideLocate(rideCallFromIntent.id);
        if (!isArrived && currentRideStatus == EnumEntity.RideState.pickuping && mPresenter.getDistance(
                new LatLng(Double.parseDouble(rideCallFromIntent.originCoordinate.split(",")[1]), Double.parseDouble(rideCallFromIntent.originCoordinate.split(",")[0]))) < SPUtils
                .getInstance("setting", 0).getInt("settingArriveArea", 500)) {
            taxiArrived();
        }
    }

    @Override
    public void setRideStatus(int rideId, EnumEntity.RideState currentRideStatus) {
        // Updates for any other ride id are ignored; a match re-renders the screen for the new
        // state.
        if (rideCallFromIntent.id == rideId) {
            this.currentRideStatus = currentRideStatus;
            setViewWithRideStatus();
        }
    }

    @Override
    public void rideCancel(int rideId) {
        // Only the first cancel for this ride is acted on; the flag is never reset because the
        // screen closes.
        if (rideCallFromIntent.id == rideId && !isCancelling) {
            isCancelling = true;
            MediaPlayerUtil.playSound(this, R.raw.ride_cancel, null);
            killMyself();
        }
    }

    @Override
    public void cancelPop(RideCancel rideCancel) {
        //对话框比较小,外面半透明
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The dialog dims the window to alpha 0.7 through the builder's custom listener, and the
        // dismiss listener restores 1.
        View mView = CustomPopupWindow.inflateView(this, R.layout.pop_force_cancel);
        CustomPopupWindow mPop = CustomPopupWindow.builder()
                .contentView(mView)
                .customListener(v -> {
                    layoutParams.alpha = 0.7f;
                    getWindow().setAttributes(layoutParams);
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(mAMapNaviView.getRootView())
                .build();
        mPop.setOnDismissListener(() -> {
            layoutParams.alpha = 1f;
            getWindow().setAttributes(layoutParams);
        });
        //未接到司机取消订单,计算好时间,动态显示
        switch (rideCancel.violate) {
            case outarea:
                SpannableStringBuilder ssb = new SpannableStringBuilder("您当前不在上车点,现在取消将扣去您服务分" + rideCancel.penalty + "分");
                // The prefix is 20 characters, so the colour covers the penalty plus "分": a
                // penalty of 3 colours 20 to 22.
                ssb.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 20, 21 + rideCancel.penalty.toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tvCancelPunish = mView.findViewById(R.id.tv_cancel_punish);
                tvCancelPunish.setText(ssb);
                TextView tvCancelTips = mView.findViewById(R.id.tv_cancel_tips);
                tvCancelTips.setText("扣取服务分将影响您的接单量,请谨慎操作!");
                break;
            case neverinarea://从未到过车点
                SpannableStringBuilder ssb2 = new SpannableStringBuilder("您还未到达上车点,现在取消将扣去您服务分" + rideCancel.penalty + "分");
                // Same 20-character prefix as the outarea text, so the same span covers the
                // penalty and "分".
                ssb2.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 20, 21 + rideCancel.penalty.toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tvCancelPunish2 = mView.findViewById(R.id.tv_cancel_punish);
                tvCancelPunish2.setText(ssb2);
                TextView tvCancelTips2 = mView.findViewById(R.id.tv_cancel_tips);
                tvCancelTips2.setText("扣取服务分将影响您的接单量,请谨慎操作!");
                break;
            case waitingtooshort://等待时间太短
                SpannableStringBuilder ssb3 = new SpannableStringBuilder("您还未接到乘客,现在取消将扣去您服务分" + rideCancel.penalty + "分");
                // This prefix is one character shorter, 19, so the span moves back by one: a
                // penalty of 3 colours 19 to 21.
                ssb3.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 19, 20 + rideCancel.penalty.toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tvCancelPunish3 = mView.findViewById(R.id.tv_cancel_punish);
                tvCancelPunish3.setText(ssb3);
                TextView tvCancelTips3 = mView.findViewById(R.id.tv_cancel_tips);
                // Remaining wait: the stored arrival time minus the server's in_area_at plus the
                // allowed time, minus now; with arrivedAt 100000, in_area_at 100000, time 300000
                // and now 250000 it is 150000. A missing arrivedAt counts as 0.
                long waitingTime = SPUtils.getInstance("ride", 0).getLong("arrivedAt", 0L) - rideCancel.info.in_area_at + rideCancel.info.time - System.currentTimeMillis();
                if (waitingTime > 0) {
                    // A remainder under one second is raised to 2000 so the countdown shows at
                    // least one tick before its final message.
                    if (waitingTime < 1000) {
                        waitingTime = 2000;
                    }
                    //没等到等待的时间,我让你现在取消 扣多少收多少 倒计时结束,告诉允许取消
                    new CountDownTimer(waitingTime, 1000) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Remaining time as mm:ss; the colour covers those first 5 characters,
                            // e.g. "02:30".
                            SpannableStringBuilder timeTips = new SpannableStringBuilder(TimeUtils.millis2String(millisUntilFinished, new SimpleDateFormat("mm:ss")) + "后，乘客还未上车，您可无责取消");
                            timeTips.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvCancelTips3.setText(timeTips);
                        }

                        @Override
                        public void onFinish() {
                            SpannableStringBuilder finishTime = new SpannableStringBuilder("您可在上车点无责取消");
                            // Colours characters 3 to 6 of the message, the pickup-point words.
                            finishTime.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvCancelTips3.setText(finishTime);
                        }
                    }.start();
                } else {//如果等够了时间 给一个提示 让司机取消
                    SpannableStringBuilder finishTime = new SpannableStringBuilder("您可在上车点无责取消");
                    finishTime.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCancelTips3.setText(finishTime);
                }
                break;
            default:
                break;
        }
        mView.findViewById(R.id.tv_btn_wait).setOnClickListener(v -> mPop.dismiss());
        // The cancel request carries the current position as x = longitude, y = latitude, and the
        // popup closes whatever the result.
        mView.findViewById(R.id.tv_btn_force_cancel).setOnClickListener(v -> {
            //无论取消成功与否,都把对话框干掉
            rideCancel.location = new RideCancel.Locate();
            rideCancel.location.x = NetDriverLocationService.getInstance().longitude;
            rideCancel.location.y = NetDriverLocationService.getInstance().latitude;
            mPresenter.forceCancelRide(rideCancel);
            mPop.dismiss();
        });
        //10秒后自动关闭
        new CountDownTimer(10000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                TextView tvCancelTitle = mView.findViewById(R.id.tv_cancel_title);
                tvCancelTitle.setText(l / 1000 + "秒后关闭弹窗");
            }

            @Override
            public void onFinish() {
                mPop.dismiss();
            }
        }.start();
        mPop.show();
    }

    //取消成功dialog
    @SuppressLint("SetTextI18n")
    @Override
    public void cancelSuccess() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        View mView = CustomPopupWindow.inflateView(this, R.layout.pop_cancel_success);
        CustomPopupWindow mPop = CustomPopupWindow.builder()
                .contentView(mView)
                .customListener(v -> {
                    layoutParams.alpha = 0.7f;
                    getWindow().setAttributes(layoutParams);
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(mAMapNaviView.getRootView())
                .build();
        mPop.setOnDismissListener(() -> {
            layoutParams.alpha = 1f;
            getWindow().setAttributes(layoutParams);
        });
        TextView tvRideTime = mView.findViewById(R.id.tv_ride_time);
        // Ride creation time shown as month-day hour:minute.
        tvRideTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(rideCallFromIntent.createdAt));
        TextView tvStartAddress = mView.findViewById(R.id.tv_start_address);
        tvStartAddress.setText(rideCallFromIntent.originName);
        TextView tvEndAddress = mView.findViewById(R.id.tv_end_address);
        tvEndAddress.setText(rideCallFromIntent.destinationName);
        //5秒后自动关闭
        cdt = new CountDownTimer(5000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                TextView tvCancelSuccTitle = mView.findViewById(R.id.tv_cancel_success_title);
                tvCancelSuccTitle.setText(l / 1000 + "秒后返回首页");
            }

            @Override
            public void onFinish() {
                mPop.dismiss();
                killMyself();
            }
        }.start();
        mView.findViewById(R.id.ll_contact).setOnClickListener(v -> {
            LocalUtil.getDriverContact(this);
        });
        mPop.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so a driver cannot leave an active ride by accident.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //初始化订单信息
    public void initRide() {
        //接收客户呼叫信息
        Intent rideIntent = getIntent();
        // The launcher must put a "rideBundle" with a serializable "newRide"; without it these
        // lines throw before any state is read.
        Bundle bundle = rideIntent.getBundleExtra("rideBundle");
        rideCallFromIntent = (ResponseEntity.RideCallResponseEntity) bundle.getSerializable("newRide");
        // Subscribes to the MQTT topic named for this ride's id.
        MqttClientUtil.subcribeTopic(MqttClientUtil.RIDE(rideCallFromIntent.id));

        // Shows only the last four digits of the customer's number, so the number must have at
        // least four characters or substring throws.
        tvCustomer.setText("尾号" + rideCallFromIntent.user.mobileNumber.substring(rideCallFromIntent.user.mobileNumber.length() - 4));
        etStart.setText(rideCallFromIntent.originName);
        etEnd.setText(rideCallFromIntent.destinationName);
    }

    //初始化地图以及导航控件
    public void initMap(@Nullable Bundle savedInstanceState) {
        mAMapNaviView.setAMapNaviViewListener(this);
        // The navigation view needs onCreate with the saved state here, paired with onResume,
        // onPause and onDestroy below.
        mAMapNaviView.onCreate(savedInstanceState);
        //设置view的属性
        setAmapNaviViewOptions();

        initNavi();
    }

    public void initNavi() {
        //初始化导航
        mAMapNavi = AMapNavi.getInstance(Utils.getApp());
        mAMapNavi.addAMapNaviListener(this);
        try {
            // Only the first of the five strategy flags is set; on an exception strategy keeps its
            // previous value.
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initSlidView() {
        // The state is advanced locally right after the request, so a second slide sends the next
        // step; the screen itself is redrawn when setViewWithRideStatus next runs, e.g. via
        // setRideStatus.
        slvRide.setLockListener(() -> {
            switch (currentRideStatus) {
                //到达上车点
                case pickuping:
                    // Starting the ride needs arrival, whether from locate, taxiArrived,
                    // preferences or an inarea state.
                    if (isArrived) {
                        mPresenter.changeRideStatus(rideCallFromIntent.id, EnumEntity.RideState.started);
                        currentRideStatus = EnumEntity.RideState.started;
                    } else {
                        showMessage("您未到达上车点");
                    }
                    break;
                //到达目的地
                case started:
                    mPresenter.changeRideStatus(rideCallFromIntent.id, EnumEntity.RideState.ended);
                    currentRideStatus = EnumEntity.RideState.ended;
                    break;
                default:
                    break;
            }
        });
    }

    //初始化界面
    private void setAmapNaviViewOptions() {
        if (mAMapNaviView == null) {
            return;
        }
        //获取车图标
        Bitmap carIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car);

        AMapNaviViewOptions mAMapNaviViewOptions = new AMapNaviViewOptions();

        mAMapNaviViewOptions.setSettingMenuEnabled(false);
        //关闭黑夜状态
        mAMapNaviViewOptions.setNaviNight(false);
        mAMapNaviViewOptions.setTrafficInfoUpdateEnabled(true);
        mAMapNaviViewOptions.setCameraInfoUpdateEnabled(true);
        //设置屏幕一直保持高亮
        mAMapNaviViewOptions.setScreenAlwaysBright(true);
        //设置交通栏状态
        mAMapNaviViewOptions.setTrafficBarEnabled(false);
        //设置驾车界面模块是否显示
        mAMapNaviViewOptions.setLayoutVisible(false);
        mAMapNaviViewOptions.setCarBitmap(carIcon);
        // Auto route drawing, zoom and car lock let a calculated route appear and follow the car
        // with no further calls here.
        mAMapNaviViewOptions.setAutoDrawRoute(true);
        mAMapNaviViewOptions.setAutoChangeZoom(true);
        mAMapNaviViewOptions.setAutoLockCar(true);
        mAMapNaviViewOptions.setLeaderLineEnabled(ContextCompat.getColor(this, R.color.red));
        // Zoom 23 with no tilt, and the car kept at the centre of the view through point (0.5,
        // 0.5).
        mAMapNaviViewOptions.setZoom(23);
        mAMapNaviViewOptions.setTilt(0);
        mAMapNaviViewOptions.setPointToCenter(0.5, 0.5);
        mAMapNaviView.setViewOptions(mAMapNaviViewOptions);
    }

    public void taxiArrived() {
        // Re-reads the stored flag so arrival is reported at most once per ride, even if the
        // screen was recreated.
        isArrived = SPUtils.getInstance("ride", 0).getBoolean("arrived", false);
        if (!isArrived) {
            isArrived = true;
            mPresenter.changeRideStatus(rideCallFromIntent.id, EnumEntity.RideState.inarea);
            MediaPlayerUtil.playSound(this, R.raw.taxi_arrived, null);
            // Persisted with the arrival time, which cancelPop uses to work out how long the
            // driver must still wait.
            SPUtils.getInstance("ride", 0).put("arrived", isArrived);
            //表明到达时间
            SPUtils.getInstance("ride", 0).put("arrivedAt", System.currentTimeMillis());
        }
    }

    /**
     * Asks for confirmation first; only the positive button sends the cancel request, and the
     * reply is handled by the presenter's callbacks.
     */
    private void cancelRide() {
        //提示是否取消订单
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("取消确认")
                .setMessage("确定要取消当前订单？")
                .setPositiveButton("立即取消", (dialog14, which) -> {
                    dialog14.dismiss();
                    mPresenter.cancelRide(rideCallFromIntent.id);
                })
                .setNegativeButton("再等等", (dialog13, which) -> dialog13.dismiss())
                .create();
        dialog.show();
    }

    private void startAnimation(View view, Animation inAnimation) {
        // Returns without restarting if the view's animation is still running; an ended one is
        // cleared first.
        Animation animation = view.getAnimation();
        if (animation != null) {
            if (animation.hasEnded()) {
                view.clearAnimation();
            } else {
                return;
            }
        }
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.e("animation start;");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int screenWidth = ScreenUtils.getScreenWidth();
                if (isHide) {
                    view.clearAnimation();
                    // After the animation the view is laid out at fixed bounds: from screen width
                    // to 1440 when hidden, or 0 to 720 when shown.
                    view.layout(screenWidth, view.getTop(), 1440, view.getBottom());
                    Timber.e("left: " + view.getLeft() + " top: " + view.getTop() + " right: " + view.getRight() + " bottom: "
                            + view.getBottom());
                } else {
                    view.clearAnimation();
                    view.layout(0, view.getTop(), 720, view.getBottom());
                    Timber.e("left: " + view.getLeft() + " top: " + view.getTop() + " right: " + view.getRight() + " bottom: "
                            + view.getBottom());
                }
                Timber.e("animation end;");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Timber.e("animation repeat;");
            }
        });
        view.startAnimation(inAnimation);
    }

    private void startAnimation(View view) {
        // Toggles the panel: showing slides translationX back to 0 over 800 ms, and hiding slides
        // it to the screen width over 1000 ms.
        if (isHide) {
            isHide = false;
            //展示订单详情
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getX(), 0F);
            objectAnimator.setDuration(800);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // After showing, the tap hint returns only while the panel has been hidden
                    // fewer than 5 times.
                    if (popTimes < 5) {
                        tvClickPopTip.setVisibility(View.VISIBLE);
                    }
                }
            });
            objectAnimator.start();
        } else {
            isHide = true;
            // Each hide is counted and saved at once, so the hint limit survives a restart.
            popTimes++;
            SPUtils.getInstance("setting", 0).put("settingPopTipClickTimes", popTimes);
            tvClickPopTip.setVisibility(View.GONE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getX(), ScreenUtils.getScreenWidth());
            objectAnimator.setDuration(1000);
            objectAnimator.start();
        }
    }

    //生命周期管理
    @Override
    protected void onResume() {
        super.onResume();
        //生命周期管理
        mAMapNaviView.onResume();
        // Map taps toggle the panel only before pickup; both branches call the same method, which
        // decides the direction from isHide.
        mAMapNaviView.getMap().setOnMapClickListener(latLng -> {
            if (currentRideStatus == EnumEntity.RideState.contracted || currentRideStatus == EnumEntity.RideState.pickuping) {
                if (!isHide) {
                    startAnimation(rtlAddressStartEndGroup);
                } else {
                    startAnimation(rtlAddressStartEndGroup);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases navigation only if killMyself has not already done it, then cancels the
        // success-popup timer.
        if (!isNaviReleased) {
            isNaviReleased = true;
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNaviView.onDestroy();
        }
        super.onDestroy();
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
    }

    @OnClick({R.id.tv_option, R.id.rl_navi_voice, R.id.rtl_call_info, R.id.tv_contact_customer, R.id.rl_open_amap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_option:
                cancelRide();
                break;
            case R.id.rtl_call_info:
                // Opens the dialer with the customer's number through a tel: URI.
                launchActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + rideCallFromIntent.user.mobileNumber)));
                break;
            case R.id.rl_navi_voice:
                // Toggles spoken guidance and plays a matching confirmation sound.
                isVoiceOn = !isVoiceOn;
                if (isVoiceOn) {
                    ivNaviVoice.setImageResource(R.drawable.svg_navi_voice_on);
                    MediaPlayerUtil.playSound(this, R.raw.open_voice, null);
                } else {
                    ivNaviVoice.setImageResource(R.drawable.svg_navi_voice_off);
                    MediaPlayerUtil.playSound(this, R.raw.close_voice, null);
                }
                break;
            case R.id.tv_contact_customer:
                // This button only brings the panel back and does nothing while it is shown.
                if (isHide) {
                    startAnimation(rtlAddressStartEndGroup);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 高德导航相关覆写
     */
    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviMapMode(int i) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean b) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onMapTypeChanged(int i) {
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void onInitNaviFailure() {
        // Recreates the navigator on every failure with no limit; a later success then requests
        // the route.
        showMessage("初始化导航失败,正在重试...");
        mAMapNavi.destroy();
        initNavi();
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        // Guidance text is spoken only with voice on, and shown in tvNotice only after the ride
        // has started, with doubled commas collapsed.
        if (isVoiceOn) {
            BaiDuTTSUtil.speak(s);
        }
        if (currentRideStatus == EnumEntity.RideState.started) {
            tvNotice.setText(s.replace(",,", ","));
        }
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onInitNaviSuccess() {
        // Requests the route with the points setViewWithRideStatus stored while the navigator was
        // not ready.
        isNaviInitSucc = true;
        mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);//第四个参数为路线的策略
    }

    /**
     * This int[] form is left empty; guidance starts from the AMapCalcRouteResult overload below.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    /**
     * Empty because positions are uploaded through locate, not through navigator locations.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        int retainTime = naviinfo.getPathRetainTime();//剩余时间 秒
        int arriveTime = SPUtils.getInstance("setting", 0).getInt("settingArriveProtect", 3 * 60);
        int retainDistance = naviinfo.getPathRetainDistance();//剩余距离 米
        // Rounds to one decimal kilometre: 1234 m gives round(12.34) = 12, so 1.2; 950 m rounds to
        // 1.0 and is shown in kilometres, while 940 m gives 0.9 and is shown as meters.
        float distance = Math.round(retainDistance / 100.0) / 10F;//剩余距离 公里
        // Whole minutes by integer division, so 179 seconds shows 2.
        int minute = retainTime / 60;//剩余时间 分钟

        String minuteMsg = String.valueOf(minute);
        String distanceKm = String.valueOf(distance) + "公里";
        //普通样式
        SpannableStringBuilder distanceText;
        if (distance < 1) {
            String distanceM = String.valueOf(retainDistance) + "米";
            distanceText = new SpannableStringBuilder("剩余" + distanceM);
            // The span ends one before "米", colouring only the number: "剩余940米" is coloured from 2
            // to 5.
            distanceText.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 2, distanceM.length() + 2 - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvExpectMeter.setText(distanceText);
        } else {
            distanceText = new SpannableStringBuilder("剩余" + distanceKm);
            // The span stops before the two-character unit: "剩余1.2公里" is coloured from 2 to 5.
            distanceText.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 2, distanceKm.length() + 2 - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvExpectMeter.setText(distanceText);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder("预计" + minute + "分钟");
        ssb.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 2, minuteMsg.length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExpectTime.setText(ssb);

        // Written once while pickuping: the deadline is the creation time plus the route time and
        // settingArriveProtect (default 180 s); a 600 s route gives creation plus 780000 ms, and
        // the span colours the 5-character HH:mm.
        if (!isExpected && currentRideStatus == EnumEntity.RideState.pickuping) {
            isExpected = true;
            SpannableStringBuilder expectedArriveTime = new SpannableStringBuilder("请在" + TimeUtils.millis2String(rideCallFromIntent.createdAt + (retainTime + arriveTime) * 1000, new SimpleDateFormat
                    ("HH:mm")) + "前到达乘客上车点");
            expectedArriveTime.setSpan(new ForegroundColorSpan(Color.rgb(244, 165, 40)), 2, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNotice.setText(expectedArriveTime);
        }
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        Timber.e("onCalculateRouteSuccess");
        // A success clears the retry flag so the next failure may retry once again.
        isRouteRetried = false;
        mAMapNavi.stopNavi();
        // Any earlier guidance is stopped before GPS guidance starts; if starting fails, the
        // navigator is recreated via initNavi.
        boolean ok = mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
        if (!ok) {
            showMessage("正在导航,请稍后...");
            mAMapNavi.destroy();
            initNavi();
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        Timber.e("onCalculateRouteFailure");
        // Error 3 retries from the live service position if one is known, and a 0 coordinate
        // counts as unknown. Error 9 retries silently. Every other code except 2 shows a toast and
        // retries once; a second failure in a row only shows the toast.
        switch (aMapCalcRouteResult.getErrorCode()) {
            // A network error only shows a toast; no new route is requested.
            case 2:
                ToastUtils.showShort("网络不稳定,请确认网络连接");
                break;
            case 3:
                ToastUtils.showShort("定位失败,正在重新定位");
                if (NetDriverLocationService.getInstance().longitude != 0 && NetDriverLocationService.getInstance().latitude != 0) {
                    mStartList.clear();
                    mStartList.add(new NaviLatLng(NetDriverLocationService.getInstance().latitude, NetDriverLocationService.getInstance().longitude));
                    mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);//第四个参数为路线的策略
                } else {
                    ToastUtils.showShort("无法定位,请确认定位权限");
                }
                break;
            case 9://静默重新算路
                mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);//第四个参数为路线的策略
                break;
            default:
                if (!isRouteRetried) {
                    isRouteRetried = true;
                    ToastUtils.showShort("算路失败,错误码:" + aMapCalcRouteResult.getErrorCode() + ",正在重试");
                    mAMapNavi.calculateDriveRoute(mStartList, mEndList, null, strategy);//第四个参数为路线的策略
                } else {
                    ToastUtils.showShort("算路失败,错误码:" + aMapCalcRouteResult.getErrorCode());
                }
                break;
        }
    }

    /**
     * The remaining callbacks are required by the navigator listener interfaces and do nothing on
     * this screen.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] bytes, byte[] bytes1) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    /**
     * Route notices from the navigator are not shown; errors reach the driver only through
     * onCalculateRouteFailure.
     */
    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
    }

    /**
     * Traffic changes need no handling here because the view redraws the route itself once
     * setAutoDrawRoute is on.
     */
    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }
}
