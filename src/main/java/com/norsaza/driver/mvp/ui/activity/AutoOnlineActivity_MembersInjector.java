/*
 * Supplies AutoOnlineActivity's presenter during Dagger injection. The component calls
 * injectMembers, which takes one presenter from the provider and passes it to the base activity's
 * injector to set mPresenter. This must happen before onViewClicked reaches mPresenter.autoLogout.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.AutoOnlinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoOnlineActivity_MembersInjector
    implements MembersInjector<AutoOnlineActivity> {
  private final Provider<AutoOnlinePresenter> mPresenterProvider;

  public AutoOnlineActivity_MembersInjector(Provider<AutoOnlinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutoOnlineActivity> create(
      Provider<AutoOnlinePresenter> mPresenterProvider) {
    return new AutoOnlineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoOnlineActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
