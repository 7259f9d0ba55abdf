/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * ShowRideModule, and fills the injected fields of a ShowRideActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ShowRideModule;
import com.norsaza.driver.mvp.ui.activity.ShowRideActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ShowRideModule.class, dependencies = AppComponent.class)
public interface ShowRideComponent {
    void inject(ShowRideActivity activity);
}
