/*
 * Lists the driver's bank cards in a pull-to-refresh list and opens MoneyActivity in
 * card-management mode when an item is tapped. The layout manager and adapter are injected. The
 * list is reloaded through the presenter on every onResume and every pull, and the presenter
 * drives the spinner through showLoading and hideLoading. A tapped card is passed to MoneyActivity
 * as JSON, while an item flagged isEnd opens the same screen with no card.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerBankCardListComponent;
import com.norsaza.driver.mvp.contract.BankCardListContract;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.norsaza.driver.mvp.presenter.BankCardListPresenter;
import com.norsaza.driver.mvp.ui.adapter.BankCardAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

/**
 * 银行卡管理
 */
public class BankCardListActivity extends BaseActivity<BankCardListPresenter> implements BankCardListContract.View,
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Both are injected rather than built here. The adapter must be a BankCardAdapter, because
     * initData casts it to attach the item click listener.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;
    @BindView(R.id.srl_bank_card)
    SwipeRefreshLayout srlBankCard;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBankCardListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("银行卡");
        // Pads the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar
                .with(this)
                .titleBar(R.id.rtl_title)
                .statusBarDarkFont(true)
                .init();
        // Runs before the adapter is attached, so the list already has its layout manager and
        // refresh listener.
        initRecyclerView();

        rvBankCard.setAdapter(mAdapter);
        ((BankCardAdapter) mAdapter).setOnItemClickListener((view, viewType, data, position) -> {
            // Only BankCard items react; taps on any other data type are ignored.
            if (data instanceof BankCard) {
                // An isEnd item sends only bankCardManage=true. A real card also sends
                // bankCardManageCard, holding that card serialized by Gson.
                if (((BankCard) data).isEnd) {
                    // SINGLE_TOP reuses MoneyActivity if it is already on top instead of stacking
                    // another one.
                    launchActivity(new Intent(this, MoneyActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("bankCardManage", true));
                } else {
                    launchActivity(new Intent(this, MoneyActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("bankCardManage", true)
                            .putExtra("bankCardManageCard", GsonUtils.toJson(data)));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData does not fetch, so the first resume performs the initial load. Later resumes,
        // such as after returning from MoneyActivity, show the current card list.
        mPresenter.getBankCardList(true);
    }

    @Override
    public void showLoading() {
        // Shows the spinner for any load, not only one started by a pull.
        srlBankCard.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlBankCard.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // A pull triggers the same load as onResume.
        mPresenter.getBankCardList(true);
    }


    private void initRecyclerView() {
        srlBankCard.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rvBankCard, mLayoutManager);
    }


    /**
     * Lets the presenter reach the host Activity through the view contract.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // btn_back is the only id bound to this handler.
        if (view.getId() == R.id.btn_back) {
            killMyself();
        }
    }
}
