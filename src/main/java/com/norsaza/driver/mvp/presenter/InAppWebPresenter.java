package com.norsaza.driver.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.norsaza.driver.base.BasePresenter;
import com.norsaza.driver.mvp.contract.InAppWebContract;

import javax.inject.Inject;

/**
 * Presenter of the in-app web page; its model makes no requests, so it holds only the model and
 * the view.
 */
@ActivityScope
public class InAppWebPresenter extends BasePresenter<InAppWebContract.Model, InAppWebContract.View> {
    @Inject
    public InAppWebPresenter(InAppWebContract.Model model, InAppWebContract.View rootView) {
        super(model, rootView);
    }
}
