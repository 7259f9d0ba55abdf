/*
 * Gives a RewardNewsActivity its presenter. create or the constructor stores the provider, and
 * each injectMembers call takes one presenter from it and sets it through
 * BaseActivity_MembersInjector, because the field belongs to the base activity.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.RewardNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardNewsActivity_MembersInjector implements MembersInjector<RewardNewsActivity> {
  private final Provider<RewardNewsPresenter> mPresenterProvider;

  public RewardNewsActivity_MembersInjector(Provider<RewardNewsPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RewardNewsActivity> create(
      Provider<RewardNewsPresenter> mPresenterProvider) {  
      return new RewardNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RewardNewsActivity instance) {  
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
