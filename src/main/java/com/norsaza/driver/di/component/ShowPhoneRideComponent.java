/*
 * Dagger component for ShowPhoneRideActivity. The builder binds the ShowPhoneRideContract view and
 * takes the AppComponent; after build(), inject supplies the activity with ShowPhoneRideModule
 * objects and app-level bindings, scoped to this component.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ShowPhoneRideModule;
import com.norsaza.driver.mvp.contract.ShowPhoneRideContract;
import com.norsaza.driver.mvp.ui.activity.ShowPhoneRideActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShowPhoneRideModule.class, dependencies = AppComponent.class)
public interface ShowPhoneRideComponent {
    void inject(ShowPhoneRideActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ShowPhoneRideContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShowPhoneRideComponent build();
    }
}
