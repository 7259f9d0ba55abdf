/*
 * Supplies ChangeInfoActivity's dependencies through Dagger. The builder binds the
 * ChangeInfoContract view so ChangeInfoModule can pass it to its providers, and takes the
 * AppComponent for app-wide objects; inject must run after build before the injected fields are
 * read.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ChangeInfoModule;
import com.norsaza.driver.mvp.contract.ChangeInfoContract;
import com.norsaza.driver.mvp.ui.activity.ChangeInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangeInfoModule.class, dependencies = AppComponent.class)
public interface ChangeInfoComponent {
    void inject(ChangeInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChangeInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChangeInfoComponent build();
    }
}
