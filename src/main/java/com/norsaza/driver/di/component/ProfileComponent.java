/*
 * Dagger component that fills ProfileActivity's injected fields. The ProfileContract view bound in
 * the builder is available to ProfileModule, the AppComponent supplies app-wide objects, and
 * build() requires both.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ProfileModule;
import com.norsaza.driver.mvp.contract.ProfileContract;
import com.norsaza.driver.mvp.ui.activity.ProfileActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProfileModule.class, dependencies = AppComponent.class)
public interface ProfileComponent {
    void inject(ProfileActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ProfileContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProfileComponent build();
    }
}
