/*
 * Provides RideListActivity's dependencies from RideListModule and the AppComponent, scoped to the
 * activity. Dependencies typed as the RideListContract view resolve to the view given to the
 * builder; build() fails unless appComponent was supplied.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RideListModule;
import com.norsaza.driver.mvp.contract.RideListContract;
import com.norsaza.driver.mvp.ui.activity.RideListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RideListModule.class, dependencies = AppComponent.class)
public interface RideListComponent {
    void inject(RideListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RideListContract.View view);

        Builder appComponent(AppComponent appComponent);

        RideListComponent build();
    }
}
