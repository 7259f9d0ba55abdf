/*
 * Fills a RewardActivity's injected fields from three providers: the presenter, a RecyclerView
 * layout manager and a RecyclerView adapter. create and the constructor only store the providers.
 * injectMembers then takes one value from each and writes it into the activity, handing the
 * presenter field to BaseActivity_MembersInjector.
 */
package com.norsaza.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.RewardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivity_MembersInjector
        implements MembersInjector<RewardActivity> { 
  private final Provider<RewardPresenter> mPresenterProvider;
  
  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;
  
  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public RewardActivity_MembersInjector(
      Provider<RewardPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<RewardActivity> create(
      Provider<RewardPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {  
      return new RewardActivity_MembersInjector(
          mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(RewardActivity instance) {  
    // The presenter goes in first through the base-class injector, because mPresenter lives on
    // BaseActivity; the two list fields follow, and each provider's get() is called once per
    // injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so mLayoutManager must be reachable from this package;
   * injectMAdapter below does the same for mAdapter.
   */
  public static void injectMLayoutManager(
      RewardActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(
      RewardActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
