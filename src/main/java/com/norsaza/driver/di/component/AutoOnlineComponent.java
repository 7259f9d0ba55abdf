/*
 * Dagger component that injects AutoOnlineActivity using AutoOnlineModule and whatever
 * AppComponent exposes, with one instance per activity scope. Its builder needs both the contract
 * view and the AppComponent before build(), which otherwise throws.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.AutoOnlineModule;
import com.norsaza.driver.mvp.contract.AutoOnlineContract;
import com.norsaza.driver.mvp.ui.activity.AutoOnlineActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AutoOnlineModule.class, dependencies = AppComponent.class)
public interface AutoOnlineComponent {
    void inject(AutoOnlineActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AutoOnlineContract.View view);

        Builder appComponent(AppComponent appComponent);

        AutoOnlineComponent build();
    }
}
