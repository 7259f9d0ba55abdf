/*
 * Renders cash-flow rows of two kinds in one list, chosen by Flow.type: date headers and income
 * entries. A header parses its day string and reformats it through LocalUtil. An entry shows the
 * time, a plus-signed amount and a fixed description, either for a one-tap ride order or for an
 * ordinary order. Entries flagged as the first or last of a group get 8dp top or bottom corners,
 * so consecutive entries read as one rounded block.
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

public class CashFlowListItemHolder extends BaseHolder<Flow> {
    /**
     * These are the values compared with Flow.type. Any type other than FLOW_ITEM_DATE is drawn as
     * an entry.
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
     * dfItem prints an entry's hour and minute, and dfDate parses a header's yyyy-MM-dd string.
     * Each holder owns its own pair.
     */
    SimpleDateFormat dfItem = new SimpleDateFormat("HH:mm");
    SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");

    public CashFlowListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Flow data, int position) {
        if (data.type == FLOW_ITEM_DATE) {
            // With an offset of 0, the result is simply the parsed day at midnight in the default
            // time zone.
            long date = TimeUtils.getMillis(data.dateDetail.date, dfDate,0,1);
            tvFlowDate.setText(LocalUtil.formatDateOnlyDay(date));
        } else {
            // Each corner is set in both branches because holders are reused. Without this, a row
            // could keep the rounding of an earlier item.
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
            tvFlowTime.setText(dfItem.format(data.date));
            tvFlowAmount.setText("+"+data.amount);
            if (data.category == EnumEntity.FlowCategory.simple_call_ride_order) {
                tvFlowInfo.setText("收到一键叫车单车费");
            } else {
                tvFlowInfo.setText("收到订单车费");
            }
        }
    }
}
