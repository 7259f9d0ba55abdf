/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * StartModule, and fills the injected fields of a StartActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.StartModule;
import com.norsaza.driver.mvp.ui.activity.StartActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = StartModule.class, dependencies = AppComponent.class)
public interface StartComponent {
    void inject(StartActivity activity);
}
