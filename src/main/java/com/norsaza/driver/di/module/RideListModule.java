/*
 * Supplies the ride list RecyclerView parts and binds RideListContract.Model to RideListModel.
 * Each provision is activity-scoped, so the RideAdapterRebuild adapter is built over the one
 * List<ResponseEntity.RideListItem> instance that the component hands to every injection point in
 * that scope.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.RideListContract;
import com.norsaza.driver.mvp.model.RideListModel;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.ui.adapter.RideAdapterRebuild;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class RideListModule {

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(RideListContract.View view) {
        // The view must be injectable first, since its activity becomes the layout manager's
        // context. The layout is vertical and not reversed.
        return new WrapContentLinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    static List<ResponseEntity.RideListItem> provideRideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideRideAdapter(List<ResponseEntity.RideListItem> list) {
        return new RideAdapterRebuild(list);
    }

    @Binds
    abstract RideListContract.Model bindRideListModel(RideListModel model);

}
