/*
 * Shows the driver's withdrawal records in a list with pull-to-refresh, in the MVP style. Dagger
 * injects the presenter, layout manager and adapter, ButterKnife binds the views, and initData
 * then asks the presenter for the list. The presenter's loading calls reach showLoading and
 * hideLoading, which drive the swipe spinner. startLoadMore and endLoadMore set the flag that the
 * Paginate loader reads. The first load and every pull-down go through the same getWithdrawList
 * call.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.app.Activity;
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
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerWithdrawListComponent;
import com.norsaza.driver.di.module.WithdrawListModule;
import com.norsaza.driver.mvp.contract.WithdrawListContract;
import com.norsaza.driver.mvp.presenter.WithdrawListPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.paginate.Paginate;

import javax.inject.Inject;

public class WithdrawListActivity extends BaseActivity<WithdrawListPresenter> implements WithdrawListContract.View, SwipeRefreshLayout.OnRefreshListener{

    /**
     * The members injector assigns this field and mAdapter directly, so both must stay
     * non-private.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    /**
     * initPaginate builds this at most once; it stays null until then.
     */
    private Paginate mPaginate;
    /**
     * True between startLoadMore and endLoadMore; Paginate's isLoading returns it, so no second
     * page request starts while one is running.
     */
    private boolean isLoadingMore;
    @BindView(R.id.rv_withdraw)
    RecyclerView rvWithdraw;
    @BindView(R.id.srl_withdraw)
    SwipeRefreshLayout srlWithdraw;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this activity into the module lets it supply the view side of the contract;
        // inject then fills mPresenter, mLayoutManager and mAdapter, which initData uses right
        // away.
        DaggerWithdrawListComponent
                .builder()
                .appComponent(appComponent)
                .withdrawListModule(new WithdrawListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("提现记录");
        // Applies the injected layout manager and the refresh listener before the adapter is
        // attached.
        initRecyclerView();
        rvWithdraw.setAdapter(mAdapter);
        // Makes the first fetch; later fetches come from onRefresh.
        mPresenter.getWithdrawList();


    }


    @Override
    public void showLoading() {
        // Uses the pull-to-refresh spinner as the loading indicator for every presenter request,
        // including the first load.
        srlWithdraw.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlWithdraw.setRefreshing(false);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void hasRequest() {

    }

    @Override
    public void startLoadMore() {
        // The presenter sets this before a page request so the loader does not fire again until
        // endLoadMore clears it.
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            default:
                break;
        }

    }

    private void initRecyclerView() {
        srlWithdraw.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rvWithdraw, mLayoutManager);
    }

    private void initPaginate() {
        // The null check stops repeated calls from attaching a second loader to the same list.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    mPresenter.getWithdrawList();
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    // Always false, so paging never stops by itself; setHasMoreDataToLoad is the
                    // only switch.
                    return false;
                }
            };
            // With a threshold of 0, onLoadMore fires only once the last item is on screen.
            mPaginate = Paginate.with(rvWithdraw, callbacks).setLoadingTriggerThreshold(0).build();
            // Starts with the loading row hidden and no more data flagged, so nothing loads at the
            // list end until this is set back to true.
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down reloads through the same presenter call as the first load, and the presenter
        // ends the spinner through hideLoading.
        mPresenter.getWithdrawList();
    }

}
