/*
 * Activity-scoped Dagger component that takes shared bindings from AppComponent, adds PayModule's,
 * and fills the injected fields of a PayActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.PayModule;
import com.norsaza.driver.mvp.ui.activity.PayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = PayModule.class, dependencies = AppComponent.class)
public interface PayComponent {
    void inject(PayActivity activity);
}
