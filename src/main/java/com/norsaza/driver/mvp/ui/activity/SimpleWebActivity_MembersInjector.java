/*
 * Supplies SimpleWebActivity with its presenter. Each injectMembers call takes a fresh
 * SimpleWebPresenter from the stored Provider and hands it to the BaseActivity injector, which
 * sets the activity's presenter field. The constructor and create only keep the provider.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.SimpleWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleWebActivity_MembersInjector implements MembersInjector<SimpleWebActivity> {
  private final Provider<SimpleWebPresenter> mPresenterProvider;

  public SimpleWebActivity_MembersInjector(Provider<SimpleWebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SimpleWebActivity> create(
      Provider<SimpleWebPresenter> mPresenterProvider) {
    return new SimpleWebActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SimpleWebActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
