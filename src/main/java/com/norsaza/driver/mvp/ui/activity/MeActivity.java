/*
 * Shows a driver's profile screen with name, mobile and withdrawable balance, which arrive as
 * Intent extras, above a swipe-to-refresh RecyclerView of rides loaded by the injected
 * MePresenter. Dagger supplies the presenter, layout manager and adapter in
 * setupActivityComponent, and initData then binds them to the views. Paging state lives in two
 * flags: the presenter sets them through startLoadMore/endLoadMore and setIsLoadingAll, and the
 * Paginate callbacks read them to decide whether to ask for the next page. A pull-to-refresh
 * clears the all-loaded flag and asks for the first page again, and every onResume calls the
 * presenter's init.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsaza.driver.R;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerMeComponent;
import com.norsaza.driver.di.module.MeModule;
import com.norsaza.driver.mvp.contract.MeContract;
import com.norsaza.driver.mvp.presenter.MePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.paginate.Paginate;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class MeActivity extends BaseActivity<MePresenter> implements MeContract.View, SwipeRefreshLayout.OnRefreshListener {

    private Paginate mPaginate;
    /**
     * True while a next-page request is running; Paginate's isLoading reads it, so onLoadMore is
     * not fired again in the meantime.
     */
    private boolean isLoadingMore;
    /**
     * True once the presenter reports that no more rides exist; hasLoadedAllItems reads it, and
     * setIsLoadingAll mirrors it into Paginate.
     */
    private boolean isLoadingAll = false;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.iv_driver_head)
    CircleImageView ivDriverHead;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_number)
    TextView tvDriverNumber;
    @BindView(R.id.tv_get_pay_count)
    TextView tvGetPayCount;
    @BindView(R.id.tv_no_items)
    TextView tvNoItems;
    @BindView(R.id.rl_order)
    RecyclerView rlOrder;
    @BindView(R.id.srl_order)
    SwipeRefreshLayout srlOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String driverName;
    private String driverMobile;
    private double driverWithdrawable;
    /**
     * Package-visible rather than private so the members injector in this package can assign it
     * directly; the same holds for mAdapter.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMeComponent
                .builder()
                .appComponent(appComponent)
                .meModule(new MeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_me;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing string extra leaves these fields null, and a missing balance falls back to 0.
        driverName = getIntent().getStringExtra("driverName");
        driverMobile = getIntent().getStringExtra("driverMobile");
        driverWithdrawable = getIntent().getDoubleExtra("driverWithdrawable", 0);

        tvTitle.setText(R.string.activity_me);
        // The title bar's option label becomes the entry to the withdrawal-record list opened in
        // onViewClicked.
        tvOption.setText("提现记录");
        tvOption.setVisibility(View.VISIBLE);

        tvDriverName.setText(driverName);
        tvDriverNumber.setText(driverMobile);
        tvGetPayCount.setText(LocalUtil.formatNumber(driverWithdrawable));

        //初始化RecyclerView
        initRecyclerView();
        // The adapter is attached before initPaginate builds Paginate on this same RecyclerView.
        rlOrder.setAdapter(mAdapter);
        initPaginate();
    }

    @Override
    public void showLoading() {
        // Checks the current state so that repeated calls do not restart the refresh indicator.
        if (!srlOrder.isRefreshing())
            srlOrder.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (srlOrder.isRefreshing())
            srlOrder.setRefreshing(false);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.btn_back, R.id.rtv_btn_get_pay, R.id.tv_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.rtv_btn_get_pay:
                // Passes the balance under the key MoneyActivity reads, then finishes this screen
                // so it does not remain underneath the withdrawal screen.
                launchActivity(new Intent(this, MoneyActivity.class)
                .putExtra("driverWithdrawable", driverWithdrawable));
                killMyself();
                break;
            case R.id.tv_option:
                launchActivity(new Intent(this, WithdrawListActivity.class));
                break;
            default:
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
        tvNoItems.setVisibility(View.GONE);
    }

    /**
     * Keeps the local flag and Paginate in step: true stops further paging, and false turns it
     * back on.
     */
    @Override
    public void setIsLoadingAll(boolean isLoadingAll) {
        this.isLoadingAll = isLoadingAll;
        mPaginate.setHasMoreDataToLoad(!isLoadingAll);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        srlOrder.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlOrder, mLayoutManager);
    }

    /**
     * 加载更多
     */
    private void initPaginate() {
        // The null check makes repeated calls reuse the existing Paginate instead of attaching a
        // second one to the list.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Passing false asks the presenter for a further page, as opposed to the true
                    // that onRefresh uses for the first page.
                    mPresenter.getRideList(false);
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
            // A threshold of 0 fires onLoadMore only once the last item comes into view.
            mPaginate = Paginate.with(rlOrder, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh() {
        // The all-loaded flag is cleared first so that paging works again after the fresh first
        // page arrives.
        setIsLoadingAll(false);
        mPresenter.getRideList(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from WithdrawListActivity.
        mPresenter.init();
    }
}
