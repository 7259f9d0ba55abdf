/*
 * Backs a reward news screen in two ways: getRewardNews requests the news list with a bearer token
 * read from the "account" preferences, logs every entry and passes only the first entry's imageUrl
 * to the view, and setImage loads a given URL into a ZoomImageView through the injected
 * ImageLoader. The four @Inject fields are assigned by the Dagger members injector after the
 * constructor returns, so they are null inside the constructor. onDestroy sets them back to null,
 * so calling setImage or getRewardNews after onDestroy reaches a null reference.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.norsaza.driver.R;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.RewardNewsContract;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.widget.ZoomImageView;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class RewardNewsPresenter extends BasePresenter<RewardNewsContract.Model, RewardNewsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RewardNewsPresenter(RewardNewsContract.Model model, RewardNewsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The root view is cast to Context, so this works only when the view implementation is itself
     * a Context such as an Activity. The placeholder shows while loading, the error image shows on
     * failure, and the cache strategy value goes to the loader config unchanged.
     */
    public void setImage(String url, ZoomImageView zoomImageView) {
        mImageLoader.loadImage((Context) mRootView, ImageConfigImpl
                .builder()
                .url(url)
                .placeholder(R.mipmap.reward_news_loding)
                .errorPic(R.mipmap.reward_news_error)
                .cacheStrategy(2)
                .imageView(zoomImageView)
                .build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getRewardNews() {
        // The stored token gets the "Bearer " prefix to form the authorization value passed to the
        // model.
        String token = "Bearer " + SPUtils.getInstance("account", Context.MODE_PRIVATE).getString("token");
        handleWithObservable(mModel.getRewardNews(token))
                .subscribe(new ErrorHandleSubscriber<List<ResponseEntity.RewardNewsResponseEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResponseEntity.RewardNewsResponseEntity> rewardNewsResponseEntities) {
                        for (ResponseEntity.RewardNewsResponseEntity rewardNewsResponseEntity : rewardNewsResponseEntities) {
                            Timber.tag(TAG).w(rewardNewsResponseEntity.toString());
                        }

                        // Only the first entry is shown; an empty list leaves the content unset
                        // and still hides the loading indicator.
                        if (!rewardNewsResponseEntities.isEmpty()) {
                            mRootView.setNewsContent(rewardNewsResponseEntities.get(0).imageUrl);
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
