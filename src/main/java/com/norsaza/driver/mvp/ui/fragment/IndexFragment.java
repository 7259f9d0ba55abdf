/*
 * Drives the driver's home screen: it shows the driver's daily figures, a paged message list, an
 * ad banner and a row of menu entries, and it switches the driver between listening for rides and
 * resting. The injected IndexPresenter fetches data and calls back into the IndexContract.View
 * methods here, such as setViewData, setTaxiAvailable, startGetRide, stopGetRide and setMenus.
 * Taps, and Message objects passed to setData, ask the presenter for more work. isAvailable is the
 * shared on-duty flag. startGetRide and stopGetRide set it, persist it, subscribe or unsubscribe
 * MQTT topics, and repaint both the buttons and a system floating window tagged "taxi". Listening
 * starts only after isFloatWindow is true, so the overlay permission check in
 * permissionForFloatWindow has to pass first.
 */
package com.norsaza.driver.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.LocationUtil;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.app.utils.MediaPlayerUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.app.utils.PopRideHelper;
import com.norsaza.driver.app.utils.SensorEventHelper;
import com.norsaza.driver.base.BaseFragment;
import com.norsaza.driver.di.component.DaggerIndexComponent;
import com.norsaza.driver.mvp.contract.IndexContract;
import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.MainMenu;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.TopMessage;
import com.norsaza.driver.mvp.model.entity.TopMessagePop;
import com.norsaza.driver.mvp.presenter.IndexPresenter;
import com.norsaza.driver.mvp.ui.activity.InAppWebActivity;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.ModeSettingActivity;
import com.norsaza.driver.mvp.ui.activity.PayActivity;
import com.norsaza.driver.mvp.ui.activity.ProfileActivity;
import com.norsaza.driver.mvp.ui.activity.RewardActivity;
import com.norsaza.driver.mvp.ui.activity.RideListActivity;
import com.norsaza.driver.mvp.ui.activity.ShowRecommendCodeActivity;
import com.norsaza.driver.mvp.ui.activity.ShowRideActivity;
import com.norsaza.driver.mvp.ui.activity.WalletActivity;
import com.norsaza.driver.mvp.ui.widget.MainMenuItem;
import com.norsaza.driver.mvp.ui.widget.WaveView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.CustomPopupWindow;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.paginate.Paginate;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.transitionseverywhere.extra.Scale;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * IndexFragment
 *
 * 开始收车
 * 查看账号余额
 * 查看当前正在进行的订单
 */
