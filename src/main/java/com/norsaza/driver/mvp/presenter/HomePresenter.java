/*
 * Loads the membership page's data through three public calls. Each call makes independent
 * requests, and each result goes to one view setter: rebate info, the level rules together with
 * the rebate rules, and today's income. setImage loads a URL into a round image view. Every
 * response is a BaseResponse envelope handled by the shared Envelope subscriber, which passes the
 * data on only when isSuccess is true and otherwise shows the server's message.
 */
package com.norsaza.driver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.norsaza.driver.app.utils.MMKVUtil;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.HomeContract;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.Rebate;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.SBOuter;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The membership page (HomeFragment): the driver's rebate level and points, the levels' open
 * rules with the rebate rules, and today's income. A failed envelope shows its message.
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    private static String token() {
        return "Bearer " + MMKVUtil.getInstance("account").getString("token");
    }

    /**
     * Inner rather than static, so it can read this presenter's mErrorHandler and mRootView; the
     * handler is read in its constructor, so an Envelope must be created only after field
     * injection.
     */
    private abstract class Envelope<T> extends ErrorHandleSubscriber<BaseResponse<T>> {
        Envelope() {
            super(mErrorHandler);
        }

        abstract void onData(T data);

        @Override
        public void onNext(BaseResponse<T> response) {
            if (response.isSuccess()) {
                onData(response.getData());
            } else {
                mRootView.showMessage(response.getMsg());
            }
        }
    }

    public void getRebateInfo() {
        handleWithObservableInMainThread(mModel.getRebateInfo(token())).subscribe(new Envelope<Rebate>() {
            @Override
            void onData(Rebate rebate) {
                mRootView.setRebateInfo(rebate);
            }
        });
    }

    /**
     * The drivers' level rules and, in parallel, the rebate rules of each level.
     */
    public void getOpenRule() {
        // Sent without a token, unlike the other requests.
        handleWithObservableInMainThread(mModel.getOpenRule()).subscribe(new Envelope<SBOuter.JsonSBOuter>() {
            @Override
            void onData(SBOuter.JsonSBOuter rules) {
                // Only the driver section of the rules JSON reaches the view.
                mRootView.setOpenRules(rules.json.driver);
            }
        });
        // Issued right after the first request without waiting for it, so the two setters can be
        // called in either order.
        handleWithObservableInMainThread(mModel.getDriverRebateRule(token())).subscribe(new Envelope<SBOuter.RebateRuleSBOuter>() {
            @Override
            void onData(SBOuter.RebateRuleSBOuter rules) {
                mRootView.setDriverRebateRule(rules.rules);
            }
        });
    }

    public void getTodayIncome() {
        handleWithObservableInMainThread(mModel.getTodayIncome(token())).subscribe(new Envelope<ResponseEntity.TodayRebate>() {
            @Override
            void onData(ResponseEntity.TodayRebate income) {
                mRootView.setTodayIncome(income);
            }
        });
    }

    public void setImage(String url, CircleImageView imageView) {
        // Loads through the injected ImageLoader with a config that carries only the URL and the
        // target view, using the view's activity context.
        mImageLoader.loadImage(mRootView.getActivityContext(), ImageConfigImpl.builder().url(url).imageView(imageView).build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the presenter is destroyed.
        this.mErrorHandler = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
