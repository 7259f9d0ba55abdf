/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * RideInfoModule, and fills the injected fields of a RideInfoActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RideInfoModule;
import com.norsaza.driver.mvp.ui.activity.RideInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RideInfoModule.class, dependencies = AppComponent.class)
public interface RideInfoComponent {
    void inject(RideInfoActivity activity);
}
