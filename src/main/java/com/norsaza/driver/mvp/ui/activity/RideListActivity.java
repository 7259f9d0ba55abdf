/*
 * Shows a driver's ride orders in a paginated list with pull-to-refresh, in three modes. One mode
 * lists realtime or appointment rides, picked by tabs. Another is the "other" simple list. The
 * last is the unpaid list, opened from a banner. The presenter does the loading and reports back
 * through the contract methods, which switch the refresh spinner, the paging flags and the empty
 * placeholder. Mode state lives in isShowingUnpaid, isSimpleRide and defaultCategory. Refresh,
 * load-more and back all check them with unpaid first. Injection in setupActivityComponent must
 * come before initData, which uses the injected layout manager and adapter.
 */
package com.norsaza.driver.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BaseActivity;
import com.norsaza.driver.di.component.DaggerRideListComponent;
import com.norsaza.driver.mvp.contract.RideListContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.presenter.RideListPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.paginate.Paginate;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import javax.inject.Inject;

public class RideListActivity extends BaseActivity<RideListPresenter> implements RideListContract.View, SwipeRefreshLayout.OnRefreshListener {


    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.ll_choose_group)
    LinearLayout llChooseGroup;
    @BindView(R.id.tv_ride_realtime)
    TextView tvRideRealtime;
    @BindView(R.id.tv_ride_appointment)
    TextView tvRideAppointment;
    @BindView(R.id.rtv_bottom_line)
    RTextView rtvBottomLine;
    @BindView(R.id.srl_ride)
    SwipeRefreshLayout srlRide;
    @BindView(R.id.rl_ride)
    RecyclerView rlRide;
    @BindView(R.id.tv_ride_count)
    TextView tvRideCount;
    @BindView(R.id.rrl_wait_pay)
    RRelativeLayout rrlWaitPay;
    @BindView(R.id.iv_no_ride)
    ImageView ivNoRide;
    @BindView(R.id.tv_no_ride)
    TextView tvNoRide;
    @BindView(R.id.ll_no_ride)
    LinearLayout llNoRide;
    /**
     * The unpaid count read from the launching intent. Zero hides the banner. Nothing in this
     * class changes it after initData.
     */
    private int unpaidCount;
    /**
     * True while the unpaid list is shown. It blocks load-more, and only the back button clears
     * it.
     */
    private boolean isShowingUnpaid;
    private Paginate mPaginate;
    /**
     * Set and cleared by the presenter around a page request. Paginate reads it through isLoading,
     * so it does not fire a second request during the first.
     */
    private boolean isLoadingMore;
    /**
     * True once no further pages remain. Paginate reads it through hasLoadedAllItems to stop
     * asking for more.
     */
    private boolean isLoadingAll = false;
    /**
     * The last realtime or appointment tab chosen. It is never set to simple, so leaving the
     * simple list returns to that tab.
     */
    private EnumEntity.RideCategory defaultCategory = EnumEntity.RideCategory.realtime;
    private boolean isSimpleRide;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRideListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ride_list;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();
        // getIntExtra returns 0 when the extra is absent, so a missing count means no banner.
        if (getIntent() != null) {
            unpaidCount = getIntent().getIntExtra("rideUnpaidCount", 0);
        } else {
            unpaidCount = 0;
        }

        if (unpaidCount != 0) {
            rrlWaitPay.setVisibility(View.VISIBLE);
            // Shows a message stating how many unpaid orders exist, e.g. 3 for a count of 3.
            tvRideCount.setText("您有" + unpaidCount + "笔未付款订单");
        } else {
            rrlWaitPay.setVisibility(View.GONE);
        }
        tvTitle.setText("订单列表");
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setText("其他订单");
        initRecyclerView();
        rlRide.setAdapter(mAdapter);
        initPaginate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume. While the intent carries appointSearch, each return to the
        // screen switches to the appointment tab after 500 ms. The delay gives layout time to
        // place the tabs, whose x positions changeCategory reads.
        if (getIntent().getBooleanExtra("appointSearch", false) && !isSimpleRide && !isShowingUnpaid) {
            new Handler().postDelayed(() -> changeCategory(EnumEntity.RideCategory.appointment), 500);
        }

        // Every resume reloads the unpaid list, the first page of the simple list or the current
        // tab, so returning from another screen shows fresh data.
        if (isShowingUnpaid) {
            mPresenter.rideTaxiDriverListUnpaid();
        } else if (isSimpleRide) {
            mPresenter.simpleRideTaxiDriverList(true);
        } else {
            mPresenter.rideTaxiDriverList(true, defaultCategory);
        }
    }


    @Override
    public void showLoading() {
        // The guards keep the spinner's state from being set again when it is already correct.
        if (!srlRide.isRefreshing()) srlRide.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (srlRide.isRefreshing()) srlRide.setRefreshing(false);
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
    public void hasRequest(boolean hasRequest) {

        // The placeholder follows defaultCategory, so in simple or unpaid mode it shows the text
        // and image of the last tab chosen.
        if (defaultCategory == EnumEntity.RideCategory.appointment) {
            ivNoRide.setImageResource(R.drawable.svg_no_appoint);
            tvNoRide.setText("暂无预约订单");
        } else {
            ivNoRide.setImageResource(R.drawable.svg_no_realtime);
            tvNoRide.setText("暂无实时订单");
        }

        llNoRide.setVisibility(hasRequest ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setIsLoadingAll(boolean isLoadingAll) {
        // Paginate polls this flag through hasLoadedAllItems. The presenter sets it when a page
        // comes back short, and the unpaid mode sets it directly.
        this.isLoadingAll = isLoadingAll;
        mPaginate.setHasMoreDataToLoad(!isLoadingAll);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    private void initRecyclerView() {
        srlRide.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlRide, mLayoutManager);
    }

    private void initPaginate() {
        // Built only once; later calls keep the first instance and its callbacks.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {

                    // The unpaid list arrives in one request, so reaching the end of it loads
                    // nothing.
                    if (!isShowingUnpaid) {
                        if (isSimpleRide) {
                            mPresenter.simpleRideTaxiDriverList(false);
                        } else {
                            // false asks for the next page of the current tab, not a reload from
                            // the start.
                            mPresenter.rideTaxiDriverList(false, defaultCategory);
                        }
                    }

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

            mPaginate = Paginate.with(rlRide, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();

            // isLoadingAll is still false here, so paging starts enabled.
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }





    @OnClick({R.id.tv_ride_realtime, R.id.tv_ride_appointment, R.id.btn_back, R.id.tv_option, R.id.rrl_wait_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ride_realtime:
                changeCategory(EnumEntity.RideCategory.realtime);
                break;
            case R.id.tv_ride_appointment:
                changeCategory(EnumEntity.RideCategory.appointment);
                break;
            case R.id.btn_back:
                // Back leaves one mode at a time: unpaid goes to the tab list, simple goes to the
                // tab list, and otherwise the activity closes.
                if (isShowingUnpaid) {
                    // Ignored while a refresh runs, so a request still in flight cannot fill the
                    // shared adapter after the mode has changed.
                    if (srlRide.isRefreshing()) return;
                    isShowingUnpaid = false;
                    llChooseGroup.setVisibility(View.VISIBLE);
                    tvTitle.setText("订单列表");
                    if (unpaidCount != 0) {
                        rrlWaitPay.setVisibility(View.VISIBLE);
                        tvRideCount.setText("您有" + unpaidCount + "笔未付款订单");
                    } else {
                        rrlWaitPay.setVisibility(View.GONE);
                    }
                    mPresenter.rideTaxiDriverList(true, defaultCategory);
                } else if (isSimpleRide) {
                    if (srlRide.isRefreshing()) return;
                    isSimpleRide = false;
                    llChooseGroup.setVisibility(View.VISIBLE);
                    tvTitle.setText("订单列表");
                    if (unpaidCount != 0) {
                        rrlWaitPay.setVisibility(View.VISIBLE);
                        tvRideCount.setText("您有" + unpaidCount + "笔未付款订单");
                    } else {
                        rrlWaitPay.setVisibility(View.GONE);
                    }
                    tvOption.setVisibility(View.VISIBLE);
                    // Reloads through changeCategory, which also moves the underline and recolours
                    // the tabs for the restored tab.
                    changeCategory(defaultCategory);
                } else {
                    killMyself();
                }
                break;
            case R.id.rrl_wait_pay:
                if (srlRide.isRefreshing()) return;
                isShowingUnpaid = true;
                llChooseGroup.setVisibility(View.GONE);
                rrlWaitPay.setVisibility(View.GONE);
                tvTitle.setText("待支付订单");
                // The unpaid list is loaded in one request, then paging is turned off so scrolling
                // triggers nothing more.
                mPresenter.rideTaxiDriverListUnpaid();
                setIsLoadingAll(true);
                break;
            case R.id.tv_option:
                changeCategory(EnumEntity.RideCategory.simple);
                break;
            default:
                break;
        }
    }

    private void changeCategory(EnumEntity.RideCategory rideCategory) {
        // The underline slides by the distance between the two tabs. For example, with realtime at
        // x=40 and appointment at x=240, offset is 200. Realtime animates 200→0, and appointment
        // or simple animates 0→200.
        float offset = tvRideAppointment.getX() - tvRideRealtime.getX();
        float fromX = rideCategory == EnumEntity.RideCategory.realtime ? offset : 0;
        float toX = rideCategory == EnumEntity.RideCategory.realtime ? 0 : offset;
        ObjectAnimator animator = ObjectAnimator.ofFloat(rtvBottomLine, "translationX", fromX, toX);
        animator.setDuration(100);
        animator.start();

        // Simple is not stored, so defaultCategory keeps the last real tab for the return trip.
        if (rideCategory != EnumEntity.RideCategory.simple) {
            defaultCategory = rideCategory;
        }

        if (rideCategory == EnumEntity.RideCategory.realtime) {
            tvRideRealtime.setTextColor(ContextCompat.getColor(RideListActivity.this, R.color.ride_list_type_picked));
            tvRideAppointment.setTextColor(ContextCompat.getColor(RideListActivity.this, R.color.ride_list_type_unpicked));
            mPresenter.rideTaxiDriverList(true, defaultCategory);
        } else if (rideCategory == EnumEntity.RideCategory.appointment) {
            tvRideRealtime.setTextColor(ContextCompat.getColor(RideListActivity.this, R.color.ride_list_type_unpicked));
            tvRideAppointment.setTextColor(ContextCompat.getColor(RideListActivity.this, R.color.ride_list_type_picked));
            mPresenter.rideTaxiDriverList(true, defaultCategory);
        } else if (rideCategory == EnumEntity.RideCategory.simple) {
            // Simple mode hides the tabs, the banner and the option button. Back restores them.
            isSimpleRide = true;
            llChooseGroup.setVisibility(View.GONE);
            rrlWaitPay.setVisibility(View.GONE);
            tvTitle.setText("其他订单");
            tvOption.setVisibility(View.GONE);
            mPresenter.simpleRideTaxiDriverList(true);
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh turns paging back on before reloading the current mode. In unpaid mode,
        // load-more still does nothing because onLoadMore checks isShowingUnpaid.
        setIsLoadingAll(false);

        if (isShowingUnpaid) {
            mPresenter.rideTaxiDriverListUnpaid();
        } else if (isSimpleRide) {
            mPresenter.simpleRideTaxiDriverList(true);
        } else {
            mPresenter.rideTaxiDriverList(true, defaultCategory);
        }


    }
}
