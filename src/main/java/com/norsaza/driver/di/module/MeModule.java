/*
 * Dagger module for the Me screen: it keeps the view passed to its constructor and uses it for the
 * view binding and for the layout manager's context. It also supplies an empty ride list, a
 * RideAdapter built on that list, and MeModel as the contract's model. Every binding is
 * @ActivityScope, so each is created once per component.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.MeContract;
import com.norsaza.driver.mvp.model.MeModel;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.ui.adapter.RideAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class MeModule {
    private MeContract.View view;

    public MeModule(MeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MeContract.View provideMeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // Calls view.getActivity(), so the view given to the constructor must already be able to
        // return its activity when this is first requested; the list is vertical and not reversed.
        return new WrapContentLinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    List<Ride> provideRideList() {
        // Starts empty; being scoped, this same list instance is the one passed to
        // provideRideAdapter within a component.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideRideAdapter(List<Ride> list) {
        // The list argument is the scoped list from provideRideList.
        return new RideAdapter(list);
    }

    @ActivityScope
    @Provides
    MeContract.Model provideMeModel(MeModel model) {
        return model;
    }
}
