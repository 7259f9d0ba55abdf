/*
 * Injects MoneyActivity's only Dagger-provided member, the presenter, taking one value from the
 * provider on each injectMembers call and assigning it through the base-activity injector, because
 * the field lives in BaseActivity.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.MoneyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyActivity_MembersInjector implements MembersInjector<MoneyActivity> {
  private final Provider<MoneyPresenter> mPresenterProvider;

  public MoneyActivity_MembersInjector(Provider<MoneyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoneyActivity> create(Provider<MoneyPresenter> mPresenterProvider) {
    return new MoneyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoneyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