public class IndexFragment extends BaseFragment<IndexPresenter> implements IndexContract.View,
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Start and stop buttons are never visible together: startGetRide hides this one and shows
     * rtvBtnStop, and stopGetRide does the reverse.
     */
    @BindView(R.id.rtv_btn_start)
    RTextView rtvBtnStart;
    @BindView(R.id.rtv_btn_stop)
    RTextView rtvBtnStop;
    @BindView(R.id.srl_news)
    SwipeRefreshLayout srlNews;
    @BindView(R.id.rl_news)
    RecyclerView rlNews;
    /**
     * Pulsing wave that runs only while listening for rides; startGetRide configures and starts
     * it, stopGetRide stops it at once and hides it.
     */
    @BindView(R.id.wv_waving)
    WaveView wvWaving;
    @BindView(R.id.tv_ride_count)
    TextView tvRideCount;
    @BindView(R.id.tv_cash_earning)
    TextView tvCashEarning;
    @BindView(R.id.tv_reward_earning)
    TextView tvRewardEarning;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    /**
     * Status line under the buttons. It is set from string resources on taps, and to a two-part
     * span when automatic grabbing is on.
     */
    @BindView(R.id.tv_get_ride_status)
    TextView tvGetRideStatus;

    @BindView(R.id.banner_ad)
    Banner bannerAd;
    /**
     * Message-list adapter supplied by the Dagger component; initData attaches it to rlNews after
     * the layout manager is configured.
     */
    @Inject
    RecyclerView.Adapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Message.what codes read by setData. REFRESH_CURRENT_RIDE expects message.obj to be a Boolean
     * that is passed on as the refresh flag.
     */
    public static final int REFRESH_CURRENT_RIDE = 1001;
    /**
     * Sent once overlay permission is known to be granted elsewhere; setData only marks
     * isFloatWindow true and does not create the window.
     */
    public static final int PERMISSION_FLOAT_WINDOW = 1000;

    /**
     * Banner for the newest top message, shown or hidden by setTopMessage; tapping it asks the
     * presenter for the matching popup.
     */
    @BindView(R.id.rrl_top_message)
    RRelativeLayout rrlTopMessage;
    @BindView(R.id.tv_top_message_type)
    TextView tvTopMessageType;
    @BindView(R.id.tv_top_message_content)
    TextView tvTopMessageContent;
    /**
     * Each of the rebate, red-packet and reward groups pairs a Lottie view with an amount label;
     * the show*Animation methods reveal a group and fade it out after playback.
     */
    @BindView(R.id.rl_rebate_animation_group)
    RelativeLayout rlRebateAnimationGroup;
    @BindView(R.id.tv_order_rebate_amount)
    TextView tvOrderRebateAmount;
    @BindView(R.id.rl_redpacket_animation_group)
    RelativeLayout rlRedPacketAnimationGroup;
    @BindView(R.id.tv_redpacket_amount)
    TextView tvRedPacketAmount;
    @BindView(R.id.rl_reward_animation_group)
    RelativeLayout rlRewardAnimationGroup;
    @BindView(R.id.ll_reward_animation_group)
    LinearLayout llRewardAnimationGroup;
    @BindView(R.id.tv_order_reward_amount)
    TextView tvOrderRewardAmount;
    @BindView(R.id.lav_rebate)
    LottieAnimationView lavRebate;
    @BindView(R.id.lav_reward)
    LottieAnimationView lavReward;
    @BindView(R.id.lav_redpacket)
    LottieAnimationView lavRedPacket;
    /**
     * Container for the menu row; setMenus rebuilds it from scratch, placing a divider image
     * between items.
     */
    @BindView(R.id.rll_menus)
    RLinearLayout rllMenus;


    /**
     * True once overlay permission is held (or the system is older than API 23). Start requests
     * and server-reported duty status go through permissionForFloatWindow while this is false.
     */
    private boolean isFloatWindow = false;
    /**
     * Set before opening screens that can change earnings, rides or messages, so that the next
     * onResume reloads them once and clears the flag.
     */
    private boolean isNeedRefresh = false;
    /**
     * True while the driver is listening for rides. It is written by startGetRide, stopGetRide and
     * setTaxiAvailable, and read by the floating window's click handler and icon.
     */
    private boolean isAvailable;// 收车出车状态
    /**
     * Set whenever permissionForFloatWindow runs; setData only logs it.
     */
    public boolean isCheckPermission;
    /**
     * Kept so a second permission prompt is not stacked on one that is already showing.
     */
    private CustomPopupWindow floatWindowPermissionPopupWindow;
    private Paginate mPaginate;
    private boolean isLoadingMore;// 消息是否加载更多中
    /**
     * MainMenuItem views in the same order they were added to rllMenus, without the divider
     * images. taskGuide indexes into it, and onResume clears the task red dot through it.
     */
    private List<MainMenuItem> menuList;
    /**
     * Handle to the newbie guide shown by taskGuide; the highlight click uses it to remove the
     * guide before opening the task page.
     */
    private Controller controller;

    private String driverName;
    private String driverMobile;
    private String taxiPlateNumber;
    private float driverMark;
    private double withdrawableAmount;
    /**
     * Last driver record from setViewData. Clicks on reward, profile and reward-screen launches
     * read its fields; before setViewData has run they ask the user to wait.
     */
    private ResponseEntity.DriverResponseEntity driver;
    /**
     * Lets the first message-12 refresh in setData pass false to getCurrentRide and
     * getCurrentShortcut, and every later one pass true.
     */
    boolean isFirstResume = true;
    /**
     * Registered in initData; nothing else in this class reads it.
     */
    private SensorEventHelper sensorEventHelper;// 旋转罗盘

    /**
     * Creates the fragment with no arguments; all state arrives later through presenter callbacks.
     */
    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects mPresenter, mAdapter and mLayoutManager.
        // initData uses all three, so injection must have happened before it runs.
        DaggerIndexComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container, leaving it to the caller to add the view.
        return inflater.inflate(R.layout.fragment_index, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout manager and refresh listener are set before the adapter is attached and
        // before Paginate binds to rlNews, because Paginate watches scrolling on an already
        // configured list.
        initRecyclerView();
        rlNews.setAdapter(mAdapter);
        initPaginate();
        // Starts the presenter's first loads; the results come back through the View callbacks
        // below.
        mPresenter.init();

        sensorEventHelper = new SensorEventHelper(getContext());
        sensorEventHelper.registerSensorListener();
    }

    @OnClick({R.id.rtv_btn_stop, R.id.rtv_btn_start, R.id.rrl_top_message
            , R.id.rl_mark, R.id.rl_today_ride, R.id.rl_today_earning, R.id.rl_today_reward
            , R.id.rl_reward_animation_group, R.id.rtv_btn_set_mode
    })
    public void onViewClicked(View view) {
        // Every id listed in @OnClick must have a case here; any other id reaches the default
        // branch and throws.
        switch (view.getId()) {
            case R.id.rl_mark:
                // Opens the fixed service page in the in-app browser.
                launchActivity(new Intent(getActivity(), InAppWebActivity.class)
                        .putExtra("url", "https://app.driver-portal.example/driver_h5/service"));
                break;
            case R.id.rl_reward_animation_group:
                // beginDelayedTransition records the current layout first, so the three
                // setVisibility(GONE) calls below animate as a fade of the group and a scale of
                // its parts. The transition set starts after 1500 ms and lasts 500 ms.
                TransitionManager.beginDelayedTransition(rlRewardAnimationGroup, new TransitionSet()
                        .addTransition(new Fade().setDuration(500).addTarget(rlRewardAnimationGroup))
                        .addTransition(new Scale().setDuration(300).addTarget(lavReward).addTarget(llRewardAnimationGroup).addTarget(tvOrderRewardAmount))
                        .setDuration(500).setStartDelay(1500)
                );
                rlRewardAnimationGroup.setVisibility(View.GONE);
                lavReward.setVisibility(View.GONE);
                llRewardAnimationGroup.setVisibility(View.GONE);
                break;
            case R.id.rl_today_earning:
                // Passes the withdrawable balance last stored by setViewData
                // (driver.accountAmount).
                launchActivity(new Intent(getActivity(), WalletActivity.class)
                        .putExtra("driverWithdrawable", withdrawableAmount)
                );
                break;
            case R.id.rl_today_reward:
                // Reads driver; until setViewData has stored a record the user is asked to wait,
                // as on the profile tap.
                if (driver == null) {
                    showMessage("正在加载账号信息，请稍后");
                    break;
                }
                launchActivity(new Intent(getActivity(), RewardActivity.class)
                        .putExtra("rewardSum", driver.rewardEarning)
                        .putExtra("rewardNotOpenCount", 0)
                        .putExtra("rewardRecommendSum", driver.recommendCount)
                );
                break;
            case R.id.rl_today_ride:
                launchActivity(new Intent(getActivity(), RideListActivity.class)
                        .putExtra("rideUnpaidCount", 0));
                break;
            case R.id.rtv_btn_set_mode:
                launchActivity(new Intent(this.getContext(), ModeSettingActivity.class));
                break;
            case R.id.rtv_btn_start:
                // Without overlay permission the tap only starts the permission flow. Listening
                // starts from there only if isAvailable was already true.
                if (!isFloatWindow) {// 先获取权限
                    permissionForFloatWindow();
                } else {
                    // The status text changes at once, before the presenter answers; the
                    // presenter's later startGetRide callback overwrites it.
                    tvGetRideStatus.setText(R.string.start_wait_call);
                    mPresenter.startGetRide();
                }
                break;
            case R.id.rtv_btn_stop:
                // Same pattern as start: a provisional status text, then the presenter's
                // stopGetRide callback repaints the screen.
                tvGetRideStatus.setText(R.string.end_wait_call);
                mPresenter.stopGetRide();
                break;
            case R.id.rrl_top_message:
                // true marks this as a user tap, so showPeakRideRewardPop skips its once-per-day
                // check and the spoken prompt.
                mPresenter.getTopMessagePop(true);
                break;
            default:
                // Reached only if @OnClick lists an id that has no case above.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        // Anything other than a Message is ignored, as are unknown what codes.
        if (data instanceof Message) {
            Message message = (Message) data;
            switch (message.what) {
                case REFRESH_CURRENT_RIDE:// 刷新正在进行中的订单
                    // message.obj must be a Boolean here; the same flag is forwarded to both
                    // presenter calls.
                    mPresenter.getCurrentRide((boolean) message.obj);
                    mPresenter.getCurrentShortcut((boolean) message.obj);
                    break;
                case PERMISSION_FLOAT_WINDOW:
                    // Marks permission as held without creating the floating window;
                    // initFloatWindow runs later from startGetRide when no window is showing.
                    isFloatWindow = true;
                    break;
                // Code 12 reloads driver info and the current ride and shortcut. isFirstResume
                // makes the first of these pass false and every later one pass true.
                case 12:
                    LogUtils.e("isCheckPermission:" + isCheckPermission);
                    // The state read here ("device_offline" when absent) does not change anything
                    // below.
                    String state = MMKVUtil.getInstance("auto").getString("auto_state", "device_offline");
                    if ("device_online".equals(state)) {

                    }
                    mPresenter.getDriverInfo();
                    mPresenter.getCurrentRide(!isFirstResume);
                    mPresenter.getCurrentShortcut(!isFirstResume);
                    // Cleared after the first pass, so only the initial refresh uses false.
                    isFirstResume = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示跳转到权限界面的popupwindow
     */
    public void permissionForFloatWindow() {
        // 检查权限
        isCheckPermission = true;
        // Overlay permission is a runtime setting only from API 23; older systems are treated as
        // already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0(api23)及以上
            // With permission held, the window is created at once and listening resumes if the
            // driver was already marked available.
            if (PermissionUtils.checkPermission(getActivity())) {// 有权限
                initFloatWindow();
                isFloatWindow = true;
                if (isAvailable) {
                    startGetRide();
                }
            } else {// 没有权限
                Timber.e("onRequestPermissionFailure");
                // A tap while the prompt is on screen does nothing, so repeated taps never stack
                // prompts.
                if (floatWindowPermissionPopupWindow != null && floatWindowPermissionPopupWindow.isShowing())
                    return;
                // The button opens the system permission request. On grant it creates the window
                // and sets isFloatWindow, but does not start listening; the driver has to tap
                // start again.
                floatWindowPermissionPopupWindow = LocalUtil.showMessagePop(getActivity(), getView(), "权限提醒"
                        , "需要设置悬浮窗权限,或允许显示在其他应用的上层！请前往设置。", 1, "立即前往", "", false, v -> {
                            // 动态权限请求
                            PermissionUtils.requestPermission(getActivity(), isGranted -> {
                                // On denial nothing changes, so the next start tap shows the
                                // prompt again.
                                if (isGranted) {
                                    initFloatWindow();
                                    isFloatWindow = true;
                                }
                            });
                        });
            }
        } else {// 6.0以下
            // No permission is needed here, and no window is created yet; startGetRide creates it.
            isFloatWindow = true;
            // 进入启动接单
            if (isAvailable) {
                startGetRide();
            }
        }
    }

    /**
     * EasyFloat lifecycle hooks. Only show does work: it repaints the float label to match the
     * current state whenever the window appears.
     */
    OnFloatCallbacks floatCallbacks = new OnFloatCallbacks() {
        @Override
        public void createdResult(boolean b, @Nullable String s, @Nullable View view) {

        }

        @Override
        public void show(@NonNull View view) {
            // The view may lack the label, which doWithClickFloatWindow handles by logging and
            // returning.
            TextView tv = view.findViewById(R.id.tv_float_window);
            doWithClickFloatWindow(tv);

        }

        @Override
        public void hide(@NonNull View view) {

        }

        @Override
        public void dismiss() {

        }

        @Override
        public void touchEvent(@NonNull View view, @NonNull MotionEvent motionEvent) {

        }

        @Override
        public void drag(@NonNull View view, @NonNull MotionEvent motionEvent) {

        }

        @Override
        public void dragEnd(@NonNull View view) {

        }
    };

    /**
     * 初始化悬浮窗
     */
    private void initFloatWindow() {
        // Creates the app-wide floating toggle on the application context, so it outlives this
        // activity. The "taxi" tag is what startGetRide, stopGetRide and onDestroy use to look it
        // up or dismiss it.
        EasyFloat.with(Utils.getApp())
                .setLayout(R.layout.item_float_window, view -> {
                    // Paints the label for the current state as soon as the layout is inflated,
                    // before any click.
                    TextView tv = view.findViewById(R.id.tv_float_window);
                    doWithClickFloatWindow(tv);
                    tv.setOnClickListener(v -> {// 点击悬浮窗
                        // Press feedback: the label shrinks to 90% around a point at half its
                        // width and a tenth of its height, then grows back. That is one 500 ms
                        // pass plus one reversed repeat, 1000 ms in total.
                        Animation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.1f);
                        animation.setDuration(500);
                        animation.setRepeatCount(1);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setInterpolator(new LinearInterpolator());
                        tv.startAnimation(animation);
                        // 如果当前界面不是行程界面，不是支付界面，操作点击事件
                        if (!(AppManager.getAppManager().getTopActivity() instanceof ShowRideActivity)
                                &&
                                !(AppManager.getAppManager().getTopActivity() instanceof PayActivity)) {
                            // 出车收车
                            if (isAvailable) {
                                // mPresenter is checked because the float window can outlive this
                                // fragment's presenter.
                                if (mPresenter != null) {
                                    // While PopRideHelper reports a grab in progress, a tap cannot
                                    // go off duty; it only shows a toast.
                                    if (PopRideHelper.isIsGrabbing()) {// 正在抢单无法收车
                                        showMessage("抢单中，暂时无法收车");
                                    } else {
                                        mPresenter.stopGetRide();
                                    }
                                }
                            } else {
                                if (mPresenter != null) {
                                    // Both branches only ask the presenter; isAvailable changes
                                    // when it calls startGetRide or stopGetRide back.
                                    mPresenter.startGetRide();
                                }
                            }
                        } else {// 如果当前界面是行程或支付界面，app 不在前台时切换到前台
                            // On the ride or payment screen the tap never toggles duty. It only
                            // tries to bring the app back to the front.
                            Timber.e("floatWindow: 行程中");
                            if (!AppUtils.isAppForeground()) {
                                Timber.e("floatWindow: 不在前台");
                                // The ActivityManager comes from the current top activity, so an
                                // activity must exist at this point.
                                ActivityManager am = (ActivityManager) AppManager.getAppManager().getTopActivity().
                                        getSystemService(Context.ACTIVITY_SERVICE);
                                // Scans up to 100 tasks and moves the first one whose top activity
                                // belongs to this app's package to the front. If no task matches,
                                // nothing is moved.
                                List<ActivityManager.RunningTaskInfo> services = am.getRunningTasks(100);
                                for (ActivityManager.RunningTaskInfo s : services) {
                                    if (s.topActivity.getPackageName().equals(AppUtils.getAppPackageName())) {
                                        am.moveTaskToFront(s.id, 0);
                                        Timber.e("floatWindow: 切换");
                                        break;
                                    }
                                    Timber.e("floatWindow: AppUtils.getAppPackageName(): " + AppUtils.getAppPackageName());
                                    Timber.e("floatWindow: getPackageName: " + s.topActivity.getPackageName());
                                }


                            }
                        }


                    });
                })
                .setShowPattern(ShowPattern.BACKGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setTag("taxi")
                .registerCallbacks(floatCallbacks)
                .show();
    }

    /**
     * Sets the float label's background and two-line bold text, 14dp then 9dp. The ride screen
     * takes priority over the duty state. Otherwise isAvailable picks between the listening look
     * and the resting look.
     */
    private void doWithClickFloatWindow(TextView tv) {
        // A missing label is logged and skipped, so callers may pass the result of findViewById
        // without checking it.
        if (tv == null) {
            Timber.e("EasyFloat.tv == null");
            return;
        } else {
            Timber.e("EasyFloat.tv != null");
            // 更换图标提示
            if (AppManager.getAppManager().getTopActivity() instanceof ShowRideActivity) {
                // While ShowRideActivity is on top, the label reads as "in a ride, tap to enter",
                // whatever isAvailable is.
                tv.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.svg_bg_float_ride));
                SpanUtils.with(tv).append("行程中\n").setBold().setFontSize(SizeUtils.dp2px(14), false).
                        append("点击进入").setBold().setFontSize(SizeUtils.dp2px(9), false).create();
            } else {
                // The label shows the action a tap will take: listening offers to stop, resting
                // offers to start.
                if (isAvailable) {// 可接单
                    tv.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.svg_bg_float_start));
                    SpanUtils.with(tv).append("听单中\n").setBold().setFontSize(SizeUtils.dp2px(14), false).
                            append("点击收车").setBold().setFontSize(SizeUtils.dp2px(9), false).create();
                } else {// 不可接单
                    tv.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.svg_bg_float_stop));
                    SpanUtils.with(tv).append("休息中\n").setBold().setFontSize(SizeUtils.dp2px(14), false).
                            append("点击出车").setBold().setFontSize(SizeUtils.dp2px(9), false).create();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hideLoading is empty here, so this has no visible effect.
        hideLoading();

        // Runs the full reload once after a screen opened by this fragment returns, then clears
        // the flag so later resumes skip it.
        if (isNeedRefresh) {
            mPresenter.getCurrentRide(true);
            mPresenter.getCurrentShortcut(true);
            mPresenter.getDriverInfo();
            mPresenter.getMessages(true);
            isNeedRefresh = false;
        }
        // LocalUtil.refreshWhenResume decides from the stored appResumeTime and 12 whether the
        // menus are reloaded on this resume.
        long appResumeTime = MMKVUtil.getInstance("account").getLong("appResumeTime");
        if (LocalUtil.refreshWhenResume(appResumeTime, 12)) {
            mPresenter.driverMenu();
        }

        // If the task page has been finished, the red dot on any menu item titled "任务" is cleared
        // locally, without waiting for a menu reload.
        if (menuList != null && menuList.size() > 0) {
            if (MMKVUtil.getInstance("account").getBoolean("taskFinished")) {
                for (MainMenuItem item : menuList) {
                    if (TextUtils.equals(item.getContentTitle(), "任务")) {
                        item.setShowTipRedPoint(false);
                    }
                }
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before building the toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // setFlags replaces any flags already on the intent with SINGLE_TOP alone, so callers
        // cannot add other flags through this method.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Removes the floating toggle before the fragment is destroyed; otherwise the
        // application-context window would remain with handlers that point into this fragment.
        EasyFloat.dismissAppFloat("taxi");
        super.onDestroy();
    }

    /**
     * 配置 RecyclerView
     */
    private void initRecyclerView() {
        // Pull-to-refresh calls onRefresh, which reloads the first page of messages.
        srlNews.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlNews, mLayoutManager);
    }

    /**
     * 将 Paginate 与 RecyclerView 绑定, 方便加载更多
     *
     * @see Paginate
     */
    private void initPaginate() {
        // Binds only once; later calls keep the existing Paginate and its callbacks.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    /**
                     * 加载更多
                     */
                    mPresenter.getMessages(false);
                }

                @Override
                public boolean isLoading() {
                    /**
                     * 加载状态
                     */
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    /**
                     * 是否全部加载完毕
                     */
                    return isLoadingAll;
                }

            };
            // A threshold of 0 asks for more only when the last item is reached. Paginate skips
            // onLoadMore while isLoading or hasLoadedAllItems returns true.
            mPaginate = Paginate.with(rlNews, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // On first binding isLoadingAll is false, so loading more is enabled.
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }

    @Override
    public void startLoadMore() {
        // Read by Paginate's isLoading callback to stop overlapping page requests until
        // endLoadMore clears it.
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // srlNews can be null if the presenter answers after the views are unbound, so the call is
        // skipped then.
        if (srlNews != null) {
            srlNews.setRefreshing(isRefreshing);
        }
    }

    @Override
    public void startGetRide() {
        // Persists the on-duty state as driverWorkStatus true; stopGetRide writes false.
        MMKVUtil.getInstance("account").put("driverWorkStatus", true);
        isAvailable = true;
        // Passes the new isAvailable value to the location service as it stands.
        NetDriverLocationService.getInstance().setIsAvailable(isAvailable);
        rtvBtnStart.setVisibility(View.GONE);
        rtvBtnStop.setVisibility(View.VISIBLE);
        wvWaving.setVisibility(View.VISIBLE);
        // Waves use a 5000 ms duration and a 1000 ms speed, a filled style and alpha 80.
        wvWaving.setDuration(5000);
        wvWaving.setSpeed(1000);
        wvWaving.setStyle(Paint.Style.FILL);
        wvWaving.setColor(Color.TRANSPARENT);
        wvWaving.setAlpha(80);
        wvWaving.setInterpolator(new LinearOutSlowInInterpolator());
        wvWaving.start();
        ((MainActivity) getActivity()).setIsWaitingCall(true);
        // When the stored driver has automatic grabbing on, the status shows a large "listening"
        // line over a smaller notice in a second colour; otherwise it shows the plain string.
        if (driver != null && driver.automatic) {
            SpanUtils.with(tvGetRideStatus)
                    .append("听单中")
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.main_top_text))
                    .setFontSize(SizeUtils.dp2px(24), false)
                    .append("\n自动抢单已开启")
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.main_bottom_btn_automatic_tip))
                    .setFontSize(SizeUtils.dp2px(16), false).create();
        } else {
            tvGetRideStatus.setText(R.string.getting_ride);
        }

        // Topics are keyed by the stored driverId, so stopGetRide unsubscribes exactly the pair
        // subscribed here.
        long driverId = MMKVUtil.getInstance("account").getInt("driverId");
        MqttClientUtil.subscribeTopic(MqttClientUtil.MONITOR(driverId));
        MqttClientUtil.subscribeTopic(MqttClientUtil.SHORTCUT_CALL(driverId));
        // 悬浮窗
        if (EasyFloat.appFloatIsShow("taxi")) {
            // If the float is showing, only its label is repainted; if it is missing or has no
            // view, a new float is created. Either way the window ends up matching isAvailable.
            if (EasyFloat.getAppFloatView("taxi") != null) {
                Timber.e("EasyFloat.getAppFloatView() != null");
                TextView tv = EasyFloat.getAppFloatView("taxi").findViewById(R.id.tv_float_window);
                doWithClickFloatWindow(tv);
            } else {
                Timber.e("EasyFloat.getAppFloatView() == null");
                // initFloatWindow paints the label itself, so no separate repaint is needed after
                // it.
                initFloatWindow();
            }
        } else {
            Timber.e("EasyFloat.getAppFloatView() == null");
            initFloatWindow();
        }
    }

    @Override
    public void stopGetRide() {
        // Mirror of startGetRide: persists false, stops the wave, swaps the buttons, clears the
        // waiting flag and drops both MQTT subscriptions.
        MMKVUtil.getInstance("account").put("driverWorkStatus", false);
        isAvailable = false;
        NetDriverLocationService.getInstance().setIsAvailable(isAvailable);
        // stopImmediately ends the wave without letting running ripples finish before the view is
        // hidden.
        wvWaving.stopImmediately();
        wvWaving.setVisibility(View.GONE);
        rtvBtnStop.setVisibility(View.GONE);
        rtvBtnStart.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setIsWaitingCall(false);
        // Shows the prompt to start taking rides.
        tvGetRideStatus.setText(R.string.start_get_ride);
        long driverId = MMKVUtil.getInstance("account").getInt("driverId");
        // Unsubscribes the same driverId-keyed topics that startGetRide subscribed.
        MqttClientUtil.unSubscribeTopic(MqttClientUtil.MONITOR(driverId));
        MqttClientUtil.unSubscribeTopic(MqttClientUtil.SHORTCUT_CALL(driverId));
        // 悬浮窗
        if (EasyFloat.appFloatIsShow("taxi")) {
            // The float is refreshed the same way as in startGetRide, so it always shows the
            // resting look after this.
            if (EasyFloat.getAppFloatView("taxi") != null) {
                Timber.e("EasyFloat.getAppFloatView() != null");
                TextView tv = EasyFloat.getAppFloatView("taxi").findViewById(R.id.tv_float_window);
                doWithClickFloatWindow(tv);
            } else {
                Timber.e("EasyFloat.getAppFloatView() == null");
                initFloatWindow();
            }
        } else {
            Timber.e("EasyFloat.getAppFloatView() == null");
            initFloatWindow();
        }
    }

    @Override
    public void setViewData(ResponseEntity.DriverResponseEntity driver) {
        // Caches the record and the fields copied out of it for later screens. driver.taxi must be
        // non-null here, because the plate number is read from it.
        this.driver = driver;
        driverName = driver.name;
        driverMobile = driver.mobileNumber;
        taxiPlateNumber = driver.taxi.plateNumber;
        driverMark = driver.getMark();
        withdrawableAmount = driver.accountAmount;

        // Figures are formatted by LocalUtil; the score uses its own score formatter.
        tvMark.setText(LocalUtil.formatNumberForIndexScore(driver.getMark()));
        tvRideCount.setText(LocalUtil.formatNumber(driver.todayOrderCount));
        tvCashEarning.setText(LocalUtil.formatNumberForIndex(driver.todayAmount));
        tvRewardEarning.setText(LocalUtil.formatNumberForIndex(driver.todayRewardAmount));

        // 自动抢单
        if (driver.inService) {
            // While the server says the driver is in service, the permission flow runs first if it
            // is still missing. With permission held, only the status text is updated here.
            if (!isFloatWindow) {// 先获取权限
                permissionForFloatWindow();
            } else {
                if (driver.automatic) {
                    SpanUtils.with(tvGetRideStatus)
                            .append("听单中")
                            .setForegroundColor(ContextCompat.getColor(getContext(), R.color.main_top_text))
                            .setFontSize(SizeUtils.dp2px(24), false)
                            .append("\n自动抢单已开启")
                            .setForegroundColor(ContextCompat.getColor(getContext(), R.color.main_bottom_btn_automatic_tip))
                            .setFontSize(SizeUtils.dp2px(16), false).create();
                } else {
                    tvGetRideStatus.setText(R.string.getting_ride);
                }
            }
            // Nothing follows this block, so the return has no effect.
            return;
        }
    }

    @Override
    public void setTaxiAvailable(boolean isAvailable) {
        // Stores the server's duty state before anything reads it, so permissionForFloatWindow
        // below can start listening when permission is already granted.
        this.isAvailable = isAvailable;
        // Only an on-duty state with no permission yet triggers the permission flow.
        if (!isFloatWindow && this.isAvailable) {// 先获取权限
            permissionForFloatWindow();
        }
        NetDriverLocationService.getInstance().setIsAvailable(this.isAvailable);
        // Listening starts only with both duty and permission. Any other combination goes through
        // stopGetRide, so the screen shows resting until permission exists.
        if (this.isAvailable && isFloatWindow) {
            startGetRide();
        } else {
            stopGetRide();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(int message) {
        // Ends any pending load-more, so Paginate may ask for the next page again.
        endLoadMore();
    }

    @Override
    public void hideLoading() {


    }


    /**
     * Countdown for the peak-reward popup. The popup's dismiss listener cancels it and clears it
     * to null, which lets the next popup create a new one.
     */
    CountDownTimer cdt;

    @Override
    public void showSomeoneInService() {


        // The window attributes are captured once; the popup dims the activity to 0.7 alpha on
        // show and restores 1.0 on dismiss through this same object.
        WindowManager.LayoutParams lp = ((FragmentActivity) getActivity()).getWindow().getAttributes();
        // pop
        View mView = CustomPopupWindow.inflateView(getActivity(), R.layout.pop_someone_in_service);
        // The popup is anchored to the outermost root view, wraps its content and can be closed by
        // an outside touch.
        CustomPopupWindow popupWindow = CustomPopupWindow.builder()
                .contentView(mView)
                .customListener(contentView -> {
                    lp.alpha = 0.7f;
                    ((FragmentActivity) getActivity()).getWindow().setAttributes(lp);
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(rtvBtnStart.getRootView().getRootView())
                .build();
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;
            ((FragmentActivity) getActivity()).getWindow().setAttributes(lp);
        });
        // The confirm button only dismisses; the dismiss listener undoes the dimming.
        mView.findViewById(R.id.tv_btn_sure).setOnClickListener(view -> popupWindow.dismiss());
        popupWindow.show();
    }

    @Override
    public void addCall(Call data) {

    }

    @Override
    public void grabCall(String status) {

    }

    @Override
    public void cancelCall(String orderId) {

    }

    @Override
    public void lostCall(String status) {

    }

    /**
     * True once the presenter reports no further message pages; Paginate's hasLoadedAllItems reads
     * it.
     */
    private boolean isLoadingAll = false;// 消息是否加载完成

    @Override
    public void setIsLoadingAll(boolean isLoadingAll) {
        // Stores the flag but always turns Paginate's more-data indicator off, whatever value is
        // passed.
        this.isLoadingAll = isLoadingAll;
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void launchIntentToReward() {

        // Before setViewData has stored the driver the user is asked to wait. Skipped when
        // RewardActivity is already on top, so repeated triggers do not stack copies.
        // isNeedRefresh is set only when a launch happens.
        if (driver == null) {
            showMessage("正在加载账号信息，请稍后");
        } else if (!(AppManager.getAppManager().getTopActivity() instanceof RewardActivity)) {
            // Set before launching, so returning from the reward screen reloads the home data
            // once.
            isNeedRefresh = true;
            Intent intent = new Intent(getContext(), RewardActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("rewardSum", driver.rewardEarning);
            intent.putExtra("rewardRecommendSum", driver.recommendCount);
            launchActivity(intent);
        }
    }

    @Override
    public void launchIntentToAppoint() {
        // Opens the ride list with appointSearch set and schedules a reload for the return.
        isNeedRefresh = true;
        launchActivity(new Intent(getContext(), RideListActivity.class)
                .putExtra("appointSearch", true)
        );
    }

    @Override
    public void launchIntentToRebate(String url) {
        // Rebate links open in the in-app browser like any other web page.
        launchActivity(new Intent(getContext(), InAppWebActivity.class)
                .putExtra("url", url)
        );
    }

    @Override
    public void launchIntentToH5(String url) {
        // The url is passed as given, with no check of its form.
        launchActivity(new Intent(getContext(), InAppWebActivity.class)
                .putExtra("url", url)
        );
    }

    /**
     * Opens the profile screen with the cached account fields. Empty mobile or plate means
     * setViewData has not filled them yet, so the user gets a wait message instead.
     */
    public void launchIntentToMe() {
        // Reaching the else branch means setViewData has run, so driver is set.
        if (TextUtils.isEmpty(driverMobile) || TextUtils.isEmpty(taxiPlateNumber)) {
            showMessage("正在加载账号信息，请稍后");
        } else {
            launchActivity(new Intent(getContext(), ProfileActivity.class)
                    .putExtra("driverName", driverName)
                    .putExtra("driverMobile", driverMobile)
                    .putExtra("taxiPlateNumber", taxiPlateNumber)
                    .putExtra("rewardSum", driver.rewardEarning)
                    .putExtra("rewardRecommendSum", driver.recommendCount)
                    .putExtra("driverMark", driverMark)
                    .putExtra("driverWithdrawable", withdrawableAmount)
            );
            // Set after the launch so the home figures reload when the profile screen closes.
            isNeedRefresh = true;
        }
    }

    @Override
    public void setAdBanner(List<ResponseEntity.AdResponseEntity> ads) {
        // Collects only the media URLs for display; the full ads list is kept for the click
        // handler, and a banner position indexes the same ad in both.
        List<String> mediaList = new ArrayList<>();
        for (ResponseEntity.AdResponseEntity ad : ads) {
            mediaList.add(ad.mediaUrl);
        }
        // Image loading is left to the presenter. FIT_XY stretches each image to the holder's
        // bounds.
        bannerAd.setAdapter(new BannerImageAdapter<String>(mediaList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                mPresenter.setAdBannerImage(data, holder.imageView);
            }
        });
        // Pages turn on their own every 5000 ms.
        bannerAd.isAutoLoop(true);
        bannerAd.setLoopTime(5000);
        bannerAd.start();
        bannerAd.setOnBannerListener((data, position) -> {
            // A tap opens the ad only if it is a webredirect ad whose pointTo starts with "http";
            // any other tap is ignored.
            if (ads.get(position).category == EnumEntity.ADCategory.webredirect
                    && !TextUtils.isEmpty(ads.get(position).pointTo) && ads.get(position).pointTo.startsWith("http")) {
                launchActivity(new Intent(getContext(), InAppWebActivity.class)
                        .putExtra("url", ads.get(position).pointTo)
                );
            }
        });

    }

    @Override
    public void showMessageGroup(boolean show) {
        // INVISIBLE keeps the list's space in the layout, so hiding it does not shift the views
        // around it.
        if (show) {
            srlNews.setVisibility(View.VISIBLE);
        } else {
            srlNews.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showRewardAnimation(String amount) {
        // When playback starts, the amount fades in over 300 ms. When it ends, the group fades and
        // scales out after a 1500 ms delay, unless a tap has already hidden it.
        Animator.AnimatorListener animatorRewardListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The fade transition is registered before the visibility change so that the
                // change is animated.
                TransitionManager.beginDelayedTransition(rlRewardAnimationGroup, new Fade().setDuration(300));
                tvOrderRewardAmount.setVisibility(View.VISIBLE);
                llRewardAnimationGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A tap on the group (onViewClicked) may already have hidden it, in which case
                // there is nothing left to fade.
                if (rlRewardAnimationGroup.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(rlRewardAnimationGroup, new TransitionSet()
                            .addTransition(new Fade().setDuration(500).addTarget(rlRewardAnimationGroup))
                            .addTransition(new Scale().setDuration(300).addTarget(lavReward).addTarget(llRewardAnimationGroup).addTarget(tvOrderRewardAmount))
                            .setDuration(500).setStartDelay(1500)
                    );
                    rlRewardAnimationGroup.setVisibility(View.GONE);
                    lavReward.setVisibility(View.GONE);
                    llRewardAnimationGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
        // The amount text is set before the group becomes visible, so the label appears with the
        // right value when it fades in.
        tvOrderRewardAmount.setText(amount);
        rlRewardAnimationGroup.setVisibility(View.VISIBLE);
        lavReward.setVisibility(View.VISIBLE);
        // Listener and start are tied to the Lottie view; the transitions above are driven by its
        // start and end events.
        lavReward.addAnimatorListener(animatorRewardListener);
        lavReward.playAnimation();

    }

    @Override
    public void showRebateAnimation(String amount) {
        // Same sequence as the reward animation for the rebate group, without an inner container
        // to reveal.
        Animator.AnimatorListener animatorRebateListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                TransitionManager.beginDelayedTransition(rlRebateAnimationGroup, new Fade().setDuration(300));
                tvOrderRebateAmount.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hides the Lottie view as well, so the next call must set it visible again, as
                // the lines below do.
                if (rlRebateAnimationGroup.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(rlRebateAnimationGroup, new TransitionSet()
                            .addTransition(new Fade().setDuration(500).addTarget(rlRebateAnimationGroup))
                            .addTransition(new Scale().setDuration(300).addTarget(lavRebate).addTarget(tvOrderRebateAmount))
                            .setDuration(500).setStartDelay(1500)
                    );
                    rlRebateAnimationGroup.setVisibility(View.GONE);
                    lavRebate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
        // Labels and group are revealed before playback, in the same order as the reward
        // animation.
        tvOrderRebateAmount.setText(amount);
        rlRebateAnimationGroup.setVisibility(View.VISIBLE);
        lavRebate.setVisibility(View.VISIBLE);
        lavRebate.addAnimatorListener(animatorRebateListener);
        lavRebate.playAnimation();
    }

    @Override
    public void showRedPacketAnimation(String amount) {
        // Same fade-in and delayed fade-out sequence, applied to the red-packet group.
        Animator.AnimatorListener animatorRedPacketListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup, new Fade().setDuration(300));
                tvRedPacketAmount.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (rlRedPacketAnimationGroup.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(rlRedPacketAnimationGroup, new TransitionSet()
                            .addTransition(new Fade().setDuration(500).addTarget(rlRedPacketAnimationGroup))
                            .addTransition(new Scale().setDuration(300).addTarget(lavRedPacket).addTarget(tvRedPacketAmount))
                            .setDuration(500).setStartDelay(1500)
                    );
                    rlRedPacketAnimationGroup.setVisibility(View.GONE);
                    lavRedPacket.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
        tvRedPacketAmount.setText(amount);
        rlRedPacketAnimationGroup.setVisibility(View.VISIBLE);
        lavRedPacket.setVisibility(View.VISIBLE);
        lavRedPacket.addAnimatorListener(animatorRedPacketListener);
        lavRedPacket.playAnimation();

        // Plays a coin sound together with the red-packet animation; the other two animations are
        // silent.
        MediaPlayerUtil.playLocaleSound(getContext(), R.raw.coins, null);

    }

    @Override
    public void setTopMessage(List<TopMessage> topMessages) {
        // A null or empty list hides the banner. Otherwise only the first message is shown.
        if (topMessages != null && topMessages.size() > 0) {
            rrlTopMessage.setVisibility(View.VISIBLE);
            // The first entry is taken to be the one to show.
            tvTopMessageContent.setText(topMessages.get(0).content);

            // Maps the category to a short Chinese label, and several categories share one label.
            // A category not listed leaves the previous label in place.
            switch (topMessages.get(0).category) {
                case deduct:
                    tvTopMessageType.setText("扣款");
                    break;
                case withdraw:
                    tvTopMessageType.setText("提现");
                    break;
                case appointment:
                    tvTopMessageType.setText("预约单");
                    break;
                case peak_order_reward:
                    tvTopMessageType.setText("高峰奖励");
                    break;
                case marketing_rebate:
                    tvTopMessageType.setText("会员奖励");
                    break;
                case recommend_general_activation:
                case recommend_combine_activation:
                case recommend_combine_first_order:
                    tvTopMessageType.setText("推广奖励");
                    break;
                case online_red_packet:
                    tvTopMessageType.setText("红包奖励");
                    break;
                case ride_order:
                case simple_call_ride_order:
                case cancel_order:
                    tvTopMessageType.setText("支付");
                    break;
            }
        } else {
            rrlTopMessage.setVisibility(View.GONE);
        }

    }

    /**
     * Peak-reward popup still on screen, if any; kept so a new popup first closes the old one.
     */
    CustomPopupWindow peakRewardDetail;

    @Override
    public void showPeakRideRewardPop(TopMessagePop pop, boolean isClicked) {
        // Both a popup and a non-empty startTime are required, because startTime is also the key
        // under which the last showing time is stored.
        if(pop==null || TextUtils.isEmpty(pop.startTime)){
            return;
        }
        // Time this popup was last shown, keyed by startTime; 0 or less means never shown.
        long popInterval = MMKVUtil.getInstance("account").getLong(pop.startTime);
        long nowMillis = System.currentTimeMillis();
        // Shown when never shown before, on a tap, or when last shown before today's boundary and
        // while still inside the reminder window. nowMillis minus ((nowMillis + 28800000) mod
        // 86400000) is that boundary: if the shifted value is 3600000 past a whole day, the
        // boundary lies one hour before now. The window ends remindDay + 1 days after
        // startTimestamp, which is in seconds.
        if (popInterval <= 0 || isClicked || (popInterval < nowMillis - (nowMillis + 28800000) % 86400000
                && nowMillis < pop.startTimestamp * 1000 + (pop.remindDay + 1) * 24 * 60 * 60 * 1000
        )) {

            // The spoken prompt plays only for automatic showings, not when the driver taps the
            // banner.
            if (!isClicked) {

                // Picks the wording by comparing nowMillis modulo one day with the parsed HH:mm
                // start time: before it says starting soon, otherwise started.
                long zeroMillis = nowMillis % 86400000;
                long target = TimeUtils.string2Millis(pop.startTime, new SimpleDateFormat("HH:mm"));
                if (zeroMillis < target) {
                    BaiDuTTSUtil.speak("高峰奖励即将开始");
                } else {
                    BaiDuTTSUtil.speak("高峰奖励已开始");
                }
            }

            // Only one popup at a time; the old one is closed first, which also runs its dismiss
            // listener.
            if (peakRewardDetail != null && peakRewardDetail.isShowing()) {
                peakRewardDetail.dismiss();
            }

            // As in showSomeoneInService, the window is dimmed on show and restored on dismiss
            // through this captured attributes object.
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            View mView = CustomPopupWindow.inflateView(getActivity(), R.layout.pop_get_ride_reward_tip);
            // Full-width, focusable popup anchored to this fragment's view. The start and end
            // times below are cut to their first five characters, so both must be at least that
            // long.
            peakRewardDetail = CustomPopupWindow.builder()
                    .customListener(contentView -> {
                        lp.alpha = 0.7f;
                        getActivity().getWindow().setAttributes(lp);
                    })
                    .isWrap(false)
                    .isFocus(true)
                    .isOutsideTouch(true)
                    .contentView(mView)
                    .parentView(getView())
                    .animationStyle(R.style.Animation_Pop)
                    .build();
            ((TextView) mView.findViewById(R.id.tv_start_time)).setText(pop.startTime.substring(0, 5));
            ((TextView) mView.findViewById(R.id.tv_end_time)).setText(pop.endTime.substring(0, 5));
            // Appends each location followed by a full-width semicolon, so the list also ends with
            // one.
            for (String pointName : pop.pointName) {
                ((TextView) mView.findViewById(R.id.tv_reward_location)).append(pointName);
                ((TextView) mView.findViewById(R.id.tv_reward_location)).append("；");
            }
            ((RTextView) mView.findViewById(R.id.rtv_reward_amount)).setText("接单奖励  " + pop.amount + "元");
            ((TextView) mView.findViewById(R.id.tv_reward_rules)).setText("高峰奖励需满足的条件：\n" + pop.ruleInfo);
            // Image loading for the location map is left to the presenter.
            mPresenter.setRewardPopLocationImage(pop.imgUrl, mView.findViewById(R.id.riv_reward_location));
            mView.findViewById(R.id.rtv_btn_ok).setOnClickListener(view -> peakRewardDetail.dismiss());
            mView.findViewById(R.id.tv_close).setOnClickListener(view -> peakRewardDetail.dismiss());
            // Dismissing by any route stops the countdown and clears cdt, so the next automatic
            // popup can start a new one.
            peakRewardDetail.setOnDismissListener(() -> {
                if (cdt != null) {
                    cdt.cancel();
                    cdt = null;
                }
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            });
            // Shown at the bottom centre of the fragment's view.
            peakRewardDetail.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // Only automatic showings auto-close. A tapped popup stays until it is closed, and no
            // second timer is created while one exists.
            if (cdt == null && !isClicked) {
                // 5000 ms with 1000 ms ticks: the OK button counts down in whole seconds, then
                // onFinish closes the popup.
                cdt = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ((RTextView) mView.findViewById(R.id.rtv_btn_ok))
                                .setText("我知道了" + "(" + (millisUntilFinished / 1000) + "s)");
                    }

                    @Override
                    public void onFinish() {
                        peakRewardDetail.dismiss();
                    }
                };
                cdt.start();
            }

            // Stores this showing's time under startTime, which the check above compares with the
            // next day's boundary.
            MMKVUtil.getInstance("account").put(pop.startTime, nowMillis);
        }
    }

    @Override
    public void openRedPacket(String amount) {
        // Only plays the red-packet animation with its sound.
        showRedPacketAnimation(amount);
    }

    @Override
    public void setMenus(List<MainMenu> menus) {
        // Clears both the views and menuList, so a rebuild never duplicates items or leaves stale
        // ones in menuList.
        rllMenus.removeAllViews();
        if (menuList != null) {
            menuList.clear();
        }
        // Set when a "task" entry is built; it stops index from counting further and enables the
        // guide.
        Boolean isTaskExist = false;
        // A null or empty list falls back to three built-in entries: reward, classroom and
        // recommend.
        if (menus == null || menus.size() <= 0) {
            menus = new ArrayList<>();
            menus.add(new MainMenu("reward", "奖励"));
            menus.add(new MainMenu("study", "课堂"));
            menus.add(new MainMenu("recommend", "推荐"));
        }
        // Ends up as the task item's position in menuList. For keys reward, study, task, recommend
        // it counts 1 and 2, then isTaskExist turns true before the task's own step, leaving 2.
        int index = 0;
        Boolean isFirst = true;
        for (MainMenu menu : menus) {
            // 构建menu
            MainMenuItem item = new MainMenuItem(getContext());
            // Width 0 with weight 1 gives every item an equal share of the row.
            item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (TextUtils.equals(menu.key, "recommend")) {
                item.setContent(R.drawable.svg_recommend_icon, menu.title);
                item.setOnClickListener(view -> {
                    recommendClick();
                });
            } else if (TextUtils.equals(menu.key, "reward")) {
                item.setContent(R.drawable.svg_reward_icon, menu.title);
                item.setOnClickListener(view -> {
                    rewardClick();
                });
            } else if (TextUtils.equals(menu.key, "study")) {
                item.setContent(R.drawable.svg_study_icon, menu.title);
                item.setOnClickListener(view -> {
                    studyClick();
                });
            } else if (TextUtils.equals(menu.key, "task")) {
                item.setContent(R.drawable.svg_task_icon, menu.title);
                item.setOnClickListener(view -> {
                    taskClick();
                });
                // Stores whether the task page is finished as the opposite of the menu's red dot;
                // onResume reads it to clear the dot.
                MMKVUtil.getInstance("account").put("taskFinished", !menu.redDot);
                isTaskExist = true;
            }
            // 构建提示线,排除第一个
            if (isFirst) {
                // Dividers go before every item except the first, so n items get n minus 1
                // dividers.
                isFirst = false;
            } else {
                // Dividers are added to rllMenus only, not to menuList, so menuList indices count
                // items alone.
                ImageView iv = new ImageView(getContext());
                iv.setImageResource(R.mipmap.main_top_dash_line);
                iv.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(1), SizeUtils.dp2px(15)));
                rllMenus.addView(iv);
            }
            // 添加menu
            item.setShowTipRedPoint(menu.redDot);
            // Created lazily on the first item, so onResume must check for null.
            if (menuList == null) {
                menuList = new ArrayList<>();
            }
            menuList.add(item);
            rllMenus.addView(item);
            // An unknown key still gets an item with no content and no click handler, and it still
            // counts here.
            if (!isTaskExist) index++;
        }
        // taskGuide runs only when a task entry exists. It returns at once once the guide has been
        // shown.
        if (isTaskExist) {
            taskGuide(index);
        }
    }

    @Override
    public void setScore(String score) {
        // score must parse as a float, and driver must already be set by setViewData.
        driver.setMark(Float.parseFloat(score));
        driverMark = driver.getMark();
        tvMark.setText(LocalUtil.formatNumberForIndexScore(driver.getMark()));
    }

    @Override
    public void onRefresh() {
        // Resets the end-of-list state before asking for the first page again.
        setIsLoadingAll(false);
        mPresenter.getMessages(true);
    }

    private void recommendClick() {
        // When location is on, an explanation dialog leads to the permission request, and the
        // recommend-code screen opens only once permission is granted. When location is off, the
        // dialog leads to the system location settings.
        Timber.e("LocationUtil.isLocationEnabled(): " + LocationUtil.isLocationEnabled());
        if (LocationUtil.isLocationEnabled()) {
            // Choosing to grant runs the presenter's request for the LOCATION permission group;
            // the outcome comes back through FullCallback.
            Dialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle("定位权限使用说明")
                    .setMessage("位置授权将帮助您获取当前所在城市信息，匹配对应的活动信息")
                    .setPositiveButton("现在授权", (dialog2, which) -> {
                        // The result lands on the callback: granted opens the recommend-code
                        // screen, denied shows a second dialog.
                        mPresenter.requestPermission(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                launchActivity(new Intent(getContext(), ShowRecommendCodeActivity.class));
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                // Denial offers a shortcut to this app's settings page; the other
                                // button just closes the dialog.
                                Dialog deniedDialog = new AlertDialog.Builder(getActivity()).setTitle("定位权限")
                                        .setMessage("必须的定位权限已被拒绝,请前往设置页授权")
                                        .setPositiveButton("现在前往", (dialog, which) -> {
                                            // Sends the user to this app's details page in system
                                            // settings to grant permission there.
                                            com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
                                        })
                                        .setNegativeButton("稍后再说", (dialog, which) -> {
                                            dialog.dismiss();
                                        })
                                        .create();
                                deniedDialog.setCanceledOnTouchOutside(true);
                                deniedDialog.show();
                            }
                        }, PermissionConstants.getPermissions("LOCATION"));
                    })
                    .setNegativeButton("拒绝授权", (dialog2, which) -> {
                        dialog2.dismiss();
                    })
                    .create();
            // Every dialog here can be dismissed by an outside touch.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            // Shown when location services are off; granting the permission alone would not help
            // then.
            Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle("定位功能")
                    .setMessage("请打开定位功能，否则无法正常使用本app")
                    .setPositiveButton("现在前往", (dialog2, which) -> {
                        // Goes through launchActivity, so this settings intent also gets
                        // SINGLE_TOP as its only flag.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        launchActivity(intent);
                    })
                    .setNegativeButton("稍后再说", (dialog2, which) -> {
                        dialog2.dismiss();
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    private void rewardClick() {
        // Same route as the presenter's reward trigger, including its on-top check and the reload
        // flag.
        launchIntentToReward();
    }

    private void studyClick() {
        // Opens the fixed classroom page in the in-app browser.
        launchActivity(new Intent(getContext(), InAppWebActivity.class)
                .putExtra("url", "https://app.driver-portal.example/driver_h5/classroom")
        );
    }

    private void taskClick() {
        // Opens the fixed task-centre page; the guide highlight also calls this after removing the
        // guide.
        launchActivity(new Intent(getContext(), InAppWebActivity.class)
                .putExtra("url", "https://app.driver-portal.example/driver_h5/taskCenter")
        );
    }

    private void taskGuide(int index) {
        // 新手引导只显示一次
        if (MMKVUtil.getInstance("guide").getBoolean("guideTask")) return;

        // 创建对象
        final WaveView[] waveHole = new WaveView[1];
        // alwaysShow is true, so the library does not keep track of whether the guide was seen;
        // the "guideTask" flag stored below is what makes it show only once.
        controller = NewbieGuide.with(getActivity())
                .setLabel("task")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0x99000000)
                        .addHighLightWithOptions(menuList.get(index), new HighlightOptions.Builder()
                                .setOnClickListener(v -> {
                                    // Removes the overlay before opening the page, so the guide
                                    // does not stay over the next screen.
                                    if (controller != null) {
                                        controller.remove();
                                    }
                                    taskClick();
                                })
                                .build())
                        .setLayoutRes(R.layout.guide_task)
                        .setOnLayoutInflatedListener((view, newbieGuide) -> {
                            // 手指动画
                            ImageView fingerHole = view.findViewById(R.id.iv_finger);

                            // Kept in a one-element array so the animator listener lambdas can
                            // reach the view found at inflation time.
                            waveHole[0] = view.findViewById(R.id.wv_in_guide);
                            // Moves the finger 8dp left from its current x over 500 ms.
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fingerHole, "translationX", fingerHole.getX(), fingerHole.getX() - SizeUtils.dp2px(8));
                            objectAnimator.setDuration(500);
                            // Each end restarts the move 1100 ms later and starts the wave
                            // meanwhile. Start, cancel and repeat stop the wave, so the wave and
                            // the finger movement take turns.
                            objectAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                    waveHole[0].stopImmediately();
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // The Handler is created here on the calling thread's looper,
                                    // and the restart never stops once begun.
                                    new Handler().postDelayed(() -> {
                                        if (objectAnimator != null)
                                            objectAnimator.start();
                                    }, 1100);
                                    waveHole[0].start();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                    waveHole[0].stopImmediately();
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                    waveHole[0].stopImmediately();
                                }
                            });
                            // The wave is configured before objectAnimator.start, because the
                            // start listener stops it right away.
                            waveHole[0].setVisibility(View.VISIBLE);
                            waveHole[0].setDuration(1000);
                            waveHole[0].setSpeed(200);
                            waveHole[0].setStyle(Paint.Style.FILL);
                            waveHole[0].setColor(0x2eadff);
                            waveHole[0].setAlpha(255);
                            waveHole[0].setInterpolator(new LinearOutSlowInInterpolator());
                            objectAnimator.start();
                        }))
                .show();

        // Stored right after show, so the guide never appears again, even if it is closed without
        // a tap.
        MMKVUtil.getInstance("guide").put("guideTask", true);
    }

}
