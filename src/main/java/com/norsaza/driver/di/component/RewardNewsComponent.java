/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * RewardNewsModule, and fills the injected fields of a RewardNewsActivity instance.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RewardNewsModule;
import com.norsaza.driver.mvp.ui.activity.RewardNewsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RewardNewsModule.class, dependencies = AppComponent.class)
public interface RewardNewsComponent {
    void inject(RewardNewsActivity activity);
}
