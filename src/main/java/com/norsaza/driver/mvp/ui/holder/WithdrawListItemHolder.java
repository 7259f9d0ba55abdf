/*
 * Shows one Withdraw as a row with its time, amount and a coloured status text. setData keeps no
 * reference to the entry, and the row handles no clicks.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.Withdraw;
import com.jess.arms.base.BaseHolder;

import java.text.SimpleDateFormat;

public class WithdrawListItemHolder extends BaseHolder<Withdraw> {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    public WithdrawListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Withdraw data, int position) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // createdAt holds epoch milliseconds as a string. If parsing fails, NumberFormatException
        // is thrown before any view is set.
        tvTime.setText(dateFormat.format(Long.parseLong(data.createdAt)));
        // amount is shown exactly as stored, with no formatting or sign.
        tvMoney.setText(data.amount);

        switch (data.state) {
            // Init and operated withdrawals show as awaiting payment to the driver.
            case init:
            case operated:
                tvStatus.setText("等待打款");
                tvStatus.setTextColor(Color.rgb(220, 152,72));
                break;
            // Failed and rejected share the red also used in ride rows; cancelled and done share
            // the same grey.
            case failed:
                tvStatus.setText("打款失败");
                tvStatus.setTextColor(Color.rgb(177, 0, 0));
                break;
            // Every state sets its text colour, so a recycled row never keeps the colour of its
            // previous state.
            case cancelled:
                tvStatus.setText("取消");
                tvStatus.setTextColor(Color.rgb(122, 124,130));
                break;
            case done:
                tvStatus.setText("完成");
                tvStatus.setTextColor(Color.rgb(122, 124,130));
                break;
            case rejected:
                tvStatus.setText("驳回");
                tvStatus.setTextColor(Color.rgb(177, 0, 0));
                break;
            // Reached only for a state outside the listed cases, and it sets only the text.
            default:
                tvStatus.setText("未知错误");
                break;
        }
    }
}
