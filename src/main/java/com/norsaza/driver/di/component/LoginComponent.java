/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * LoginModule, and fills the injected fields of a LoginActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.LoginModule;
import com.norsaza.driver.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
