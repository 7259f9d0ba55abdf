/*
 * Runs a paged reward list and the opening of red packets. getRewardList pages with a date cursor:
 * a refresh clears the shared mRewards list and starts from the current time in milliseconds. Each
 * non-empty page moves the cursor to the createdAt of its last entry and is appended after a
 * synthetic date row. onCreate registers a message listener on AppManager; for the red-packet
 * message it updates one row in place, then reports the opening to the server through
 * openRedPacket.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.app.GlobalHandlerListener;
import com.norsaza.driver.app.utils.LocalUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.RewardContract;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.Reward;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RewardPresenter extends BasePresenter<RewardContract.Model, RewardContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Rows shown by mAdapter; every notify call below uses positions in this list, so the
     * adapter's item positions must match it.
     */
    @Inject
    List<Reward> mRewards;
    @Inject
    RecyclerView.Adapter mAdapter;

    private String date = "";
    /**
     * Cursor of the last request that was subscribed; when it equals date, that page was already
     * requested.
     */
    private String lastDate = "";
    private Reward dateItem;
    //上次新数据插入的位置
    private int preEndIndex = 0;

    @Inject
    public RewardPresenter(RewardContract.Model model, RewardContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Handles only the red-packet tag and passes every other message to the base listener.
        globalHandlerListener = new GlobalHandlerListener(mRootView) {
            @Override
            public void handleMessage(AppManager appManager, Message message) {
                switch (message.what) {
                    // 拆开红包
                    case EventBusTags.REWARD_OPEN_RED_PACKET: {
                        // Messages without a Reward payload are ignored. arg1 must be a valid
                        // index into mRewards, otherwise set throws before the adapter or the
                        // server is reached.
                        if (message.obj instanceof Reward) {
                            Reward reward = (Reward) message.obj;
                            mRewards.set(message.arg1, reward);
                            mAdapter.notifyItemChanged(message.arg1);
                            mRootView.openRedPacket(reward.amount);
                            openRedPacket(reward.id);
                        }
                        break;
                    }

                    default: {
                        super.handleMessage(appManager, message);
                        break;
                    }
                }
            }
        };
        this.mAppManager.setHandleListener(globalHandlerListener);
    }

    public void init() {
        getRewardList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * A refresh resets lastDate and takes a new date, so its guard always passes; a load-more
     * reuses the stored cursor. Example: a page ends with createdAt X, so date becomes X. The next
     * load-more subscribes with X and sets lastDate to X. If that page comes back empty or fails,
     * date stays X, and every further load-more returns at the guard until a refresh.
     */
    public void getRewardList(final boolean isRefresh) {
        String token = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        if (isRefresh) {
            lastDate = "";
            date = String.valueOf(System.currentTimeMillis());
            mRewards.clear();
            mAdapter.notifyDataSetChanged();
            mRootView.setIsLoadingAll(false);
        } else {
            mRootView.hideLoading();
        }

        if (TextUtils.equals(lastDate, date)) return;

        handleWithObservableInMainThread(mModel.getRewardList(token, date))
                .doOnSubscribe(disposable -> {
                    lastDate = date;
                    if (isRefresh) {
                        mRootView.showLoading();//显示下拉刷新的进度条
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .doFinally(() -> {
                    if (isRefresh) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    } else {
                        mRootView.endLoadMore();//隐藏上拉加载更多的进度条
                    }
                    // Runs after success and after failure alike, but calls hasRequest only while
                    // the list holds at least one row.
                    if (mRewards.size() != 0) {
                        mRootView.hasRequest();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.RewardResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.RewardResponseEntity> rewardResponseEntities) {
                        //判断是否还有新数据
                        if (rewardResponseEntities.size() == 0) {
                            mRootView.showMessage("没有更多消息");
                            mRootView.setIsLoadingAll(true);
                            mRootView.endLoadMore();
                        } else {
                            // The last entry's createdAt becomes the cursor for the next load-more
                            // request.
                            date = rewardResponseEntities.get(rewardResponseEntities.size() - 1).createdAt;


                            //记录最后的位置
                            preEndIndex = mRewards.size();
                            //添加拉下的数据
                            //插入日期
                            dateItem = new Reward();
                            dateItem.createdAt = date;
                            dateItem.type = EnumEntity.RewardState.date;
                            // Each page adds one date row followed by its entries, hence size + 1
                            // below. With 10 existing rows and a page of 5, the date row lands at
                            // 10, the entries at 11 to 15, and the call is
                            // notifyItemRangeInserted(10, 6).
                            mRewards.add(dateItem);

                            // The entries are added to a List<Reward>, so RewardResponseEntity
                            // must be a Reward type.
                            mRewards.addAll(rewardResponseEntities);
                            if (isRefresh) {//如果是下拉刷新则不需要移动position
                                mAdapter.notifyDataSetChanged();
                                mRootView.hideLoading();
                            } else {
                                mRootView.endLoadMore();
                                mAdapter.notifyItemRangeInserted(preEndIndex, rewardResponseEntities.size() + 1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isRefresh) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.endLoadMore();
                        }
                        // Errors that LocalUtil recognises become a Message and stay silent,
                        // except an HTTP error whose arg1 is 500, which prompts a pull-to-refresh.
                        // All other errors go through the superclass to the injected
                        // RxErrorHandler.
                        if (LocalUtil.handleWithThrowable(t)) {
                            Message message = LocalUtil.handleWithThrowableWithMessage(t);
                            if (message.what == EventBusTags.HTTP_ERROR_CODE) {
                                if (message.arg1 == 500) {
                                    mRootView.showMessage("请下拉刷新");
                                }
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * The response has no body and onNext ignores it. Errors that LocalUtil recognises are
     * dropped, and the rest go to the RxErrorHandler.
     */
    public void openRedPacket(int id) {
        String token = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        handleWithObservableInIo(mModel.openRedPacket(token, id))
                .subscribe(new ErrorHandleSubscriber<ResponseEntity.NoBodyResponseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseEntity.NoBodyResponseEntity responseEntity) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (LocalUtil.handleWithThrowable(t)) ;
                        else super.onError(t);
                    }
                });
    }
}
