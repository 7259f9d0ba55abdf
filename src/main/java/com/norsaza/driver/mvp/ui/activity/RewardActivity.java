/*
 * Shows reward totals and a paged reward list. The totals come from the launching intent, and the
 * presenter fills the list and drives pull-to-refresh and the end-of-list loading row. The
 * presenter sets isLoadingMore and isLoadingAll through the view callbacks, and the Paginate
 * callbacks read them back to decide whether another page may be requested. Opening a red packet
 * shows its amount in a dialog and adds it to the displayed total.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerRewardComponent;
import com.norsaza.driver.di.module.RewardModule;
import com.norsaza.driver.mvp.contract.RewardContract;
import com.norsaza.driver.mvp.presenter.RewardPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.paginate.Paginate;

import java.math.BigDecimal;

import javax.inject.Inject;

public class RewardActivity extends BaseActivity<RewardPresenter> implements RewardContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reward_sum)
    TextView tvRewardSum;
    @BindView(R.id.tv_recommend_sum)
    TextView tvRecommendSum;
    @BindView(R.id.rl_reward)
    RecyclerView rlReward;
    @BindView(R.id.srl_reward)
    SwipeRefreshLayout srlReward;
    @BindView(R.id.tv_no_rewards)
    TextView tvNoRewards;
    /**
     * Both are injected before initData, which hands them to the RecyclerView.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    private Paginate mPaginate;

    /**
     * Running total that openRedPacket adds to; it is 0 when the intent carries no "rewardSum"
     * extra.
     */
    private double rewardSum;
    private int recommendCount;

    private boolean isLoadingMore;
    /**
     * True once the presenter reports that no pages remain; Paginate then stops calling
     * onLoadMore.
     */
    private boolean isLoadingAll = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRewardComponent
                .builder()
                .appComponent(appComponent)
                .rewardModule(new RewardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reward;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rewardSum = getIntent().getDoubleExtra("rewardSum", 0d);
        recommendCount = getIntent().getIntExtra("rewardRecommendSum", 0);
        tvTitle.setText(R.string.activity_reward);
        tvRewardSum.setText(String.valueOf(rewardSum));
        tvRecommendSum.setText(String.valueOf(recommendCount));

        // Paginate wraps the adapter the RecyclerView holds when it is built, so the adapter must
        // be set before initPaginate; the presenter's init then starts loading.
        initRecyclerView();
        rlReward.setAdapter(mAdapter);
        initPaginate();
        mPresenter.init();
    }

    @Override
    public void showLoading() {
        // The guards skip the call when the spinner is already in the requested state, for example
        // when the user's own swipe started it.
        if (!srlReward.isRefreshing()) {
            srlReward.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (srlReward.isRefreshing()) {
            srlReward.setRefreshing(false);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.btn_back, 2131231032, 2131231129})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            // Opens the latest-news screen on top of this one.
            case R.id.rtv_lastest_news:
                Intent intent = new Intent(this, RewardNewsActivity.class);
                launchActivity(intent);
                break;
        }
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void hasRequest() {
        // Only hides the no-rewards text; nothing in this class makes it visible again.
        tvNoRewards.setVisibility(View.GONE);
    }

    @Override
    public void openRedPacket(float redPacket) {
        final Dialog mDialog = new Dialog(this, R.style.edit_AlertDialog_style);
        mDialog.setContentView(R.layout.dialog_open_red_pack);
        TextView tvCost = (TextView) mDialog.findViewById(R.id.tv_red_pack_cost);
        RelativeLayout rtl = (RelativeLayout) mDialog.findViewById(R.id.rtl_dialog_red_pack);
        // Tapping the dialog's layout or outside it dismisses the dialog.
        rtl.setOnClickListener(view -> mDialog.dismiss());
        tvCost.setText(String.valueOf(redPacket));
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // The float is widened to double before adding, so binary noise enters the sum, and
        // rounding half-up to two places removes it: 12.3 + 0.45f gives 12.7499999880..., which
        // rounds to 12.75.
        rewardSum = new BigDecimal(rewardSum + redPacket).setScale
                (2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvRewardSum.setText(String.valueOf(rewardSum));
    }

    @Override
    public void setIsLoadingAll(boolean isLoadingAll) {
        // Keeps the callback flag and Paginate's loading row in step; passing true hides the row.
        this.isLoadingAll = isLoadingAll;
        mPaginate.setHasMoreDataToLoad(!isLoadingAll);
    }

    private void initRecyclerView() {
        srlReward.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlReward, mLayoutManager);
    }

    private void initPaginate() {
        // Built only once; a threshold of 2 fires onLoadMore when scrolling comes within two items
        // of the end while no load is in progress or complete.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Passes false, where pull-to-refresh passes true.
                    mPresenter.getRewardList(false);
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return isLoadingAll;
                }
            };
            mPaginate = Paginate.with(rlReward, callbacks)
                    .setLoadingTriggerThreshold(2)
                    .build();
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }

    @Override
    public void onRefresh() {
        // The flag is reset before reloading, so a list that had reached its end can page again
        // after a refresh.
        setIsLoadingAll(false);
        mPresenter.getRewardList(true);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
