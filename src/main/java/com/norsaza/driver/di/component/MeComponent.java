/*
 * Activity-scoped Dagger component that takes shared bindings from AppComponent, adds MeModule's,
 * and fills the injected fields of a MeActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.MeModule;
import com.norsaza.driver.mvp.ui.activity.MeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MeModule.class, dependencies = AppComponent.class)
public interface MeComponent {
    void inject(MeActivity activity);
}
