/*
 * Loads a paged list of rides into a RecyclerView, supporting both a full refresh and load-more.
 * getRideList reads the saved token and asks the model for one page of sizeNum rides. It appends
 * the results to the injected mRides list and then notifies the injected adapter of the change.
 * pageNum and lastPage track the next page to request and the last page received, and a refresh
 * resets both. The view shows a loading spinner for refreshes and a load-more indicator otherwise.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.MeContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MePresenter extends BasePresenter<MeContract.Model, MeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    @Inject
    List<Ride> mRides;
    /**
     * Adapter position of the first row added by the latest page; it is set to the list size just
     * before appending.
     */
    private int preEndIndex = 0;
    /**
     * After a page at index 2 arrives, lastPage becomes 2 and pageNum becomes 3, so pageNum stays
     * one past lastPage after each success.
     */
    private int pageNum = 0;  // 初始为0
    private int lastPage = -1;
    /**
     * Page size sent with every request.
     */
    private int sizeNum = 5;

    @Inject
    public MePresenter(MeContract.Model model, MeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references after the base teardown. mAdapter and mRides are kept.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void init() {
        // The first load is a refresh, so the list and page counters start from a clean state.
        getRideList(true);
    }

    public void getRideList(boolean isRefresh) {

        // A refresh empties the list and notifies the adapter before the request starts, so old
        // rows are never shown next to page 0.
        if (isRefresh) {
            pageNum = 0;
            lastPage = -1;
            mRides.clear();
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
            mRootView.endLoadMore();
        } else {  // 上拉刷新时,如果页号为0，则直接返回
            // Load-more before any page has arrived is ignored, because page 0 only comes from a
            // refresh.
            if (pageNum == 0) {
                return;
            }
        }
        // 如果页号落后了,则放弃网络请求
        if (pageNum <= lastPage) {
            return;
        }

        // The token is read on every call, so a newly stored token is used by the next request.
        String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
        handleWithObservableInMainThread(mModel.getRideList(token,pageNum,sizeNum))
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .doFinally(() -> {
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                    if (mRides.size() != 0) {
                        mRootView.hasRequest();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.RideResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.RideResponseEntity entity) {
                        // A non-empty page advances the counters. With 5 rides shown and pageNum
                        // 1, lastPage becomes 1, pageNum becomes 2, preEndIndex becomes 5, and a
                        // 5-ride page is reported as inserted at positions 5 to 9.
                        if (entity.content.size() != 0) {
                            lastPage = pageNum;
                            pageNum++;
                            preEndIndex = mRides.size();
                            mRides.addAll(entity.content);
                            // A refresh began from an empty list, so a full change notification is
                            // used. Load-more reports only the inserted range, so only the new
                            // rows are bound.
                            if (isRefresh) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mRootView.endLoadMore();
                                mAdapter.notifyItemRangeInserted(preEndIndex, entity.content.size());
                            }
                        } else {
                            // An empty page marks the end of the data. The view is told that
                            // everything is loaded, and the counters stay as they are, so a later
                            // load-more asks for the same page again.
                            mRootView.showMessage("没有更多行程");
                            mRootView.endLoadMore();
                            mRootView.setIsLoadingAll(true);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isRefresh) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.endLoadMore();
                        }
                        // LocalUtil handles the error first; the library's default handler runs
                        // only if LocalUtil returns false.
                        if (!LocalUtil.handleWithThrowable(t))
                            super.onError(t);
                    }
                });
    }


}
