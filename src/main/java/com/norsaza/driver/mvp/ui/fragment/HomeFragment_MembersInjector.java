/*
 * Fills the injected fields of a HomeFragment from Dagger providers. The constructor or create
 * stores the two providers, and injectMembers takes one value from each: the presenter goes
 * through the base fragment's injector and Gson through injectMGson.
 */
package com.norsaza.driver.mvp.ui.fragment;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseFragment_MembersInjector;
import com.norsaza.driver.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> mPresenterProvider;
    private final Provider<Gson> mGsonProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mGsonProvider = mGsonProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
        return new HomeFragment_MembersInjector(mPresenterProvider, mGsonProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMGson(instance, mGsonProvider.get());
    }

    /**
     * Writes the field directly, so HomeFragment.mGson must stay non-private and in this package.
     */
    public static void injectMGson(HomeFragment instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
