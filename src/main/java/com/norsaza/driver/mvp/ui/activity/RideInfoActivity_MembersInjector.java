/*
 * Gives a RideInfoActivity its presenter. create or the constructor stores the provider, and each
 * injectMembers call takes one presenter from it and sets it through BaseActivity_MembersInjector,
 * because the field belongs to the base activity.
 */
package com.norsaza.driver.mvp.ui.activity;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.RideInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideInfoActivity_MembersInjector
        implements MembersInjector<RideInfoActivity> { 
  private final Provider<RideInfoPresenter> mPresenterProvider;

  public RideInfoActivity_MembersInjector(Provider<RideInfoPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RideInfoActivity> create(
      Provider<RideInfoPresenter> mPresenterProvider) {  
      return new RideInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RideInfoActivity instance) {  
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
