/*
 * Injection graph for RideDetialActivity, using RideDetialModule and the AppComponent dependency.
 * The builder binds the RideDetialContract view as an instance; call view and appComponent, then
 * build, then inject the activity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RideDetialModule;
import com.norsaza.driver.mvp.contract.RideDetialContract;
import com.norsaza.driver.mvp.ui.activity.RideDetialActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RideDetialModule.class, dependencies = AppComponent.class)
public interface RideDetialComponent {
    void inject(RideDetialActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RideDetialContract.View view);

        Builder appComponent(AppComponent appComponent);

        RideDetialComponent build();
    }
}
