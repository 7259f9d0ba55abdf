/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * ShowAdModule, and fills the injected fields of a ShowAdActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ShowAdModule;
import com.norsaza.driver.mvp.ui.activity.ShowAdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ShowAdModule.class, dependencies = AppComponent.class)
public interface ShowAdComponent {
    void inject(ShowAdActivity activity);
}
