/*
 * Injects WalletActivity from WalletModule and the AppComponent dependency; the generated builder
 * needs appComponent set before build().
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.WalletModule;
import com.norsaza.driver.mvp.ui.activity.WalletActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = WalletModule.class, dependencies = AppComponent.class)
public interface WalletComponent {
    void inject(WalletActivity activity);
}
