/*
 * Supplies the RecyclerView parts for the cash flow screen and binds CashFlowContract.Model to
 * CashFlowModel. All provisions are activity-scoped, and the adapter is built over the scoped
 * List<Flow>. The component therefore gives that same list object to the adapter and to anything
 * else injected with it.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.CashFlowContract;
import com.norsaza.driver.mvp.model.CashFlowModel;
import com.norsaza.driver.mvp.model.entity.Flow;
import com.norsaza.driver.mvp.ui.adapter.CashFlowAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class CashFlowModule {

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(CashFlowContract.View view) {
        // The view must be available when this runs, because its activity becomes the layout
        // manager's context. The arguments request a vertical layout that is not reversed.
        return new WrapContentLinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    static List<Flow> provideFlowList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideFlowAdapter(List<Flow> list) {
        return new CashFlowAdapter(list);
    }

    @Binds
    abstract CashFlowContract.Model bindCashFlowModel(CashFlowModel model);

}
