/*
 * Renders wallet flow rows, each either a date header or a single income or expense entry. For an
 * entry, inOut picks the sign and the group of texts, and category then picks a fixed description,
 * while the time comes from createdAt. Entries at the edge of a group get 8dp rounded top or
 * bottom corners. All view fields are optional lookups, and each branch uses only part of them.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Flow;
import com.jess.arms.base.BaseHolder;
import com.ruffian.library.widget.RLinearLayout;

import java.text.SimpleDateFormat;

public class FlowListItemHolder extends BaseHolder<Flow> {
    /**
     * FLOW_ITEM_DATE marks a header. Every other type, FLOW_ITEM included, is drawn as an entry.
     */
    public final static int FLOW_ITEM = 0;
    public final static int FLOW_ITEM_DATE = 1;

    @BindView(R.id.tv_flow_time)
    @Nullable
    TextView tvFlowTime;
    @BindView(R.id.tv_flow_info)
    @Nullable
    TextView tvFlowInfo;
    @BindView(R.id.tv_flow_amount)
    @Nullable
    TextView tvFlowAmount;
    @BindView(R.id.tv_flow_date)
    @Nullable
    TextView tvFlowDate;
    @BindView(R.id.rll_flow_item)
    @Nullable
    RLinearLayout rllFlowItem;

    /**
     * dfItem formats an entry's createdAt as hour and minute, and dfDate parses a header's
     * yyyy-MM-dd string. Both belong to this holder alone.
     */
    SimpleDateFormat dfItem = new SimpleDateFormat("HH:mm");
    SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");

    public FlowListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Flow data, int position) {
        if (data.type == FLOW_ITEM_DATE) {
            // With a zero offset, TimeUtils returns the parsed day at midnight in the default time
            // zone, which LocalUtil turns into the header label.
            long date = TimeUtils.getMillis(data.dateDetail.date, dfDate,0,1);
            tvFlowDate.setText(LocalUtil.formatDateOnlyDay(date));
        } else {
            // Each corner is set in both branches because holders are recycled. Otherwise a row
            // first drawn as a group top would keep its rounding.
            if (data.isTop) {
                rllFlowItem.getHelper().setCornerRadiusTopLeft(SizeUtils.dp2px(8));
                rllFlowItem.getHelper().setCornerRadiusTopRight(SizeUtils.dp2px(8));
            } else {
                rllFlowItem.getHelper().setCornerRadiusTopLeft(-1);
                rllFlowItem.getHelper().setCornerRadiusTopRight(-1);
            }
            if (data.isBottom) {
                rllFlowItem.getHelper().setCornerRadiusBottomLeft(SizeUtils.dp2px(8));
                rllFlowItem.getHelper().setCornerRadiusBottomRight(SizeUtils.dp2px(8));
            } else {
                rllFlowItem.getHelper().setCornerRadiusBottomLeft(-1);
                rllFlowItem.getHelper().setCornerRadiusBottomRight(-1);
            }
            // Any inOut value other than income is drawn as an outgoing entry with a minus sign.
            if (data.inOut == EnumEntity.FlowInOut.income) {
                tvFlowTime.setText(dfItem.format(data.createdAt));
                tvFlowAmount.setText("+" + data.amount);
                // order shows the order-fare text and customer_fine shows the cancellation-fee
                // text.
                if (data.category == EnumEntity.FlowCategory.order || data.category == EnumEntity.FlowCategory.customer_fine) {
                    tvFlowInfo.setText(data.category == EnumEntity.FlowCategory.order ? "收到订单车费":"收到取消费");
                } else if (data.category == EnumEntity.FlowCategory.promotion) {
                    tvFlowInfo.setText("收到推广奖励");
                } else if (data.category == EnumEntity.FlowCategory.promotion_first_order) {
                    tvFlowInfo.setText("收到首单奖励");
                }else if (data.category == EnumEntity.FlowCategory.online_order_reward) {
                    tvFlowInfo.setText("收到高峰接单奖励");
                } else if (data.category == EnumEntity.FlowCategory.h5_order) {
                    // h5_order gets the same scan-payment fare text as scan_ride_order below.
                    tvFlowInfo.setText("收到扫码车费");
                } else if (data.category == EnumEntity.FlowCategory.redpack) {
                    tvFlowInfo.setText("收到红包奖励");
                } else if (data.category == EnumEntity.FlowCategory.rebate) {
                    tvFlowInfo.setText("推广消费返利");
                } else if (data.category == EnumEntity.FlowCategory.scan_ride_order) {
                    tvFlowInfo.setText("收到扫码车费");
                } else {
                    tvFlowInfo.setText("");
                }
            } else {
                tvFlowTime.setText(dfItem.format(data.createdAt));
                // The amount is appended as it is behind the sign, so an amount of 12.5 shows as
                // -12.5.
                tvFlowAmount.setText("-"+data.amount);
                // withdraw shows a withdrawal text and admin_deduction a platform-deduction text.
                // Other outgoing categories set no description.
                if (data.category == EnumEntity.FlowCategory.withdraw) {
                    tvFlowInfo.setText("提现");
                } else if (data.category == EnumEntity.FlowCategory.admin_deduction) {
                    tvFlowInfo.setText("平台扣款");
                } else {
                    tvFlowInfo.setText("");
                }
            }

        }
    }
}
