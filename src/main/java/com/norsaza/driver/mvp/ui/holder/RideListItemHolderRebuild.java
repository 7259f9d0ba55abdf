/*
 * Fills one row of a ride list from a RideListItem and opens the ride detail screen when the row
 * or its status text is tapped. setData splits rides into two groups by category. One-tap and
 * phone calls read amount and createdAt. Appointment and real-time rides read orderAmount and
 * createAt. In each group the amount, the paid flag and the state decide the money text, the
 * status label and colour, and whether the arrow and unpaid-call views show. The ride bound last
 * is kept in item, so a later click always sends the ride this row currently shows.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.activity.RideDetialActivity;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.ruffian.library.widget.RTextView;

import java.text.DecimalFormat;

public class RideListItemHolderRebuild extends BaseHolder<ResponseEntity.RideListItem> {
    /**
     * Set on every setData call and read by OnViewClicked; it stays null until the first bind.
     */
    private ResponseEntity.RideListItem item;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_order_item_time)
    TextView tvOrderItemTime;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_ride_status)
    TextView tvRideStatus;
    @BindView(R.id.rtv_ride_type)
    RTextView rtvRideType;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.rtv_unpaid_call)
    RTextView rtvUnpaidCall;
    private Context mContext;
    private DecimalFormat priceDF = new DecimalFormat("######0.00");

    public RideListItemHolderRebuild(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * Every branch sets the visibility of the status, arrow, unpaid-call and type views again,
     * because RecyclerView reuses holders and a row would otherwise keep the views of the ride it
     * showed before.
     */
    @Override
    public void setData(ResponseEntity.RideListItem data, int position) {
        this.item = data;
        // One-tap and phone calls always show the type label; the nested check only picks its
        // text.
        if (data.category == EnumEntity.RideCategory.simple||data.category==EnumEntity.RideCategory.phone) {  //一键叫车/电叫单
            if(data.category==EnumEntity.RideCategory.simple) {
                rtvRideType.setText("一键叫车");
            }else{
                rtvRideType.setText("电叫单");
            }
            rtvRideType.setVisibility(View.VISIBLE);
            tvOrderItemTime.setText(LocalUtil.formatDate(data.createdAt));
            tvRideStatus.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.GONE);
            rtvUnpaidCall.setVisibility(View.GONE);
            // An amount that parses to zero, such as "0.00", counts as no fee and falls to the
            // else branch. Text that is not a number makes Double.parseDouble throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(data.amount) && !(Double.parseDouble(data.amount) == 0)) {  //列表显示行程总费用
                tvOrderMoney.setVisibility(View.VISIBLE);
                // Builds one spanned string: the amount in bold at 22dp, then a 14dp suffix. The
                // false flag means the sizes are pixels, hence dp2px. Paid online through alipay
                // with "12.50" gives "12.50元 · 支付宝". Paid offline gives "12.50元 · 现金". Unpaid adds
                // no suffix, so only the number shows.
                SpanUtils.with(tvOrderMoney)
                        .append(data.amount).setBold()
                        .setFontSize(SizeUtils.dp2px(22), false)
                        .append(data.isPaid ? ("元 " + (data.isOnline ? getPayMethodString(data.paymentChannel) : "· 现金")) : "")
                        .setFontSize(SizeUtils.dp2px(14), false)
                        .create();
                // An unpaid fee hides the status text and shows the arrow and unpaid-call views
                // instead.
                if (!data.isPaid) {//未支付
                    tvRideStatus.setVisibility(View.GONE);
                    ivNext.setVisibility(View.VISIBLE);
                    rtvUnpaidCall.setVisibility(View.VISIBLE);
                } else {//已支付
                    tvRideStatus.setEnabled(false);
                    // true makes an ended ride read "已支付" rather than "待付款".
                    tvRideStatus.setText(getRideStateString(data.state, true));
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_completed));
                }
            } else {
                // With no fee the status text stays visible and shows either the cancelled label
                // or the current state.
                tvOrderMoney.setVisibility(View.GONE);
                tvRideStatus.setEnabled(false);
                if (data.state == EnumEntity.RideState.cancelled || data.state == EnumEntity.RideState.forcecancelled) {  //已经取消
                    tvRideStatus.setText("已取消");
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_canceled));
                } else {
                    tvOrderMoney.setVisibility(View.GONE);
                    tvRideStatus.setEnabled(false);
                    if (data.state == EnumEntity.RideState.cancelled || data.state == EnumEntity.RideState.forcecancelled) {  //已经取消
                        tvRideStatus.setText("已取消");
                        tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_canceled));
                    } else {
                        tvRideStatus.setText(getRideStateString(data.state, true));  //正在进行时显示行程状态
                        tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_uncompleted));
                    }
                }
            }
        } else {  //预约/实时
            // This group reads createAt, not the createdAt field used above.
            tvOrderItemTime.setText(LocalUtil.formatDate(data.createAt));
            if (data.category == EnumEntity.RideCategory.appointment) {
                rtvRideType.setText("预约单");
            } else {
                rtvRideType.setText("实时单");
            }
            // Hidden by default; it is shown again only for an unpaid fee.
            rtvRideType.setVisibility(View.GONE);
            tvRideStatus.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.GONE);
            rtvUnpaidCall.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.orderAmount) && !(Double.parseDouble(data.orderAmount) == 0)) {  //列表显示订单费用
                tvOrderMoney.setVisibility(View.VISIBLE);
                // Here the suffix is never empty: unpaid gives "元", and paid gives "元 " plus the
                // channel label. The foreground colour applies only to that suffix span.
                SpanUtils.with(tvOrderMoney)
                        .append(data.orderAmount).setBold().setFontSize(SizeUtils.dp2px(22), false)
                        .append(data.isPaid ? ("元 " + getPayMethodString(data.paymentChannel)) : "元")
                        .setFontSize(SizeUtils.dp2px(14), false)
                        .setForegroundColor(ContextCompat.getColor(Utils.getApp(),R.color.ride_item_pay_method))
                        .create();
                if (!data.isPaid) {
                    tvRideStatus.setVisibility(View.GONE);
                    ivNext.setVisibility(View.VISIBLE);
                    rtvUnpaidCall.setVisibility(View.VISIBLE);
                    rtvRideType.setVisibility(View.VISIBLE);
                } else {
                    tvRideStatus.setEnabled(false);
                    // false makes an ended ride read "待付款".
                    tvRideStatus.setText(getRideStateString(data.state, false));
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_completed));
                }
            } else {
                tvOrderMoney.setVisibility(View.GONE);
                tvRideStatus.setEnabled(false);
                if (data.state == EnumEntity.RideState.cancelled || data.state == EnumEntity.RideState.forcecancelled) {  //已经取消
                    tvRideStatus.setText("已取消");
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_canceled));
                } else {
                    tvRideStatus.setText(getRideStateString(data.state, false));
                    tvRideStatus.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ride_item_state_uncompleted));
                }
            }
        }

        // Falls back to the call-time names when the origin or destination name is empty.
        tvStart.setText(TextUtils.isEmpty(data.originName) ? data.callOriginName : data.originName);
        tvEnd.setText(TextUtils.isEmpty(data.destinationName) ? data.callDestinationName : data.destinationName);
    }

    /**
     * Maps a payment channel to a label that starts with "· ". Several channels share one label.
     * Any channel not listed returns "", so a paid amount then ends in "元 ". A null channel throws
     * NullPointerException, because a switch on a null enum does. It is called only for paid
     * rides.
     */
    private String getPayMethodString(EnumEntity.PayThrough payThrough) {
        switch (payThrough) {
            case cash:
                return "· 现金";
            case alipay:
                return "· 支付宝";
            case wechat:
            case wxapp:
            case jybwxapp:
                return "· 微信";
            case saving:
            case wallet:
                return "· 余额";
            case unionpay:
                return "· 云闪付";
            case recharge:
                return "· 余额";
            case wxpay:
            case wx_pay:
                return "· 微信";
            default:
                return "";
        }
    }


    /**
     * States not listed keep the starting "已支付". isOnline matters only for ended. A null state
     * throws NullPointerException.
     */
    private String getRideStateString(EnumEntity.RideState state, boolean isOnline) {
        String notify = "已支付";
        switch (state) {
            case contracted:
                notify = "待出发";
                break;
            case pickuping:
                notify = "出发接乘客";
                break;
            case inarea:
                notify = "到达上车点";
                break;
            case started:
                notify = "已上车";
                break;
            case ended:
                notify = isOnline ? "已支付" : "待付款";
                break;
            case marked:
                notify = "已评价";
                break;
            case cancelled:
            case forcecancelled:
                notify = "已取消";
                break;
        }
        return notify;
    }

    /**
     * Both ids open the detail activity. The ride goes in a Bundle under "resetRide", and that
     * Bundle goes in the intent under "rideBundle"; the receiving screen must read both keys.
     */
    @OnClick({R.id.ll_ride_order_item, R.id.tv_ride_status})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ride_order_item:
            case R.id.tv_ride_status:
                Intent intent = new Intent(itemView.getContext(), RideDetialActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("resetRide", item);
                intent.putExtra("rideBundle", bundle);
                ArmsUtils.startActivity(intent);
                break;
        }
    }
}
