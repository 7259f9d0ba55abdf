/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * RewardModule, and fills the injected fields of a RewardActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RewardModule;
import com.norsaza.driver.mvp.ui.activity.RewardActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RewardModule.class, dependencies = AppComponent.class)
public interface RewardComponent {
    void inject(RewardActivity activity);
}
