/*
 * Shows one CancelReason's text in a list row. The bound choose ImageView is not changed by
 * setData.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import com.jess.arms.base.BaseHolder;

public class CancelReasonListItemHolder extends BaseHolder<CancelReason> {

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.iv_reason_choose)
    ImageView ivReasonChoose;


    public CancelReasonListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CancelReason data, int position) {
        tvReason.setText(data.reason);
    }
}
