/*
 * Dagger members injector for the ride detail screen: create wraps a presenter provider, and
 * injectMembers calls get on it once per injection and stores the result as the activity's
 * mPresenter through the base activity's injector, so whether presenters are shared depends on how
 * the provider is scoped.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.RideDetialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideDetialActivity_MembersInjector implements MembersInjector<RideDetialActivity> {
    private final Provider<RideDetialPresenter> mPresenterProvider;


    public RideDetialActivity_MembersInjector(
            Provider<RideDetialPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RideDetialActivity> create(
            Provider<RideDetialPresenter> mPresenterProvider) {
        return new RideDetialActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RideDetialActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
