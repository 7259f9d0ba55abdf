/*
 * Lists the driver's wallet flows with pull-to-refresh and endless scrolling, filtered by the
 * chosen tab. select stores the filter in inOut, marks its tab and refreshes. onRefresh resets the
 * end-of-list flag and asks the presenter for the first page, and Paginate asks for later pages
 * with the same inOut. The presenter reports back through startLoadMore, endLoadMore,
 * setIsLoadingAll and hasRequest. Paginate polls the resulting flags to decide whether to request
 * more, and showLoading and hideLoading drive the swipe spinner.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerWalletComponent;
import com.norsaza.driver.di.module.WalletModule;
import com.norsaza.driver.mvp.contract.WalletContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.presenter.WalletPresenter;
import com.paginate.Paginate;
import com.ruffian.library.widget.RTextView;

import javax.inject.Inject;

/**
 * 钱包流水: the driver's flows, all, income or outcome (the tab under its name marked), paged as
 * the list scrolls; an empty state when there are none. The option opens the withdrawal with the
 * withdrawable balance the screen was started with.
 */
public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View,
        SwipeRefreshLayout.OnRefreshListener {
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_i_o)
    TextView tvIO;
    @BindView(R.id.tv_i)
    TextView tvI;
    @BindView(R.id.tv_o)
    TextView tvO;
    @BindView(R.id.rtv_i_o)
    RTextView rtvIO;
    @BindView(R.id.rtv_i)
    RTextView rtvI;
    @BindView(R.id.rtv_o)
    RTextView rtvO;
    @BindView(R.id.rl_flow)
    RecyclerView rlFlow;
    @BindView(R.id.srl_flow)
    SwipeRefreshLayout srlFlow;
    @BindView(R.id.iv_no_flow)
    ImageView ivNoFlow;
    @BindView(R.id.tv_no_flow)
    TextView tvNoFlow;
    @BindView(R.id.ll_no_flow)
    LinearLayout llNoFlow;

    /**
     * Built after the first select, so a setIsLoadingAll that comes before it exists only updates
     * the flag.
     */
    private Paginate mPaginate;
    /**
     * True while a next-page request is running; Paginate reads it through isLoading and does not
     * ask for another page while it is set.
     */
    private boolean isLoadingMore;
    /**
     * True once the last page has arrived. A refresh sets it back to false so scrolling can load
     * again.
     */
    private boolean isLoadingAll;
    /** The flows shown: income, outcome, or null for all. */
    private EnumEntity.FlowInOut inOut;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWalletComponent
                .builder()
                .appComponent(appComponent)
                .walletModule(new WalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("钱包流水");
        tvOption.setText("提现");
        srlFlow.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlFlow, mLayoutManager);
        rlFlow.setAdapter(mAdapter);
        // Runs before Paginate is built, so the first page request comes from onRefresh.
        select(null);
        // Load-more starts when the list comes within two items of its end, and asks for the next
        // page (refresh false) with the current filter.
        mPaginate = Paginate.with(rlFlow, new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                mPresenter.getFlowList(false, inOut);
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return isLoadingAll;
            }
        }).setLoadingTriggerThreshold(2).build();
        // Brings Paginate in line with any isLoadingAll value set before Paginate existed.
        mPaginate.setHasMoreDataToLoad(!isLoadingAll);
    }

    private void select(EnumEntity.FlowInOut inOut) {
        this.inOut = inOut;
        // The chosen tab's marker is VISIBLE and the others are INVISIBLE rather than GONE, so the
        // tab row keeps its layout.
        rtvIO.setVisibility(inOut == null ? View.VISIBLE : View.INVISIBLE);
        rtvI.setVisibility(inOut == EnumEntity.FlowInOut.income ? View.VISIBLE : View.INVISIBLE);
        rtvO.setVisibility(inOut == EnumEntity.FlowInOut.outcome ? View.VISIBLE : View.INVISIBLE);
        // Every tab change reloads from the first page, including a tap on the tab that is already
        // selected.
        onRefresh();
    }

    @OnClick({R.id.tv_option, R.id.btn_back, R.id.rl_i_o, R.id.rl_i, R.id.rl_o})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.tv_option:
                launchActivity(new Intent(this, MoneyActivity.class)
                        .putExtra("driverWithdrawable", getIntent().getDoubleExtra("driverWithdrawable", 0)));
                break;
            case R.id.rl_i_o:
                select(null);
                break;
            case R.id.rl_i:
                select(EnumEntity.FlowInOut.income);
                break;
            case R.id.rl_o:
                select(EnumEntity.FlowInOut.outcome);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so a filter that has more pages can load them even if the
        // previous filter had reached its end.
        setIsLoadingAll(false);
        mPresenter.getFlowList(true, inOut);
    }

    @Override
    public void showLoading() {
        // The swipe spinner serves as the loading indicator, so the presenter's loading and a
        // pull-to-refresh look the same.
        srlFlow.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlFlow.setRefreshing(false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setIsLoadingAll(boolean isLoadingAll) {
        this.isLoadingAll = isLoadingAll;
        if (mPaginate != null) {
            // Once told there is no more data, Paginate stops showing its loading row and stops
            // asking for pages.
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }

    /**
     * startLoadMore and endLoadMore bracket a page request, and isLoading returns the flag they
     * set to Paginate.
     */
    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    /**
     * Whether there are flows to show; without, the empty state.
     */
    @Override
    public void hasRequest(boolean hasRequest) {
        llNoFlow.setVisibility(hasRequest ? View.GONE : View.VISIBLE);
    }
}
