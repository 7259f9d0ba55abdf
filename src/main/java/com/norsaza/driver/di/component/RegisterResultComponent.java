/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * RegisterResultModule, and fills the injected fields of a RegisterResultActivity on each call.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RegisterResultModule;
import com.norsaza.driver.mvp.ui.activity.RegisterResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterResultModule.class, dependencies = AppComponent.class)
public interface RegisterResultComponent {
    void inject(RegisterResultActivity activity);
}
