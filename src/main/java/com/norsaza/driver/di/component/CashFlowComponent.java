/*
 * Builds the injection graph for CashFlowActivity from CashFlowModule and the bindings
 * AppComponent exposes. Call view and appComponent on the builder, then build, then inject the
 * activity; ActivityScope objects are shared only within one component instance.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.CashFlowModule;
import com.norsaza.driver.mvp.contract.CashFlowContract;
import com.norsaza.driver.mvp.ui.activity.CashFlowActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CashFlowModule.class, dependencies = AppComponent.class)
public interface CashFlowComponent {
    void inject(CashFlowActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CashFlowContract.View view);

        Builder appComponent(AppComponent appComponent);

        CashFlowComponent build();
    }
}
