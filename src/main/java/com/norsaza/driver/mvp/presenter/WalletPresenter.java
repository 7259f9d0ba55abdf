/*
 * Loads the driver's wallet flows page by page into the injected list and shapes them for display.
 * Each new day gets a date row before its first flow, and flags mark the first and last flow of
 * each day. page moves on only after a successful response. After each such page the adapter
 * redraws, and the view learns whether more pages remain and whether the list has anything in it.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.WalletContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.Flow;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.holder.FlowListItemHolder;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 钱包流水: pages of the driver's flows (all, income or outcome) into the shared list, each day
 * headed by a date row, its first and last flow marked for the rounded corners.
 */
@ActivityScope
public class WalletPresenter extends BasePresenter<WalletContract.Model, WalletContract.View> {
    /**
     * Sent as the size parameter on every page request.
     */
    private static final int PAGE_SIZE = 10;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    List<Flow> mFlows;
    @Inject
    RecyclerView.Adapter mAdapter;

    /** The next page to ask for. */
    private int page = 0;

    @Inject
    public WalletPresenter(WalletContract.Model model, WalletContract.View rootView) {
        super(model, rootView);
    }

    /**
     * @param pullToRefresh from the first page, the list replaced
     * @param inOut         income or outcome only; null for all
     */
    public void getFlowList(boolean pullToRefresh, EnumEntity.FlowInOut inOut) {
        // A refresh resets to page 0 before the request is sent.
        if (pullToRefresh) {
            page = 0;
        }
        HashMap<String, Object> query = new HashMap<>();
        query.put("page", page);
        query.put("size", PAGE_SIZE);
        if (inOut != null) {
            // Sent as the enum constant's name; with null the key is left out.
            query.put("inOut", inOut.name());
        }
        String key = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        // Paired with endLoadMore in doFinally, which runs after success and after an error alike.
        mRootView.startLoadMore();
        handleWithObservable(mModel.getFlowList(key, query))
                .doFinally(() -> {
                    mRootView.hideLoading();
                    mRootView.endLoadMore();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.FlowBundle>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.FlowBundle> response) {
                        // A failed response leaves both the list and page untouched.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                            return;
                        }
                        if (pullToRefresh) {
                            // Cleared only when the response arrives, so the old rows stay on
                            // screen during a refresh.
                            mFlows.clear();
                        }
                        for (Flow flow : response.getData().flows) {
                            // The last entry may come from an earlier page, so a day split across
                            // two pages gets no second date row.
                            Flow last = mFlows.isEmpty() ? null : mFlows.get(mFlows.size() - 1);
                            String day = LocalUtil.formatDateOnlyDay(flow.createdAt).toString();
                            // Days are compared as formatted strings. Example: flows A and B on
                            // one day and C on the next, added to an empty list, give date row, A
                            // (top), B (bottom), date row, C (top and bottom). Adding B clears A's
                            // bottom flag.
                            if (last == null || !day.equals(LocalUtil.formatDateOnlyDay(last.createdAt).toString())) {
                                Flow date = new Flow();
                                date.type = FlowListItemHolder.FLOW_ITEM_DATE;
                                date.createdAt = flow.createdAt;
                                date.dateDetail = new Flow.DateItem();
                                date.dateDetail.date = day;
                                mFlows.add(date);
                                flow.isTop = true;
                            } else {
                                last.isBottom = false;
                            }
                            flow.isBottom = true;
                            mFlows.add(flow);
                        }
                        // Advanced only after the items are added, so the next call asks for the
                        // following page.
                        page++;
                        // The response's last flag tells the view whether there are more pages to
                        // load.
                        mRootView.setIsLoadingAll(response.getData().last);
                        mRootView.hasRequest(!mFlows.isEmpty());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base cleanup; mFlows and mAdapter are kept.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
