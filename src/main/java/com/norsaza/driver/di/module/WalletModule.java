/*
 * Wires the wallet screen. Its instance methods supply the view given to the constructor, a
 * vertical layout manager built from that view's activity, an empty Flow list, a FlowAdapter over
 * that list, and the contract Model backed by WalletModel. Each of these is created once per
 * activity scope.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.WalletContract;
import com.norsaza.driver.mvp.model.WalletModel;
import com.norsaza.driver.mvp.model.entity.Flow;
import com.norsaza.driver.mvp.ui.adapter.FlowAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class WalletModule {

    /**
     * Set only in the constructor. Both provideWalletView and provideLayoutManager read it, so a
     * null view breaks both.
     */
    private WalletContract.View view;

    public WalletModule(WalletContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    WalletContract.View provideWalletView(){
        return view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager(){
        // Calls view.getActivity() at first request, so that call must return a usable activity by
        // then.
        return new WrapContentLinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    List<Flow> provideFlowList() {
        // Activity-scoped, so the adapter below and any other class injecting List<Flow> share
        // this one list. Filling it changes what the adapter shows.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideFlowAdapter(List<Flow> list) {
        return new FlowAdapter(list);
    }


    @ActivityScope
    @Provides
    WalletContract.Model provideWalletModel(WalletModel model){
        return model;
    }

}
