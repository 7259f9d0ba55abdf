/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * ShowCodeModule, and fills the injected fields of a ShowCodeActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ShowCodeModule;
import com.norsaza.driver.mvp.ui.activity.ShowCodeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ShowCodeModule.class, dependencies = AppComponent.class)
public interface ShowCodeComponent {
    void inject(ShowCodeActivity activity);
}
