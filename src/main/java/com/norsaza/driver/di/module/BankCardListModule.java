/*
 * Supplies the RecyclerView parts for the bank card list and binds BankCardListContract.Model to
 * BankCardListModel. Every provision is activity-scoped, so within one component the adapter is
 * built from the same list instance that any other injection of List<BankCard> receives.
 */
package com.norsaza.driver.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.driver.app.fix.WrapContentLinearLayoutManager;
import com.norsaza.driver.mvp.contract.BankCardListContract;
import com.norsaza.driver.mvp.model.BankCardListModel;
import com.norsaza.driver.mvp.model.entity.BankCard;
import com.norsaza.driver.mvp.ui.adapter.BankCardAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class BankCardListModule {

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(BankCardListContract.View view) {
        // The context comes from the injected view's activity, so the view must be available
        // before this runs. The arguments ask for a vertical layout with reverse layout off.
        return new WrapContentLinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    static List<BankCard> provideRideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideRideAdapter(List<BankCard> list) {
        return new BankCardAdapter(list);
    }

    @Binds
    abstract BankCardListContract.Model bindBankCardListModel(BankCardListModel model);

}
