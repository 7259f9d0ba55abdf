/*
 * Runs the driver's home screen, which shows the driver's figures and a paged, pull-to-refresh
 * message list and switches ride taking on and off. The injected MainPresenter drives it: initData
 * wires the RecyclerView and Paginate and then calls mPresenter.init(), and the presenter calls
 * back into the View methods here. Paginate and the swipe layout ask the presenter for more or
 * fresh messages, and isLoadingMore and isLoadingAll are the flags they share. Turning ride taking
 * on or off sets isAvailable, tells the location service, swaps the buttons and wave animation,
 * subscribes or unsubscribes the taxi's MQTT topic and replaces one ongoing notification.
 * isNeedRefresh marks a trip to another screen whose return should reload ride and driver data in
 * onResume.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerMainComponent;
import com.norsaza.driver.di.module.MainModule;
import com.norsaza.driver.mvp.contract.MainContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.presenter.MainPresenter;
import com.norsaza.driver.mvp.ui.widget.WaveView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.paginate.Paginate;
import com.ruffian.library.RTextView;

import javax.inject.Inject;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.rl_news)
  RecyclerView rlNews;
  @BindView(R.id.srl_news)
  SwipeRefreshLayout srlNews;
  @BindView(R.id.ll_home_me_icon)
  LinearLayout llHomeMeIcon;
  @BindView(R.id.ll_setting_icon)
  LinearLayout llSettingIcon;
  @BindView(R.id.rlt_invite)
  RelativeLayout rltInvite;
  @BindView(R.id.rlt_reward)
  RelativeLayout rltReward;
  @BindView(R.id.rlt_pay)
  RelativeLayout rltPay;
  @BindView(R.id.tv_mark)
  TextView tvMark;
  @BindView(R.id.tv_ride_count)
  TextView tvRideCount;
  @BindView(R.id.tv_cash_earning)
  TextView tvCashEarning;
  @BindView(R.id.tv_online_earning)
  TextView tvOnlineEarning;
  @BindView(R.id.rtv_btn_start)
  RTextView rtvBtnStart;
  @BindView(R.id.rtv_btn_stop)
  RTextView rtvBtnStop;
  @BindView(R.id.tv_get_ride_status)
  TextView tvGetRideStatus;
  @BindView(R.id.wv_waving)
  WaveView wvWaving;
  @BindView(R.id.rtl_start_or_stop)
  RelativeLayout rtlStartOrStop;

  /**
   * Filled in by the Dagger component built in setupActivityComponent, and used by initData.
   * Injection must happen before initData runs.
   */
  @Inject
  RecyclerView.LayoutManager mLayoutManager;
  @Inject
  RecyclerView.Adapter mAdapter;

  private Paginate mPaginate;
  private boolean isLoadingMore;
  private String driverName;
  private String driverMobile;
  private double withdrawableAmount;
  /**
   * True while the driver is taking rides. It changes what the back key does in onKeyDown.
   */
  private boolean isWaitingCall = false;
  /**
   * Time in milliseconds of the last back press that showed the exit toast. 0 means none yet.
   */
  private long mExitTime = 0;
  private ResponseEntity.DriverResponseEntity driver;
  private boolean isAvailable = false;
  /**
   * Set when leaving for the me, reward or pay entries, and cleared after onResume reloads the
   * current ride and driver info once.
   */
  private boolean isNeedRefresh = false;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerMainComponent.builder()
        .appComponent(appComponent)
        .mainModule(new MainModule(this))
        .build()
        .inject(this);
  }


  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_main;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initRecyclerView();
    // The adapter is set before initPaginate because Paginate wraps the adapter already attached
    // to rlNews.
    rlNews.setAdapter(mAdapter);
    initPaginate();
    mPresenter.init();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Availability is fetched on every resume, so the start/stop state follows the server even
    // when nothing else is reloaded.
    mPresenter.getTaxiAvailable();

    if (isNeedRefresh) {
        mPresenter.getCurrentRide(true);
        mPresenter.getDriverInfo();
        isNeedRefresh = false;
    }
  }

  @Override
  public void showLoading(int msg) {
    mDialog.setContent(msg);
    mDialog.show();
    // Showing the loading dialog also clears isLoadingMore, so Paginate's isLoading callback stops
    // blocking further loads.
    endLoadMore();
  }

  @Override
  public void setRefreshing(boolean isRefreshing) {
    srlNews.setRefreshing(isRefreshing);
  }

  @Override
  public void killMyself() {
    finish();
  }

  private void initRecyclerView() {
    srlNews.setOnRefreshListener(this);
    ArmsUtils.configRecyclerView(rlNews, mLayoutManager);
  }

  private void initPaginate() {
    // The guard makes the call idempotent, so rlNews never gets a second Paginate.
    if (mPaginate == null) {
      Paginate.Callbacks callbacks = new Paginate.Callbacks() {
        @Override
        public void onLoadMore() {
          mPresenter.getMessages(false);
        }

        @Override
        public boolean isLoading() {
          return isLoadingMore;
        }

        @Override
        public boolean hasLoadedAllItems() {
          return isLoadingAll;
        }
      };
      // A trigger threshold of 0 gives no lead, so onLoadMore fires only when the list reaches its
      // last item. That call asks for the next page with getMessages(false).
      mPaginate = Paginate.with(rlNews, callbacks)
          .setLoadingTriggerThreshold(0)
          .build();
      // isLoadingAll starts false, so paging begins enabled.
      mPaginate.setHasMoreDataToLoad(!isLoadingAll);
    }
  }

  @Override
  public void onRefresh() {
    // The end-of-list flag is cleared before the reload, so paging can resume after a refresh.
    setIsLoadingAll(false);
    mPresenter.getMessages(true);
  }

  @Override
  public Activity getActivity() {
    return this;
  }


  /**
   * True once the presenter reports that every message is loaded. Paginate reads it through
   * hasLoadedAllItems.
   */
  private boolean isLoadingAll = false;

  @Override
  public void setIsLoadingAll(boolean isLoadingAll) {
      this.isLoadingAll = isLoadingAll;
      // mPaginate must already exist, so this must not be called before initData has run
      // initPaginate.
      mPaginate.setHasMoreDataToLoad(!isLoadingAll);
  }

  @Override
  public void launchIntentToReward() {
      // driver is only set by setViewData; before driver info arrives there are no figures to pass.
      if (driver == null) return;
      // The flag is set only after the null check, so an early tap that does nothing causes no
      // reload on return.
      isNeedRefresh = true;
      Intent intent = new Intent(this, RewardActivity.class);
      intent.putExtra("rewardSum", driver.rewardEarning);
      intent.putExtra("rewardRecommendSum", driver.recommendCount);
      launchActivity(intent);
  }

  @OnClick({R.id.ll_home_me_icon, R.id.ll_setting_icon, R.id.rlt_invite, R.id.rlt_reward, R.id.rlt_pay, R.id.rtv_btn_start, R.id.rtv_btn_stop})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_home_me_icon:
        // The Me screen gets the cached name, mobile number and withdrawableAmount. All three stay
        // null or 0 until setViewData has run.
        launchActivity(new Intent(this, MeActivity.class)
            .putExtra("driverName", driverName)
            .putExtra("driverMobile", driverMobile)
            .putExtra("driverWithdrawable", withdrawableAmount)
        );
        isNeedRefresh = true;
        break;
      case R.id.ll_setting_icon:
        launchActivity(new Intent(this, SettingActivity.class));
        break;
      case R.id.rlt_invite:
        launchActivity(new Intent(this, ShowCodeActivity.class)
                .putExtra("driverName", driverName));
        break;
      case R.id.rlt_reward:
        launchIntentToReward();
        break;

      case R.id.rlt_pay:
        // This entry only shows a message, yet it still marks a refresh for the next onResume.
        showMessage("新功能开发中,敬请期待");
        isNeedRefresh = true;
        break;
      case R.id.rtv_btn_start:
        // The start and stop buttons only hand the request to the presenter; the view itself
        // toggles nothing here.
        mPresenter.startGetRide();
        break;
      case R.id.rtv_btn_stop:
        mPresenter.stopGetRide();
        break;
    }
  }

  @Override
  public void startLoadMore() {
    // Read by Paginate's isLoading callback. While this is true, scrolling to the end does not
    // request another page.
    isLoadingMore = true;
  }

  @Override
  public void endLoadMore() {
    isLoadingMore = false;
  }

  @Override
  public void startGetRide() {
    isAvailable = true;
    // Passes isAvailable (true here) straight through to setIsAvailable.
    NetDriverLocationService.getInstance().setIsAvailable(isAvailable);
    // Once taking rides, the start button is hidden and the stop button and wave animation are
    // shown.
    rtvBtnStart.setVisibility(View.GONE);
    rtvBtnStop.setVisibility(View.VISIBLE);
    wvWaving.setVisibility(View.VISIBLE);
    wvWaving.setDuration(5000);
    wvWaving.setSpeed(1000);
    wvWaving.setStyle(Paint.Style.FILL);
    wvWaving.setColor(Color.rgb(0, 71, 131));
    wvWaving.setInterpolator(new LinearOutSlowInInterpolator());
    wvWaving.start();
    isWaitingCall = true;
    tvGetRideStatus.setText(R.string.getting_ride);
    rtlStartOrStop.setBackgroundColor(Color.rgb(48, 52, 77));
    // The topic is built from the taxiId saved in the "account" preferences. stopGetRide
    // unsubscribes the same id, so the two calls must see the same stored value.
    MqttClientUtil.subcribeTopic(MqttClientUtil.TAXI(SPUtils.getInstance("account", 0).getInt("taxiId")));

    NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    androidx.core.app.NotificationCompat.Builder mBuilder =
            new androidx.core.app.NotificationCompat.Builder(this, "norsaza_locale")
                    .setSmallIcon(R.drawable.svg_logo)
                    .setContentTitle("叫了个车")
                    .setContentText("听单中...");
    Notification notification = mBuilder.build();
    // Ongoing plus no-clear keeps the driver from swiping the status notification away.
    notification.flags = Notification.FLAG_ONGOING_EVENT |
            Notification.FLAG_NO_CLEAR;
    // Start and stop post under the same id, so each call replaces the previous notification
    // instead of adding a second one.
    int mNotificationId = 9053264;
    mNotificationManager.notify(mNotificationId, notification);
  }

  @Override
  public void stopGetRide() {
    isAvailable = false;
    NetDriverLocationService.getInstance().setIsAvailable(isAvailable);
    // The wave is stopped at once rather than left to finish its current cycle.
    wvWaving.stopImmediately();
    wvWaving.setVisibility(View.GONE);
    rtvBtnStop.setVisibility(View.GONE);
    rtvBtnStart.setVisibility(View.VISIBLE);
    isWaitingCall = false;
    tvGetRideStatus.setText(R.string.start_get_ride);
    rtlStartOrStop.setBackgroundColor(Color.WHITE);
    // This must produce the same topic string that startGetRide subscribed, or the subscription
    // stays.
    MqttClientUtil.unSubcribeTopic(MqttClientUtil.TAXI(SPUtils.getInstance("account", 0).getInt("taxiId")));

    NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    androidx.core.app.NotificationCompat.Builder mBuilder =
            new androidx.core.app.NotificationCompat.Builder(this, "norsaza_locale")
                    .setSmallIcon(R.drawable.svg_logo)
                    .setContentTitle("叫了个车")
                    .setContentText("未出车");
    Notification notification = mBuilder.build();
    notification.flags = Notification.FLAG_ONGOING_EVENT |
            Notification.FLAG_NO_CLEAR;
    int mNotificationId = 9053264;
    mNotificationManager.notify(mNotificationId, notification);
  }

    @Override
    public void showSomeoneInService() {
        // The listener dims the window to alpha 0.7, and the dismiss listener restores it to 1
        // through this same LayoutParams object. Whether the popup closes by an outside touch or
        // by the confirm button, the dimming is undone.
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        View view = CustomPopupWindow.inflateView(MainActivity.this, R.layout.pop_someone_in_service);
        CustomPopupWindow mCustomPopWindow = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(v -> {
                    mLayoutParams.alpha = 0.7f;
                    getWindow().setAttributes(mLayoutParams);
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(rtvBtnStart.getRootView().getRootView())
                .build();
        mCustomPopWindow.setOnDismissListener(() -> {
            mLayoutParams.alpha = 1f;
            getWindow().setAttributes(mLayoutParams);
        });
        view.findViewById(R.id.tv_btn_sure).setOnClickListener(v -> {
            mCustomPopWindow.dismiss();
        });
        mCustomPopWindow.show();
    }


    @Override
  public void setViewData(ResponseEntity.DriverResponseEntity driver) {
    this.driver = driver;
    driverName = driver.name;
    driverMobile = driver.mobileNumber;
    // Adds online ride earnings, rewards and forced-cancel compensation and subtracts what was
    // already withdrawn. For example 100 + 20 - 50 + 5 gives 75. driver must not be null, since
    // the field reads above would throw.
    withdrawableAmount = driver.totalRideOnlineEarning + driver.rewardEarning - driver.withdrawAmount
        + driver.forceCancelCompensate;
    tvMark.setText(String.valueOf(driver.mark));
    tvRideCount.setText(LocalUtil.formatNumber(driver.rideCount));
    // Cash earnings are all ride earnings minus the online part, so 300 total and 100 online shows
    // 200. The online label shows withdrawableAmount rather than the raw online figure.
    tvCashEarning.setText(LocalUtil.formatNumber(driver.totalRideEarning - driver.totalRideOnlineEarning));
    tvOnlineEarning.setText(LocalUtil.formatNumber(withdrawableAmount));
  }

  @Override
  public void setTaxiAvailable(boolean isAvailable) {
    this.isAvailable = isAvailable;
    NetDriverLocationService.getInstance().setIsAvailable(this.isAvailable);
    if (this.isAvailable) {
      startGetRide();
    } else {
      stopGetRide();
    }
  }

  /**
   * The newer home's duty state (IndexFragment): while waiting for calls, back sends the app home.
   */
  public void setIsWaitingCall(boolean isWaitingCall) {
    this.isWaitingCall = isWaitingCall;
  }

  /**
   * Page 0 is this screen's own home: the fragments attached over it are hidden.
   */
  public void setCurrentPage(int page) {
    // Any other page number does nothing.
    if (page == 0) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        // Every fragment in the support manager is hidden in one commit, which leaves this
        // activity's own layout in view.
        transaction.hide(fragment);
      }
      transaction.commit();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
      // While waiting for calls, back sends the app to the launcher and leaves this activity
      // alive.
      if (isWaitingCall) {
        // 等待叫车时home键返回
        ActivityUtils.startHomeActivity();
      } else if (System.currentTimeMillis() - mExitTime < 2000) {
        LocalUtil.exitApp();
      } else {
        mExitTime = System.currentTimeMillis();
        ToastUtils.showShort(R.string.key_back_to_close);
      }
      // The back key is always consumed, so the default finish of the activity never happens here.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
