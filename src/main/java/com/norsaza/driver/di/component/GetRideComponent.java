/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * GetRideModule, and fills the injected fields of a GetRideActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.GetRideModule;
import com.norsaza.driver.mvp.ui.activity.GetRideActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = GetRideModule.class, dependencies = AppComponent.class)
public interface GetRideComponent {
    void inject(GetRideActivity activity);
}
