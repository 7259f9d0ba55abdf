/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * MoneyModule, and fills the injected fields of a MoneyActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.MoneyModule;
import com.norsaza.driver.mvp.ui.activity.MoneyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MoneyModule.class, dependencies = AppComponent.class)
public interface MoneyComponent {
    void inject(MoneyActivity activity);
}
