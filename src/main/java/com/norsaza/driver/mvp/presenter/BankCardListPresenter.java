/*
 * Loads the driver's withdrawal bank cards into an injected list that an injected RecyclerView
 * adapter displays. getBankCardList can empty the list first, then requests cards with the saved
 * token and appends the results. In each of the success, failure and error paths it ends the list
 * with one placeholder card marked isEnd. The adapter is told to redraw after every change.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.BankCardListContract;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 提现银行卡列表
 */
@ActivityScope
public class BankCardListPresenter extends BasePresenter<BankCardListContract.Model, BankCardListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Every change below is followed by mAdapter.notifyDataSetChanged so the displayed rows match
     * this list.
     */
    @Inject
    List<BankCard> mBankCards;
    @Inject
    RecyclerView.Adapter mAdapter;

    @Inject
    public BankCardListPresenter(BankCardListContract.Model model, BankCardListContract.View rootView) {
        super(model, rootView);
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
     * 获取提现银行卡列表
     *
     * @param pullToRefresh 是否清空现有列表后重新加载
     */
    public void getBankCardList(boolean pullToRefresh) {
        // Without pullToRefresh the new cards and another footer are appended after the existing
        // items; for example, 2 cards plus a footer grow to 5 items after a call that returns 1
        // card.
        if (pullToRefresh) {
            mBankCards.clear();
            mAdapter.notifyDataSetChanged();
        }
        String key = "Bearer " + MMKVUtil.getInstance("account").getString("token");
        handleWithObservable(mModel.driverBank(key))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ResponseEntity.BankCardListResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ResponseEntity.BankCardListResponseEntity> responseEntityBaseResponse) {
                        if (responseEntityBaseResponse.isSuccess()) {
                            mBankCards.addAll(responseEntityBaseResponse.getData().bankList);
                            // A blank card flagged isEnd is appended after the real cards to mark
                            // the bottom of the list.
                            BankCard bankCard = new BankCard();
                            bankCard.isEnd = true;
                            mBankCards.add(bankCard);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-success response no cards are added, but the footer is
                            // still appended.
                            BankCard bankCard = new BankCard();
                            bankCard.isEnd = true;
                            mBankCards.add(bankCard);
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        BankCard bankCard = new BankCard();
                        bankCard.isEnd = true;
                        mBankCards.add(bankCard);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
