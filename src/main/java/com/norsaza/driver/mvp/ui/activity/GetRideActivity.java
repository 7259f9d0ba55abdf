/*
 * Shows one incoming ride call to the driver and runs the grab countdown for it. initData shows
 * the Call read from the launching intent, and onNewIntent hands each later Call to the presenter.
 * showCall, rideLost and rideCancel are the GetRideContract view callbacks. showCall measures the
 * driver's distance to the pickup, drops calls outside the saved grab range, announces the rest by
 * speech, and starts a 24-second timer whose first ticks keep the grab button locked. showCall and
 * rideLost share the single timer field cdt, so each cancels the previous timer before starting
 * its own.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MediaPlayerUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerGetRideComponent;
import com.norsaza.driver.di.module.GetRideModule;
import com.norsaza.driver.mvp.contract.GetRideContract;
import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.presenter.GetRidePresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * 抢单
 */
public class GetRideActivity extends BaseActivity<GetRidePresenter> implements GetRideContract.View {

    /**
     * Holds the driver-to-pickup distance of the call on screen, in the same unit as the grab
     * range it is compared with.
     */
    private double distance;
    private CountDownTimer cdt;
    /**
     * isWaiting and waitTime drive the short lock at the start of each countdown. showCall resets
     * them to true and 3, and rideLost does nothing while isWaiting is still true.
     */
    private boolean isWaiting = true;
    private int waitTime = 3; // 马上抢单等待时间

