/*
 * Activity-scoped component that injects ShowShortcutRideActivity. Supply the
 * ShowShortcutRideContract view and the AppComponent to the builder, call build(), then inject;
 * ShowShortcutRideModule and app bindings resolve the activity's fields.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ShowShortcutRideModule;
import com.norsaza.driver.mvp.contract.ShowShortcutRideContract;
import com.norsaza.driver.mvp.ui.activity.ShowShortcutRideActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShowShortcutRideModule.class, dependencies = AppComponent.class)
public interface ShowShortcutRideComponent {
    void inject(ShowShortcutRideActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ShowShortcutRideContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShowShortcutRideComponent build();
    }
}
