/*
 * Loads the driver's withdrawal records into a list screen. getWithdrawList sends the saved
 * account token as a Bearer header. On success it replaces the contents of the injected list with
 * the reversed server list and tells the injected adapter to redraw. The loading indicator is
 * hidden on both success and error.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.WithdrawListContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.Withdraw;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WithdrawListPresenter extends BasePresenter<WithdrawListContract.Model, WithdrawListContract.View> {
  @Inject RxErrorHandler mErrorHandler;
  @Inject AppManager mAppManager;
  @Inject ImageLoader mImageLoader;
  @Inject Application mApplication;
  /**
   * This presenter only clears and refills this list and never replaces the reference it was
   * given.
   */
  @Inject List<Withdraw> mWithdraws;
  @Inject RecyclerView.Adapter mAdapter;

  @Inject
  public WithdrawListPresenter(WithdrawListContract.Model model, WithdrawListContract.View rootView) {
    super(model, rootView);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }

  /**
   * 获取提现列表
   */
  public void getWithdrawList() {
    // The token comes from the "account" preference file, where the start screen's login stores
    // it.
    String token = "Bearer " + SPUtils.getInstance("account", 0).getString("token");
    handleWithObservable(mModel.getWithdrawList(token))
        .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.WithdrawResponseEntity>>(mErrorHandler) {
          @Override public void onNext(List<ResponseEntity.WithdrawResponseEntity> responseEntityList) {
            mRootView.hideLoading();
            // An empty answer leaves the current rows as they are.
            if (responseEntityList.size()!=0){
              // The server order is reversed before display. The whole list comes each time, so
              // a refresh replaces the rows shown.
              Collections.reverse(responseEntityList);
              // Reversing [A, B, C] gives [C, B, A], which becomes the full content of mWithdraws.
              mWithdraws.clear();
              mWithdraws.addAll(responseEntityList);
              mAdapter.notifyDataSetChanged();
            }
          }

          @Override public void onError(Throwable t) {
            mRootView.hideLoading();
            super.onError(t);
          }
        });
  }
}
