/*
 * Fills MainActivity's injected fields from three Dagger providers: the presenter, the
 * RecyclerView layout manager and the adapter. injectMembers sets the presenter through the base
 * activity's injector and then sets the two list fields through the static helpers. Those helpers
 * write the activity's fields directly.
 */
package com.norsaza.driver.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.base.BaseActivity_MembersInjector;
import com.norsaza.driver.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new MainActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() is called once for each provider on every injection. The presenter goes in first
    // through BaseActivity's helper, because mPresenter belongs to the base class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why mLayoutManager and mAdapter in
   * MainActivity cannot be private.
   */
  public static void injectMLayoutManager(
      MainActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(MainActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
