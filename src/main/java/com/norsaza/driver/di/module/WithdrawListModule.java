/*
 * Dagger module that builds the withdraw list screen's pieces from the view passed in. It provides
 * that view and a vertical layout manager on the view's activity. It also provides an empty list
 * of Withdraw, an adapter built on that list binding, and the Model bound to WithdrawListModel.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.WithdrawListContract;
import com.norsaza.driver.mvp.model.WithdrawListModel;
import com.norsaza.driver.mvp.model.entity.Withdraw;
import com.norsaza.driver.mvp.ui.adapter.WithdrawAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class WithdrawListModule {
    private WithdrawListContract.View view;

    /**
     * 构建WithdrawListModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
     *
     * @param view
     */
    public WithdrawListModule(WithdrawListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WithdrawListContract.View provideWithdrawListView() {
        return view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // The view's activity serves as the context, so it must be available when this binding is
        // resolved. The false argument keeps items in normal, not reversed, order.
        return new WrapContentLinearLayoutManager(view.getActivity(), WrapContentLinearLayoutManager.VERTICAL,
                false);
    }

    @ActivityScope
    @Provides
    List<Withdraw> provideRewardList() {
        // Starts empty. The adapter binding below takes this list binding as its input.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideWithdrawAdapter(List<Withdraw> list) {
        return new WithdrawAdapter(list);
    }

    @ActivityScope
    @Provides
    WithdrawListContract.Model provideWithdrawListModel(WithdrawListModel model) {
        return model;
    }
}
