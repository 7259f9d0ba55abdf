/*
 * Dagger members injector for NaviMapActivity: it keeps the presenter provider given at creation,
 * and each injectMembers call hands the provider's value to the base activity's presenter field
 * through BaseActivity_MembersInjector.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.NaviMapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NaviMapActivity_MembersInjector implements MembersInjector<NaviMapActivity> {
  private final Provider<NaviMapPresenter> mPresenterProvider;

  public NaviMapActivity_MembersInjector(Provider<NaviMapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NaviMapActivity> create(
      Provider<NaviMapPresenter> mPresenterProvider) {
    return new NaviMapActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NaviMapActivity instance) {
    // The provider is queried on every injection, so scoping is whatever the provider itself
    // applies.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
