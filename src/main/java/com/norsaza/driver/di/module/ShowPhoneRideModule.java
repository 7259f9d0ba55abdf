/*
 * Wires the phone-ride screen. ShowPhoneRideContract.Model is bound straight to
 * ShowPhoneRideModel. Activity-scoped static providers build a vertical layout manager from the
 * view's activity, an empty CancelReason list, and a CancelReasonAdapter over that list. Because
 * the list is scoped, the adapter and any other class injecting List<CancelReason> share one
 * instance.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.ShowPhoneRideContract;
import com.norsaza.driver.mvp.model.ShowPhoneRideModel;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import com.norsaza.driver.mvp.ui.adapter.CancelReasonAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ShowPhoneRideModule {
    @Binds
    abstract ShowPhoneRideContract.Model bindShowPhoneRideModel(ShowPhoneRideModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ShowPhoneRideContract.View view){
        // Reads view.getActivity() at first request, so the view must return a usable activity by
        // then.
        return new WrapContentLinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    static List<CancelReason> provideCancelReasonList(){
        // Starts empty; filling this shared list is what gives the adapter rows.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideCancelReasonAdapter(List<CancelReason> list){
        return new CancelReasonAdapter(list);
    }
}
