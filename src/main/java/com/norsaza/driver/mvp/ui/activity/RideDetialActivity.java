/*
 * Shows one ride's details to the driver. It reads a ride summary from the intent, fills the
 * header from it at once, then asks the presenter for the full ride, which comes back through
 * setRideDetail to fill the number, state, payment and penalty rows. Simple and phone rides use
 * amount, createdAt, number and isCancel/isFinished, while other categories use orderAmount,
 * createAt, orderNo and a RideState. The ride field stays null until that callback runs.
 * Contracted appointment rides get start and cancel actions, each confirmed in a popup that dims
 * the window while open.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerRideDetialComponent;
import com.norsaza.driver.mvp.contract.RideDetialContract;
import com.norsaza.driver.mvp.model.entity.Cancel;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.presenter.RideDetialPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.CustomPopupWindow;
import com.ruffian.library.widget.RLinearLayout;

import java.text.SimpleDateFormat;

public class RideDetialActivity extends BaseActivity<RideDetialPresenter> implements RideDetialContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_item_time)
    TextView tvOrderItemTime;
    @BindView(R.id.tv_ride_type)
    TextView tvRideType;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_change_pay_info)
    TextView tvChangePayInfo;
    @BindView(R.id.ll_make_call)
    LinearLayout llMakeCall;
    @BindView(R.id.tv_ride_number)
    TextView tvRideNumber;
    @BindView(R.id.tv_ride_punish)
    TextView tvRidePunish;
    @BindView(R.id.ll_ride_punish)
    LinearLayout llRidePunish;
    @BindView(R.id.tv_ride_paid)
    TextView tvRidePaid;
    @BindView(R.id.ll_ride_paid)
    LinearLayout llRidePaid;
    @BindView(R.id.tv_ride_pay_method)
    TextView tvRidePayMethod;
    @BindView(R.id.ll_ride_pay_method)
    LinearLayout llRidePayMethod;
    @BindView(R.id.tv_ride_state)
    TextView tvRideState;

    /**
     * Full ride from the presenter: null until setRideDetail runs, and replaced on each call.
     */
    Ride ride;
    /**
     * Summary passed in under "rideBundle"/"resetRide"; its rideId keys every presenter request
     * made from this screen.
     */
    ResponseEntity.RideListItem rideFromIntent;
    @BindView(R.id.rll_ride_detail)
    RLinearLayout rllRideDetail;
    @BindView(R.id.ll_ride_state)
    LinearLayout llRideState;
    @BindView(R.id.ll_ride_number)
    LinearLayout llRideNumber;
    @BindView(R.id.ll_appoint_option)
    LinearLayout llAppointOption;

    /**
     * Builds the Dagger component with the app component and this view, then injects it; injection
     * is what sets mPresenter, which initData uses.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRideDetialComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ride_detial;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        // Lets the status bar overlay the screen and pads the rtl_title view so the title stays
        // below it.
        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();
        // The caller must put a bundle under "rideBundle": if it is absent, getBundleExtra returns
        // null and this line throws, so only a missing "resetRide" entry reaches the killMyself
        // branch below.
        rideFromIntent = (ResponseEntity.RideListItem) getIntent().getBundleExtra("rideBundle").getSerializable("resetRide");
        if (null != rideFromIntent) {
            // This first pass treats every ride as an appointment or realtime order; the category
            // branch further down rewrites the type, time and amount for simple and phone rides.
            if (rideFromIntent.category == EnumEntity.RideCategory.appointment) {
                tvRideType.setText("预约单");
            } else {
                tvRideType.setText("实时单");
            }

            tvStart.setText(rideFromIntent.originName);
            tvEnd.setText(rideFromIntent.destinationName);
            tvOrderItemTime.setText(LocalUtil.formatDate(LocalUtil.formatTimestamp(rideFromIntent.createAt)) + " 出发");

            // An empty or zero amount hides the price and the repay link but keeps the call
            // button; for example "0.00" parses to 0.0 and takes this branch, while a non-numeric
            // string makes parseDouble throw NumberFormatException.
            if (TextUtils.isEmpty(rideFromIntent.orderAmount) || Double.parseDouble(rideFromIntent.orderAmount) == 0D) {
                tvOrderMoney.setVisibility(View.GONE);
                tvChangePayInfo.setVisibility(View.GONE);
                llMakeCall.setVisibility(View.VISIBLE);
            } else {
                tvOrderMoney.setVisibility(View.VISIBLE);
                // The amount is bold at 28dp and the currency unit 14dp; dp2px already converts,
                // which is why the isDp flag is false.
                SpanUtils.with(tvOrderMoney).append(rideFromIntent.orderAmount).setBold().setFontSize(SizeUtils.dp2px(28), false)
                        .append("元").setFontSize(SizeUtils.dp2px(14), false).create();
                // Paid rides need neither the repay link nor the call button, so both are hidden;
                // unpaid rides show both.
                if (rideFromIntent.isPaid) {
                    tvChangePayInfo.setVisibility(View.GONE);
                    llMakeCall.setVisibility(View.GONE);
                } else {
                    tvChangePayInfo.setVisibility(View.VISIBLE);
                    llMakeCall.setVisibility(View.VISIBLE);
                }
            }

            // Asks the presenter for the full ride, which is delivered to setRideDetail.
            mPresenter.getRide(rideFromIntent.rideId);
            // Simple and phone rides carry amount and createdAt rather than orderAmount and
            // createAt, so the header is redone from those fields.
            if (rideFromIntent.category == EnumEntity.RideCategory.simple || rideFromIntent.category == EnumEntity.RideCategory.phone) {
                // createdAt is formatted directly, without formatTimestamp, and with no departure
                // suffix.
                tvOrderItemTime.setText(LocalUtil.formatDate(rideFromIntent.createdAt));
                if (rideFromIntent.category == EnumEntity.RideCategory.simple) {
                    tvRideType.setText("一键叫车单");
                } else {
                    tvRideType.setText("电召单");
                }
                // Same visibility rule as above, applied to amount.
                if (TextUtils.isEmpty(rideFromIntent.amount) || Double.parseDouble(rideFromIntent.amount) == 0D) {
                    tvOrderMoney.setVisibility(View.GONE);
                    tvChangePayInfo.setVisibility(View.GONE);
                    llMakeCall.setVisibility(View.VISIBLE);
                } else {
                    tvOrderMoney.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvOrderMoney).append(rideFromIntent.amount).setBold().setFontSize(SizeUtils.dp2px(28), false)
                            .append("元").setFontSize(SizeUtils.dp2px(14), false).create();
                    if (rideFromIntent.isPaid) {
                        tvChangePayInfo.setVisibility(View.GONE);
                        llMakeCall.setVisibility(View.GONE);
                    } else {
                        tvChangePayInfo.setVisibility(View.VISIBLE);
                        llMakeCall.setVisibility(View.VISIBLE);
                    }
                }
                // Also requests this ride through the presenter's simple-ride call.
                mPresenter.getSimpleRide(rideFromIntent.rideId);
            } else {
                // Other categories format createAt directly here, which drops the departure suffix
                // set above; appointment rides get it back from startTime in setRideDetail.
                tvOrderItemTime.setText(LocalUtil.formatDate(rideFromIntent.createAt));
                if (rideFromIntent.category == EnumEntity.RideCategory.appointment) {
                    tvRideType.setText("预约单");
                } else {
                    tvRideType.setText("实时单");
                }
                if (TextUtils.isEmpty(rideFromIntent.orderAmount) || Double.parseDouble(rideFromIntent.orderAmount) == 0D) {
                    tvOrderMoney.setVisibility(View.GONE);
                    tvChangePayInfo.setVisibility(View.GONE);
                    llMakeCall.setVisibility(View.VISIBLE);
                } else {
                    tvOrderMoney.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvOrderMoney).append(rideFromIntent.orderAmount).setBold().setFontSize(SizeUtils.dp2px(28), false)
                            .append("元").setFontSize(SizeUtils.dp2px(14), false).create();
                    if (rideFromIntent.isPaid) {
                        tvChangePayInfo.setVisibility(View.GONE);
                        llMakeCall.setVisibility(View.GONE);
                    } else {
                        tvChangePayInfo.setVisibility(View.VISIBLE);
                        llMakeCall.setVisibility(View.VISIBLE);
                    }
                }

                mPresenter.getRide(rideFromIntent.rideId);
            }


            tvStart.setText(rideFromIntent.originName);
            tvEnd.setText(rideFromIntent.destinationName);
        } else {
            // With no summary there is nothing to show, so the screen closes.
            killMyself();
        }


    }

    /**
     * A null ride only clears the field and leaves the header as initData set it. Each branch
     * first resets the call button, detail card and number/punish/pay rows to a known state and
     * then reveals only what the ride's state needs, so a repeated call does not leave rows from
     * an earlier state visible.
     */
    @Override
    public void setRideDetail(Ride ride) {
        this.ride = ride;
        if (null != ride) {
            if (ride.category == EnumEntity.RideCategory.simple || ride.category == EnumEntity.RideCategory.phone) {//一键叫车订单和电召订单
                llMakeCall.setVisibility(View.VISIBLE);
                rllRideDetail.setVisibility(View.VISIBLE);
                tvRideNumber.setText(ride.number);
                llRidePunish.setVisibility(View.GONE);
                llRidePayMethod.setVisibility(View.GONE);
                llRidePaid.setVisibility(View.GONE);
                // For simple and phone rides the state comes from flags: cancelled takes
                // precedence over finished, and a ride that is neither is shown as awaiting
                // payment.
                if (ride.isCancel) {
                    llMakeCall.setVisibility(View.GONE);
                    tvRideState.setText("已取消");
                } else {
                    if (ride.isFinished) {
                        llMakeCall.setVisibility(View.GONE);
                        tvRideState.setText("已完成");
                        tvRidePaid.setText("已支付");
                        llRidePaid.setVisibility(View.VISIBLE);
                        llRidePayMethod.setVisibility(View.VISIBLE);
                        // Online payments show the recorded channel; every other finished ride is
                        // shown as paid in cash.
                        if (ride.isOnline) {
                            tvRidePayMethod.setText(LocalUtil.getStringFromPayWay(ride.paymentChannel));
                        } else {
                            tvRidePayMethod.setText(LocalUtil.getStringFromPayWay(EnumEntity.PayThrough.cash));
                        }
                    } else {
                        tvRideState.setText("待支付");
                    }
                }
            } else {
                llMakeCall.setVisibility(View.VISIBLE);
                rllRideDetail.setVisibility(View.VISIBLE);
                tvRideNumber.setText(ride.orderNo);
                llRidePunish.setVisibility(View.GONE);
                llRidePayMethod.setVisibility(View.GONE);
                llRidePaid.setVisibility(View.GONE);
                // Appointment rides show their scheduled startTime with the departure suffix in
                // place of the creation time.
                if(ride.category == EnumEntity.RideCategory.appointment){
                    tvOrderItemTime.setText(LocalUtil.formatDate(ride.startTime) + " 出发");
                }
                if (ride.state == EnumEntity.RideState.cancelled) {
                    llMakeCall.setVisibility(View.GONE);
                    tvRideState.setText("已取消");
                } else if (ride.state == EnumEntity.RideState.forcecancelled) {
                    // The label starts as the plain cancel text. Any violation other than none
                    // turns it into the at-fault label, prefixed with driver or customer when
                    // responsibility names one. For example, a violation with responsibility
                    // driver gives "司机有责", and violate none keeps "取消".
                    String rideStateStr = "取消";
                    // The repay link is hidden for every force-cancel outcome.
                    tvChangePayInfo.setVisibility(View.GONE);
                    if (null != ride.cancellation) {
                        if (ride.cancellation.violate != EnumEntity.CancelViolate.none) {
                            rideStateStr = "有责";
                            if (ride.cancellation.responsibility == EnumEntity.CancelResponse.driver) {
                                rideStateStr = "司机" + rideStateStr;
                            } else if (ride.cancellation.responsibility == EnumEntity.CancelResponse.customer) {
                                rideStateStr = "乘客" + rideStateStr;
                            }
                        }

                        tvRideState.setText(rideStateStr);

                        // Customer at fault: the fee row is shown. A done cancelOrder counts as
                        // paid, so it hides the call button and shows how the fee was paid;
                        // otherwise the fee reads as awaiting payment.
                        if (ride.cancellation.responsibility == EnumEntity.CancelResponse.customer) {
                            llRidePaid.setVisibility(View.VISIBLE);
                            if (ride.cancellation.cancelOrder.state == EnumEntity.OrderState.done) {
                                llMakeCall.setVisibility(View.GONE);
                                tvRidePaid.setText("已支付");
                                llRidePayMethod.setVisibility(View.VISIBLE);
                                tvRidePayMethod.setText(LocalUtil.getStringFromPayWay(ride.cancellation.cancelOrder.paidThrough));
                            } else {
                                tvRidePaid.setText("待支付");
                            }
                        } else if (ride.cancellation.responsibility == EnumEntity.CancelResponse.driver) {
                            // Driver at fault: no call button, and the penalty is shown with the
                            // points unit; for example, penalty 2 shows "2分".
                            llMakeCall.setVisibility(View.GONE);
                            llRidePunish.setVisibility(View.VISIBLE);
                            tvRidePunish.setText(ride.cancellation.penalty + "分");
                        }
                    } else {
                        // A force-cancelled ride with no cancellation record is shown as a plain
                        // cancellation.
                        llMakeCall.setVisibility(View.GONE);
                        tvRideState.setText("已取消");
                    }

                } else if (ride.state == EnumEntity.RideState.completed || ride.state == EnumEntity.RideState.marked) {
                    // Completed and marked rides are both shown as finished and paid; the method
                    // comes from ride.order, so order must be present in these states.
                    llMakeCall.setVisibility(View.GONE);
                    tvRideState.setText("已完成");
                    tvRidePaid.setText("已支付");
                    llRidePaid.setVisibility(View.VISIBLE);
                    llRidePayMethod.setVisibility(View.VISIBLE);
                    tvRidePayMethod.setText(LocalUtil.getStringFromPayWay(ride.order.paidThrough));
                } else {
                    // Only contracted appointment rides reveal the start and cancel options, which
                    // makes this the one place llAppointOption becomes visible; any other
                    // unfinished state is shown as awaiting payment.
                    if (ride.state == EnumEntity.RideState.contracted) {
                        tvRideState.setText("待出发");
                        if(ride.category == EnumEntity.RideCategory.appointment){
                            llAppointOption.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvRideState.setText("待支付");
                    }
                }

            }

        }

    }

    @OnClick({R.id.ll_make_call, R.id.btn_back, R.id.tv_change_pay_info,R.id.rtv_appoint_start,R.id.rtv_appoint_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_appoint_start:
                startAppointPop();
                break;
            case R.id.rtv_appoint_cancel:
                // Asks the presenter whether cancelling carries a penalty; the popup in
                // cancelJudgePop shows the result and performs the actual cancel once the driver
                // confirms.
                mPresenter.cancelJudge(rideFromIntent.rideId,ride.appointId);
                break;
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.tv_change_pay_info:
                // Hands the fetched ride, not the summary, to PayActivity under the same keys this
                // screen reads, with resetPayment set, then finishes this screen.
                Intent intent = new Intent(this, PayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("resetRide", ride);
                intent.putExtra("rideBundle", bundle);
                intent.putExtra("resetPayment", true);//重新支付向支付页面发送参数
                launchActivity(intent);
                killMyself();
                break;
            case R.id.ll_make_call:
                // Simple and phone rides dial customerMobile directly; other rides go through
                // getUserContact with the ride id and the customer's mobile number.
                if (null != ride && (ride.category == EnumEntity.RideCategory.simple || ride.category == EnumEntity.RideCategory.phone)) {
                    LocalUtil.makeCall(ride.customerMobile);
                } else if (null != ride) {
                    LocalUtil.getUserContact(this, rideFromIntent.rideId, ride.customer.mobileNumber);
                }
                break;
        }
    }

    /**
     * Confirms starting an appointment ride. The custom listener dims the window to 0.7 alpha;
     * both buttons dismiss the popup, and the dismiss listener restores alpha 1, so every way out
     * undims the window. It reads ride.startTime, so ride must already be set.
     */
    public void startAppointPop(){
        // Uses the default locale, so the weekday text from EEE follows the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日(EEE) HH:mm");
        // Both lambdas change this same attributes object and reapply it with setAttributes to dim
        // and undim the window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        View popView = CustomPopupWindow
                .inflateView(this, R.layout.pop_appoint_start);
        RideDetialActivity activity = this;
        CustomPopupWindow initPop = CustomPopupWindow
                .builder()
                .contentView(popView)
                .customListener(contentView -> {
                    params.alpha = 0.7f;
                    activity.getWindow().setAttributes(params);
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(llAppointOption.getRootView())
                .build();

        SpannableStringBuilder spannableString = new SpannableStringBuilder("请在"+ simpleDateFormat.format(ride.startTime) +"前到达上车点");
        // Colors characters from index 2, just past the two-character prefix, up to the fixed
        // index 18.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8138")),2,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvStartTime = popView.findViewById(R.id.tv_start_time);
        tvStartTime.setText(spannableString);

        View tvStart = popView.findViewById(R.id.tv_btn_start);
        tvStart.setOnClickListener(v -> {
            // Starts the appointment through the presenter, then dismisses, which triggers the
            // undim listener.
            activity.mPresenter.startAppoint(activity.rideFromIntent.rideId);
            initPop.dismiss();
        });

        View tvBack = popView.findViewById(R.id.tv_btn_wait);
        tvBack.setOnClickListener(v ->{
            initPop.dismiss();
        });

        initPop.setOnDismissListener(() -> {
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        });

        initPop.show();
    }

    @Override
    public void cancelJudgePop(Cancel cancel) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        View popView = CustomPopupWindow
                .inflateView(this, R.layout.pop_appoint_cancel_judge);
        RideDetialActivity activity = this;
        CustomPopupWindow initPop = CustomPopupWindow
                .builder()
                .contentView(popView)
                .customListener(contentView -> {
                    params.alpha = 0.7f;
                    activity.getWindow().setAttributes(params);
                })
                .isWrap(true)
                .isOutsideTouch(true)
                .parentView(llAppointOption.getRootView())
                .build();
        TextView tvCancelPunish = popView.findViewById(R.id.tv_cancel_punish);
        tvCancelPunish.setText(cancel.msg);
        TextView tvCancelTips = popView.findViewById(R.id.tv_cancel_tips);
        tvCancelTips.setText(cancel.extra);

        View tvStart = popView.findViewById(R.id.tv_btn_force_cancel);
        tvStart.setOnClickListener(v -> {
            activity.mPresenter.cancelAppoint(activity.rideFromIntent.rideId);
            initPop.dismiss();
        });

        View tvBack = popView.findViewById(R.id.tv_btn_wait);
        tvBack.setOnClickListener(v ->{
            initPop.dismiss();
        });

        initPop.setOnDismissListener(() -> {
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        });

        initPop.show();
    }
}
