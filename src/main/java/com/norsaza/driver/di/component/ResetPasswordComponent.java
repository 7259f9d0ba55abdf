/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * ResetPasswordModule, and fills the injected fields of a ResetPasswordActivity instance.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ResetPasswordModule;
import com.norsaza.driver.mvp.ui.activity.ResetPasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ResetPasswordModule.class, dependencies = AppComponent.class)
public interface ResetPasswordComponent {
    void inject(ResetPasswordActivity activity);
}