    @BindView(R.id.tv_start_distance)
    TextView tvStartDistance;
    @BindView(R.id.tv_start_distance_meter)
    TextView tvStartDistanceMeter;
    @BindView(R.id.tv_end_distance)
    TextView tvEndDistance;
    @BindView(R.id.tv_end_distance_meter)
    TextView tvEndDistanceMeter;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_time_last)
    TextView tvTimeLast;
    @BindView(R.id.tv_get_ride_tip)
    TextView tvGetRideTip;
    @BindView(R.id.rtl_get_ride)
    RelativeLayout rtlGetRide;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGetRideComponent
                .builder()
                .appComponent(appComponent)
                .getRideModule(new GetRideModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_get_ride;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showCall(getCallFromIntent(getIntent()));
    }

    /**
     * 新的呼叫交给 presenter 处理
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPresenter.handleWithNewCall(getCallFromIntent(intent));
    }

    @Override
    public void killMyself() {
        // 清空在抢订单列表
        mPresenter.clearCallList();

        // Cancelling here keeps a running countdown from reaching onFinish and calling hasNext
        // after the screen has closed.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        // 停止播放
        BaiDuTTSUtil.stop();
        finish();
    }


    @OnClick({R.id.rtl_get_ride, R.id.ll_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtl_get_ride:
                mPresenter.getRide();
                break;
            case R.id.ll_title_back:
                // The title back button does not close the screen itself but asks the presenter to
                // move on. It is the only back path, because onKeyDown swallows the hardware back
                // key.
                mPresenter.hasNext();
                break;
        }
    }

    public Call getCallFromIntent(Intent intent) {
        // getBundleExtra returns null when there is no "callBundle" extra, and the cast fails if
        // "newCall" holds another type. The intent must therefore carry a Call under those keys.
        return (Call) intent.getBundleExtra("callBundle").getSerializable("newCall");
    }


    /**
     * 显示新的呼叫
     *
     * @param call
     */
    @Override
    public void showCall(final Call call) {
        // The presenter is told which ride is on screen before the range check, so a call that is
        // then skipped has still been recorded as current.
        mPresenter.setIsShowing(true);
        mPresenter.setCurrentRideId(call.rideId);

        /** ##############  设置初始数据  ############## **/
        if (cdt != null) {
            // A previous call's timer may still be running. Cancelling it stops its ticks from
            // overwriting this call's countdown and stops its onFinish from calling hasNext.
            cdt.cancel();
            cdt = null;
        }
        // Restores the lock for every new call, including one that replaces a call still counting
        // down.
        waitTime = 3;
        isWaiting = true;

         /* 距离上车点*/
        distance = LocalUtil.getDistance(NetDriverLocationService.getInstance().getLatLng(), new LatLng(
                Double.parseDouble(call.originCoordinate.split(",")[1]),
                Double.parseDouble(call.originCoordinate.split(",")[0])
        ));
        // originCoordinate is read as "longitude,latitude": index 1 becomes the LatLng latitude
        // and index 0 the longitude. The distance is measured from the location service's current
        // position.
        SPUtils sp = SPUtils.getInstance("setting", 0);
        // The range is read from the "setting" preferences on every call and falls back to 5 when
        // "settingCallArea" was never saved.
        float callingArea = sp.getFloat("settingCallArea", 5);/* 抢单范围 */

        // Calls beyond the configured grab range (default 5) are skipped silently via hasNext.
        if (distance <= callingArea) {
            String tts = "";
            // Below 1 the value is shown in metres, e.g. 0.4567 gives Math.round(456.7) = 457.
            // Otherwise it is rounded to one decimal, e.g. 3.46 gives Math.round(34.6) / 10d = 3.5
            // kilometres.
            if (distance < 1) {
                tvStartDistance.setText(String.valueOf(Math.round(distance * 1000)));
                tvStartDistanceMeter.setText("距您(米)");
                tts += ("实时订单，距您" + Math.round(distance * 1000) + "米");
            } else {
                tvStartDistance.setText(String.valueOf(Math.round(distance * 10) / 10d));
                tvStartDistanceMeter.setText("距您(公里)");
                tts += ("实时订单，距您" + Math.round(distance * 10) / 10d + "公里");
            }
            /* 全程 */
            if (call.distance < 1) {
                // The trip length follows the same rule, e.g. a call.distance of 12.34 is shown as
                // 12.3 with the kilometre label.
                tvEndDistance.setText(String.valueOf(Math.round(call.distance * 1000)));
                tvEndDistanceMeter.setText("全程(米)");
                tts += ("全程" + Math.round(call.distance * 1000) + "米，从，" + call.origin + "出发，到，" + call.destination);
            } else {
                tvEndDistance.setText(String.valueOf(Math.round(call.distance * 10) / 10d));
                tvEndDistanceMeter.setText("全程(公里)");
                tts += ("全程" + Math.round(call.distance * 10) / 10d + "公里，从，" + call.origin + "出发，到，" + call.destination);
            }

            // 播放新订单来电
            BaiDuTTSUtil.speak(tts);
        } else {
            // Returning here skips the button setup and the timer, so nothing counts down for a
            // skipped call.
            mPresenter.hasNext();
            return;
        }
        // The button starts disabled, and the timer enables it once the lock has run out.
        rtlGetRide.setBackgroundResource(R.drawable.get_ride_btn_bg);
        rtlGetRide.setEnabled(false);

        // 抢单时间
        final int totalTime = 24000;
        // 抢单时间间隔
        final int coldDownTime = 1000;

        /* 抢单倒计时 */
        cdt = new CountDownTimer(totalTime, coldDownTime) {
            // CountDownTimer calls onTick once right after start, so with waitTime 3 the ticks
            // show 3s, 2s and 1s. On the fourth tick waitTime is 0: the button is enabled and the
            // label switches to the real seconds left, about 20.
            @Override
            public void onTick(long millisUntilFinished) {
                if (isWaiting) {
                    tvTimeLast.setText(waitTime + "s");
                    tvGetRideTip.setText("倒计时结束可抢单");

                    if (waitTime <= 0) {
                        isWaiting = false;
                        rtlGetRide.setEnabled(true);
                        rtlGetRide.setClickable(true);
                        tvTimeLast.setText((millisUntilFinished / 1000) + "s");
                        tvGetRideTip.setText("抢单");
                    }
                    // waitTime goes negative after the unlock, but isWaiting is false by then, so
                    // the value is no longer read.
                    waitTime--;
                } else {
                    tvTimeLast.setText((millisUntilFinished / 1000) + "s");
                    tvGetRideTip.setText("抢单");
                }
            }

            @Override
            public void onFinish() {
                // When the 24 seconds run out without a grab, the presenter is asked to move to
                // the next call.
                mPresenter.hasNext();
            }
        };
        cdt.start();

         /* 起始地点 */
        tvStart.setText(call.origin);
         /* 目的地点 */
        tvEnd.setText(call.destination);
    }


    /**
     * 订单已被抢
     */
    @Override
    public void rideLost() {
        // While the button is still locked, the lost notice is ignored and the grab countdown runs
        // on to its own onFinish.
        if (isWaiting) return;
        rtlGetRide.setBackgroundResource(R.drawable.bg_round_corner_button_red);
        rtlGetRide.setClickable(false);
        /** ##############  设置初始数据  ############## **/
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        // Replaces the grab timer with a 5-second notice. start() returns the timer, so cdt still
        // points at it and killMyself and onDestroy can cancel it.
        cdt = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimeLast.setText((millisUntilFinished / 1000) + "s");
                tvGetRideTip.setText("订单已被抢");
            }

            @Override
            public void onFinish() {
                mPresenter.hasNext();
            }
        }.start();
        // 播放抢单失败语音提示
        MediaPlayerUtil.playSound(this, R.raw.ride_lose, null);
    }

    @Override
    public void rideCancel() {
        // 播放乘客取消行程语音提示
        mPresenter.hasNext();
        MediaPlayerUtil.playSound(this, R.raw.ride_cancel, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops any later tick or onFinish from reaching the views or the
        // presenter after the screen is destroyed.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Consuming the back key means the driver leaves only through the title back button or
            // killMyself.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
