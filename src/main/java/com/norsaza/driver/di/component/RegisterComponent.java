/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * RegisterModule, and fills the injected fields of a RegisterActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RegisterModule;
import com.norsaza.driver.mvp.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
