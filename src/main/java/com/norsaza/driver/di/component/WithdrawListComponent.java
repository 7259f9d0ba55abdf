/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * WithdrawListModule, and fills the injected fields of a WithdrawListActivity instance.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.WithdrawListModule;
import com.norsaza.driver.mvp.ui.activity.WithdrawListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = WithdrawListModule.class, dependencies = AppComponent.class)
public interface WithdrawListComponent {
    void inject(WithdrawListActivity activity);
}
