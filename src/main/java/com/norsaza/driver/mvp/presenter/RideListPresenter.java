/*
 * Pages ride lists from the model into the injected mRides list that mAdapter displays, for three
 * request kinds: category-filtered rides, simple rides and unpaid rides. Each public method passes
 * load two functions: a builder that turns a page number into a request, and a selector that picks
 * the rows out of the reply's data. load keeps the page counter pageNum, which all three request
 * kinds share, and drives the view's loading indicators, the all-loaded flag and the has-data
 * flag. A refresh must succeed before any load-more can run, because load-more is dropped while
 * pageNum is 0.
 */
package com.norsaza.driver.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.RideListContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;

import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the ride list's pages into the list the adapter shows: the realtime or appointment rides,
 * the simple rides and the unpaid rides. A refresh starts again at page 0; a short page ends the
 * paging.
 */
@ActivityScope
public class RideListPresenter extends BasePresenter<RideListContract.Model, RideListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    List<ResponseEntity.RideListItem> mRides;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Holds the next page to request. It starts at 0, is reset by each refresh and is raised only
     * after a successful reply, so a failed request asks for the same page again next time.
     */
    private int pageNum = 0;
    /**
     * Page size sent with each request, and also the last-page threshold: a reply with fewer rows
     * than this marks the list as fully loaded.
     */
    private final int sizeNum = 5;

    @Inject
    public RideListPresenter(RideListContract.Model model, RideListContract.View rootView) {
        super(model, rootView);
    }

    public void rideTaxiDriverList(boolean isRefresh, EnumEntity.RideCategory category) {
        load(isRefresh, page -> {
            RequestEntity.RideList request = new RequestEntity.RideList();
            request.page = page;
            request.size = sizeNum;
            request.category = category;
            return mModel.rideTaxiDriverList(token(), request);
        }, data -> data.rideList);
    }

    public void simpleRideTaxiDriverList(boolean isRefresh) {
        load(isRefresh, page -> {
            RequestEntity.SimpleRideList request = new RequestEntity.SimpleRideList();
            request.page = page;
            request.size = sizeNum;
            return mModel.simpleRideList(token(), request);
        }, data -> data);
    }

    /** The unpaid rides come in one reply. */
    public void rideTaxiDriverListUnpaid() {
        // The page builder ignores its argument, and isRefresh is true, so every call clears the
        // list and loads the whole unpaid reply again.
        load(true, page -> mModel.rideTaxiDriverListUnpaid(token()), data -> data.rideList);
    }

    private String token() {
        // The token is read from the account MMKV store on every request, so a changed token is
        // used on the next call without rebuilding the presenter.
        return "Bearer " + MMKVUtil.getInstance("account").getString("token");
    }

    private <T> void load(boolean isRefresh, IntFunction<Observable<BaseResponse<T>>> request,
                          Function<T, List<ResponseEntity.RideListItem>> rows) {
        // A refresh resets paging and empties the list before the request is sent, so rows from
        // the earlier list never mix with the new first page.
        if (isRefresh) {
            pageNum = 0;
            mRides.clear();
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
        } else if (pageNum == 0) {
            return;
        }
        // The request is built from pageNum as it is now, not when the reply arrives.
        handleWithObservableInMainThread(request.apply(pageNum))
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
                    // This runs after both success and error and tells the view whether any rows
                    // are shown.
                    mRootView.hasRequest(mRides.size() != 0);
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        // A reply that reports failure shows its message and leaves pageNum and
                        // the list unchanged.
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.getMsg());
                            return;
                        }
                        List<ResponseEntity.RideListItem> list = rows.apply(response.getData());
                        // Example: page 0 returns 5 rows, so pageNum becomes 1; page 1 returns 3
                        // rows, so pageNum becomes 2 and, because 3 < 5, the view is told
                        // everything is loaded.
                        pageNum++;
                        mRides.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        // An empty page also counts as the last one, because 0 is below sizeNum.
                        if (list.size() < sizeNum) {
                            mRootView.setIsLoadingAll(true);
                        }
                    }
                });
    }
}
