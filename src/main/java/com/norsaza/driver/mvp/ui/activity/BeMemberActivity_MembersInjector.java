/*
 * Injects BeMemberActivity's presenter. injectMembers takes one BeMemberPresenter from the
 * provider and sets it through the base activity's injector, so mPresenter is ready before
 * initData calls compute. create wraps a provider in a new injector.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.BeMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeMemberActivity_MembersInjector
    implements MembersInjector<BeMemberActivity> {
  private final Provider<BeMemberPresenter> mPresenterProvider;

  public BeMemberActivity_MembersInjector(Provider<BeMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeMemberActivity> create(
      Provider<BeMemberPresenter> mPresenterProvider) {
    return new BeMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BeMemberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
