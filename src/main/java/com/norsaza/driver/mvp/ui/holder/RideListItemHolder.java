/*
 * Fills one ride-history row from a Ride: route names, creation time, fare and payment method, a
 * cancellation label, and a status badge that can become an action. setData picks one of three
 * layouts in order of precedence: cancellation first, then order, then neither. Each path sets
 * visibility, because rows are reused. A tap on the badge opens the dialer with the rider's
 * number, and a tap on the row opens RideInfoActivity with the ride in a bundle; both use the
 * entry stored by the last setData.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.ui.activity.RideInfoActivity;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.ruffian.library.RTextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class RideListItemHolder extends BaseHolder<Ride> {
    /**
     * Taken from itemView at construction and used to start the dialer.
     */
    private Context mContext;

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_order_item_time)
    TextView tvOrderItemTime;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.rtl_order_money)
    RelativeLayout rtlOrderMoney;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.rtv_ride_status)
    RTextView rtvRideStatus;
    @BindView(R.id.rtv_cancel_response)
    RTextView rtvCancelResponse;

    private Ride item;
    /**
     * Always two decimals and at least one integer digit, so 12.5 shows as 12.50 and 0.3 as 0.30.
     */
    private DecimalFormat priceDF = new DecimalFormat("######0.00");

    public RideListItemHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
    }

    @Override
    public void setData(Ride ride, int position) {
        item = ride;

        // A cancellation takes precedence even when the ride also has an order.
        if (ride.cancellation != null) {
            // The label is built in two parts. First comes who was responsible: the driver text
            // when responsibility is driver, the passenger text for any other value. Then comes
            // whether fault applies, where only violate none counts as no fault.
            String cancellationResponse = "";
            if (ride.cancellation.responsibility == EnumEntity.CancelResponse.driver) {
                cancellationResponse += "司机";
            } else {
                cancellationResponse += "乘客";
            }
            if(ride.cancellation.violate == EnumEntity.CancelViolate.none){
                cancellationResponse += "无责取消";
            }else{
                cancellationResponse += "有责取消";
            }

            rtvCancelResponse.setVisibility(View.VISIBLE);
            rtvCancelResponse.setText(cancellationResponse);

            if (ride.cancellation.cancelOrder != null) {
                rtlOrderMoney.setVisibility(View.VISIBLE);
                // Here the cancellation fee amount is a string. Double.parseDouble throws on empty
                // or non-numeric text.
                tvOrderMoney.setText(priceDF.format(Double.parseDouble(ride.cancellation.cancelOrder.amount)));
                // The payment method is shown only once the fee order is done. Otherwise the
                // literal string null goes to the lookup, and the text turns red.
                tvOrderPay.setText(LocalUtil.getStringFromPayWay(ride.cancellation.cancelOrder.state == EnumEntity.OrderState.done ? ride.cancellation.cancelOrder.paidThrough : "null"));
                tvOrderPay.setTextColor(ride.cancellation.cancelOrder.state == EnumEntity.OrderState.done ? Color.rgb(149, 149, 149) : Color.rgb(177, 0, 0));
            } else {
                rtlOrderMoney.setVisibility(View.GONE);
            }
            // Cancelled rides never offer the badge action. A disabled view does not fire its
            // click listener, so taps cannot reach the dialer.
            rtvRideStatus.setEnabled(false);
            rtvRideStatus.setText(LocalUtil.getStringFromStatus(ride.state.name()));
            rtvRideStatus.setTextColor(Color.rgb(149, 149, 149));
        } else if (ride.order != null) {
            rtlOrderMoney.setVisibility(View.VISIBLE);
            rtvCancelResponse.setVisibility(View.GONE);
            tvOrderMoney.setVisibility(View.VISIBLE);
            tvOrderPay.setVisibility(View.VISIBLE);

            // Here the amount is numeric and formatted directly, unlike the cancellation fee
            // string.
            tvOrderMoney.setText(priceDF.format(ride.order.amount));
            // The method actually paid through takes priority; the preset method is shown while
            // nothing has been paid.
            if(ride.order.paidThrough != null){
                tvOrderPay.setText(LocalUtil.getStringFromPayWay(ride.order.paidThrough.name()));
                tvOrderPay.setTextColor(Color.rgb(149, 149, 149));
            }else{
                tvOrderPay.setText(LocalUtil.getStringFromPayWay(ride.order.presetThrough.name()));
                tvOrderPay.setTextColor(Color.rgb(149, 149, 149));
            }

            // The badge becomes an action only for an ended ride whose order is not done and whose
            // preset method is not cash. For example, an ended ride with an unpaid order preset to
            // a non-cash method enables it, while any cash-preset ride keeps the plain status.
            if (ride.state == EnumEntity.RideState.ended && ride.order.state != EnumEntity.OrderState.done && ride.order.presetThrough != EnumEntity.PayThrough.cash) {
                rtvRideStatus.setEnabled(true);
                rtvRideStatus.setText("催收");
                rtvRideStatus.setTextColor(Color.rgb(177, 0, 0));
            } else {
                rtvRideStatus.setEnabled(false);
                rtvRideStatus.setText(LocalUtil.getStringFromStatus(ride.state.name()));
                rtvRideStatus.setTextColor(Color.rgb(149, 149, 149));
            }
        } else {
            rtlOrderMoney.setVisibility(View.GONE);
            rtvCancelResponse.setVisibility(View.GONE);
            rtvRideStatus.setEnabled(false);
            rtvRideStatus.setText(LocalUtil.getStringFromStatus(ride.state.name()));
            rtvRideStatus.setTextColor(Color.rgb(149, 149, 149));
        }
        // Route and time are set on every path, outside the branches.
        tvStart.setText(ride.originName);
        tvEnd.setText(ride.destinationName);

        // Month and day joined by literal Chinese unit characters, then 24-hour time. createdAt
        // goes straight to format.
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        tvOrderItemTime.setText(timeFormat.format(ride.createdAt));
    }

    /**
     * The method name starts with a capital letter, and the binding calls it by that exact name.
     */
    @OnClick({R.id.rtv_ride_status, R.id.ll_ride_order_item})
    public void OnViewClicked(View view) {
        switch(view.getId()){
            case R.id.rtv_ride_status:
                // ACTION_VIEW on a tel URI opens the dialer with the rider's number filled in
                // rather than placing the call.
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("tel:"+item.user.mobileNumber));
                mContext.startActivity(intent);
                break;
            case R.id.ll_ride_order_item:
                intent = new Intent(itemView.getContext(), RideInfoActivity.class);
                Bundle mBundle = new Bundle();
                // The receiving activity must read the Ride back from the rideBundle extra under
                // the key resetRide. Ride must be Serializable for this call to compile.
                mBundle.putSerializable("resetRide",item);
                intent.putExtra("rideBundle", mBundle);
                ArmsUtils.startActivity(intent);
                break;
        }
    }
}
