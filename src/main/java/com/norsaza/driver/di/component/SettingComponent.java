/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * SettingModule, and fills the injected fields of a SettingActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.SettingModule;
import com.norsaza.driver.mvp.ui.activity.SettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
