/*
 * Renders one Reward either as a date header row or as a reward row, depending on the view type
 * given to the constructor. A tap on an unopened red packet opens it. Every bound view is optional
 * because the two row layouts contain different subsets, and the code for each type touches only
 * the views its layout holds. Opening flips the entry's verified flag in place and posts a Message
 * carrying the position and the entry, so the host list must rebind that row to show the opened
 * state.
 */
package com.norsaza.driver.mvp.ui.holder;

import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.R;
import com.norsaza.driver.mvp.model.entity.Reward;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.integration.AppManager;

import java.text.SimpleDateFormat;

public class RewardListItemHolder extends BaseHolder<Reward> {
    /**
     * Nullable because header rows contain only the date view, while item rows contain only the
     * reward views.
     */
    @Nullable
    @BindView(R.id.tv_reward_date)
    TextView tvRewardDate;
    @Nullable
    @BindView(R.id.iv_reward_close)
    ImageView ivRewardClose;
    @Nullable
    @BindView(R.id.iv_reward_open)
    ImageView ivRewardOpen;
    @Nullable
    @BindView(R.id.tv_reward_reason)
    TextView tvRewardReason;
    @Nullable
    @BindView(R.id.tv_reward_count)
    TextView tvRewardCount;
    @Nullable
    @BindView(R.id.iv_reward_recommend)
    ImageView ivRewardRecommend;
    @Nullable
    @BindView(R.id.iv_reward_to_open)
    ImageView ivRewardToOpen;

    /**
     * Public so the host can read the bound entry and its position; setData sets both on each
     * call.
     */
    public Reward item;
    /**
     * Fixed at construction. It must match the layout inflated for itemView, otherwise setData
     * dereferences views that the lookup left null.
     */
    public int mViewType = 0;
    public int position;

    /**
     * REWARD_ITEM (0) renders amount rows and REWARD_ITEM_DATE (1) renders a date header; a
     * view-type value selects one of them.
     */
    public static final int REWARD_ITEM = 0;
    public static final int REWARD_ITEM_DATE = 1;

    public RewardListItemHolder(View itemView, int viewType) {
        super(itemView);
        mViewType = viewType;
    }

    @Override
    public void setData(Reward data, int position) {
        item = data;
        this.position = position;
        switch (mViewType) {
            case REWARD_ITEM_DATE:
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // createdAt is a string of epoch milliseconds. Long.parseLong throws
                // NumberFormatException on non-numeric text, and the result shows only year, month
                // and day.
                String rewardDate = dateFormat.format(Long.parseLong(data.createdAt));
                tvRewardDate.setText(rewardDate);
                break;
            case REWARD_ITEM:
                // Each listed type sets the visibility of all five item views explicitly, because
                // a reused row still carries the state of the entry it showed before.
                switch (data.type) {
                    case reward:
                        // The amount is concatenated as it stands, so an amount of 5 shows as +5.
                        tvRewardCount.setText("+" + data.amount);
                        tvRewardCount.setVisibility(View.VISIBLE);
                        ivRewardOpen.setVisibility(View.VISIBLE);
                        ivRewardClose.setVisibility(View.GONE);
                        ivRewardToOpen.setVisibility(View.GONE);
                        ivRewardRecommend.setVisibility(View.GONE);

                        tvRewardReason.setText("接单奖励");
                        break;
                    case rcmd:
                        tvRewardCount.setText("+" + data.amount);
                        tvRewardCount.setVisibility(View.VISIBLE);
                        ivRewardOpen.setVisibility(View.GONE);
                        ivRewardClose.setVisibility(View.GONE);
                        ivRewardToOpen.setVisibility(View.GONE);
                        ivRewardRecommend.setVisibility(View.VISIBLE);

                        tvRewardReason.setText("推广奖励");
                        break;
                    case redpack:
                        // Unverified packets hide the amount and show the closed icon plus the
                        // open button. Verified ones show the open icon and the amount, as an
                        // ordinary reward does.
                        if (!data.verified) {
                            tvRewardCount.setVisibility(View.GONE);
                            ivRewardOpen.setVisibility(View.GONE);
                            ivRewardClose.setVisibility(View.VISIBLE);
                            ivRewardToOpen.setVisibility(View.VISIBLE);
                            ivRewardRecommend.setVisibility(View.GONE);
                        } else {
                            ivRewardOpen.setVisibility(View.VISIBLE);
                            tvRewardCount.setVisibility(View.VISIBLE);
                            tvRewardCount.setText("+" + data.amount);
                            ivRewardClose.setVisibility(View.GONE);
                            ivRewardToOpen.setVisibility(View.GONE);
                            ivRewardRecommend.setVisibility(View.GONE);
                        }
                        tvRewardReason.setText("接单红包");
                        break;
                }
                break;
        }
    }

    /**
     * Optional because the open button exists only in item layouts, so header rows bind no
     * listener.
     */
    @Optional
    @OnClick(R.id.iv_reward_to_open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reward_to_open:
                // Mutates the bound entry itself, so a later setData with the same object takes
                // the verified branch. This holder does not redraw itself.
                item.verified = true;
                // tells the list page to refresh the opened red packet at this position
                Message msg = new Message();
                msg.what = EventBusTags.REWARD_OPEN_RED_PACKET;
                msg.arg1 = position;
                msg.obj = item;
                AppManager.post(msg);
                break;
        }
    }
}
