/*
 * Wires BankCardListActivity through Dagger. The builder takes the BankCardListContract view
 * instance and the AppComponent, then build() yields a component whose inject fills the activity's
 * fields from BankCardListModule and app-level bindings.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.BankCardListModule;
import com.norsaza.driver.mvp.contract.BankCardListContract;
import com.norsaza.driver.mvp.ui.activity.BankCardListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BankCardListModule.class, dependencies = AppComponent.class)
public interface BankCardListComponent {
    void inject(BankCardListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BankCardListContract.View view);

        Builder appComponent(AppComponent appComponent);

        BankCardListComponent build();
    }
}
