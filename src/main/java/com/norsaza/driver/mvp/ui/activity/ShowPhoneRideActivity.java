/*
 * A phone ride the driver took: the caller and the pickup point, the caller's recorded voice clip,
 * the slider that moves the ride (to started, then ended), and the cancel with a reason. The ride
 * comes under "rideBundle"/"newRide". Its views and members are those its binding and injector
 * name.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MediaPlayerUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerShowPhoneRideComponent;
import com.norsaza.driver.mvp.contract.ShowPhoneRideContract;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.presenter.ShowPhoneRidePresenter;
import com.norsaza.driver.mvp.ui.widget.SlideLockView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import javax.inject.Inject;

/**
 * The ride object read from the intent is the screen's only ride state. setRideStatus updates its
 * state in place, setViewWithRideStatus redraws the screen from it, and the slider listener reads
 * it to choose the next state. Cancelling takes two steps: first cancelSimpleRide, then a reason
 * picked from the list. cancelId links the two steps.
 */
public class ShowPhoneRideActivity extends BaseActivity<ShowPhoneRidePresenter> implements ShowPhoneRideContract.View {
    /**
     * The adapter is cast to DefaultAdapter<CancelReason> in initData, so the component must
     * supply an adapter of that type or the cast throws.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    @BindView(R.id.slv_ride)
    SlideLockView slvRide;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.et_start)
    TextView etStart;
    @BindView(R.id.rtv_btn_cancel)
    RTextView rtvBtnCancel;
    @BindView(R.id.iv_voice_icon)
    ImageView ivVoiceIcon;
    @BindView(R.id.lav_start_voice)
    LottieAnimationView lavStartVoice;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rl_start_voice)
    RLinearLayout rlStartVoice;
    @BindView(R.id.ll_cancel_part)
    LinearLayout llCancelPart;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.ll_reason_part)
    LinearLayout llReasonPart;
    @BindView(R.id.rl_cancel_group)
    RelativeLayout rlCancelGroup;
    @BindView(R.id.tv_ride_state_tip)
    TextView tvRideStateTip;

    /**
     * Read from the intent and changed in place as the ride's state moves. It is also the object
     * PayActivity receives when the ride ends.
     */
    private Ride ride;
    /** Set once the backend has cancelled the ride; the reason chosen is saved against it. */
    private long cancelId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShowPhoneRideComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_phone_ride;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The intent must carry the bundle "rideBundle" with a Ride under "newRide"; without them
        // this line throws and the screen cannot start.
        ride = (Ride) getIntent().getBundleExtra("rideBundle").getSerializable("newRide");
        tvCustomer.setText(ride.customerMobile);
        etStart.setText(ride.originName);
        ArmsUtils.configRecyclerView(rvReason, mLayoutManager);
        // Tapping a reason saves it against cancelId. Until setCancelId stores the backend's id,
        // cancelId is still 0.
        rvReason.setAdapter(mAdapter);
        ((DefaultAdapter<CancelReason>) mAdapter).setOnItemClickListener((view, viewType, data, position) ->
                mPresenter.saveCancelReason(cancelId, data));
        // The texts are set before the slider listener exists, so the first label matches the
        // state the ride had in the intent.
        setViewWithRideStatus();
        slvRide.setLockListener(() -> {
            // A started ride moves to ended. Any other state moves to started.
            if (ride.state == EnumEntity.RideState.started) {
                mPresenter.changeRideState(ride.rideId, EnumEntity.RideState.ended);
            } else {
                mPresenter.changeRideState(ride.rideId, EnumEntity.RideState.started);
            }
        });
    }

    private void setViewWithRideStatus() {
        if (ride.state == EnumEntity.RideState.started) {
            tvRideStateTip.setText("乘客已上车");
            slvRide.setText(R.string.slide_state_arrived_end);
            // The other branch does not change this visibility, so outside the started state the
            // button keeps whatever visibility it already has.
            rtvBtnCancel.setVisibility(View.GONE);
        } else {
            tvRideStateTip.setText("前往上车点接乘客");
            slvRide.setText(R.string.slide_state_arrived_start);
        }
    }

    @Override
    public void setRideStatus(long rideId, EnumEntity.RideState status) {
        // The local copy is updated first, so both the redraw and the Ride passed to payment carry
        // the new state.
        ride.state = status;
        if (status == EnumEntity.RideState.ended) {
            Intent intent = new Intent(this, PayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("currentRide", ride);
            intent.putExtra("rideBundle", bundle);
            // An ended ride goes straight to payment under "currentRide" inside "rideBundle". This
            // screen then finishes, so the back key does not return to it.
            launchActivity(intent);
            killMyself();
        } else {
            setViewWithRideStatus();
        }
    }

    @Override
    public void setCancelId(long id) {
        // Stored before the reasons are requested, so every later tap on the list saves against
        // this cancellation.
        cancelId = id;
        // Replaces the confirm part with the reason part inside the same cancel group.
        llCancelPart.setVisibility(View.GONE);
        llReasonPart.setVisibility(View.VISIBLE);
        mPresenter.cancelReasonOption();
    }

    @Override
    public void hasRequest(boolean hasRequest) {
        // With no reasons, the list is hidden rather than shown empty.
        rvReason.setVisibility(hasRequest ? View.VISIBLE : View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void locate() {
        // Sends a location update tied to this ride's id.
        mPresenter.uploadLocate(ride.rideId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_voice:
                ivVoiceIcon.setVisibility(View.GONE);
                lavStartVoice.setVisibility(View.VISIBLE);
                lavStartVoice.playAnimation();
                tvStart.setText("正在播报语音");
                // The completion callback restores the icon and the prompt text, so the animation
                // keeps running until the clip ends.
                MediaPlayerUtil.playSound(ride.mediaUrl, mp -> {
                    lavStartVoice.pauseAnimation();
                    ivVoiceIcon.setVisibility(View.VISIBLE);
                    lavStartVoice.setVisibility(View.GONE);
                    tvStart.setText("点击播报上车点");
                });
                break;
            case R.id.ll_call_info:
            case R.id.rtv_btn_contact:
                LocalUtil.makeCall(ride.customerMobile);
                break;
            // Opening the cancel group starts at the confirm part, even if the reasons were shown
            // before.
            case R.id.rtv_btn_cancel:
                rlCancelGroup.setVisibility(View.VISIBLE);
                llCancelPart.setVisibility(View.VISIBLE);
                llReasonPart.setVisibility(View.GONE);
                break;
            case R.id.tv_btn_wait:
                rlCancelGroup.setVisibility(View.GONE);
                break;
            case R.id.tv_btn_cancel:
                // This only asks the backend to cancel; the reason step begins when setCancelId is
                // called back.
                mPresenter.cancelSimpleRide(ride.rideId);
                break;
            case R.id.rl_navi_voice:
                // Plays the same clip with no completion callback, so the voice button's animation
                // and text are left unchanged.
                MediaPlayerUtil.playSound(ride.mediaUrl, null);
                break;
            default:
                break;
        }
    }
}
