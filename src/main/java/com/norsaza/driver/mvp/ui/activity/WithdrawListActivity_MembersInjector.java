/*
 * Fills the activity's injected fields from three Dagger providers. The presenter goes through the
 * base activity's injector, and the layout manager and adapter are assigned directly. Each
 * injectMembers call takes a fresh get() from every provider, so whether instances are shared
 * depends on the providers' scopes.
 */
package com.norsaza.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.WithdrawListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WithdrawListActivity_MembersInjector implements MembersInjector<WithdrawListActivity> {
  private final Provider<WithdrawListPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public WithdrawListActivity_MembersInjector(
      Provider<WithdrawListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<WithdrawListActivity> create(
      Provider<WithdrawListPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new WithdrawListActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(WithdrawListActivity instance) {
    // The presenter field lives on BaseActivity, so the base class helper assigns it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is package-visible and this
   * class is in the same package.
   */
  public static void injectMLayoutManager(
      WithdrawListActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(
      WithdrawListActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
