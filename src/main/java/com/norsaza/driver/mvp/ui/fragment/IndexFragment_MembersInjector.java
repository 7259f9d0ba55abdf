/*
 * Fills the injected fields of an IndexFragment from Dagger providers: the presenter through the
 * base fragment's injector, then the message-list adapter and layout manager.
 */
package com.norsaza.driver.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.base.BaseFragment_MembersInjector;
import com.norsaza.driver.mvp.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores three providers and asks each of them again on every injectMembers call, so each call
 * gets whatever instances those providers hand out at that moment.
 */
public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
    private final Provider<IndexPresenter> mPresenterProvider;
    private final Provider<RecyclerView.Adapter> mAdapterProvider;
    private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

    public IndexFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider,
            Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    /**
     * Static factory with the same provider order as the constructor: presenter, adapter, layout
     * manager.
     */
    public static MembersInjector<IndexFragment> create(Provider<IndexPresenter> mPresenterProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider,
            Provider<RecyclerView.LayoutManager> mLayoutManagerProvider) {
        return new IndexFragment_MembersInjector(mPresenterProvider, mAdapterProvider, mLayoutManagerProvider);
    }

    /**
     * Fills the presenter first, through the base fragment's injector, because that field belongs
     * to the base class; then it sets the adapter and then the layout manager.
     */
    @Override
    public void injectMembers(IndexFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
        injectMLayoutManager(instance, mLayoutManagerProvider.get());
    }

    /**
     * Writes straight into the fragment's field, so mAdapter and mLayoutManager there cannot be
     * private.
     */
    public static void injectMAdapter(IndexFragment instance, RecyclerView.Adapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    /**
     * Has no effect on a RecyclerView until the fragment itself sets this layout manager on one.
     */
    public static void injectMLayoutManager(IndexFragment instance, RecyclerView.LayoutManager mLayoutManager) {
        instance.mLayoutManager = mLayoutManager;
    }
}
