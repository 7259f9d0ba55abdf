/*
 * Fills a ResetPasswordActivity's presenter during injection: each injectMembers call takes a
 * value from the held Provider and stores it through the base activity's injector helper, because
 * the presenter field belongs to the base class.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.ResetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector
        implements MembersInjector<ResetPasswordActivity> {
    private final Provider<ResetPasswordPresenter> mPresenterProvider;

    public ResetPasswordActivity_MembersInjector(
            Provider<ResetPasswordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<ResetPasswordActivity> create(
            Provider<ResetPasswordPresenter> mPresenterProvider) {
        return new ResetPasswordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ResetPasswordActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
