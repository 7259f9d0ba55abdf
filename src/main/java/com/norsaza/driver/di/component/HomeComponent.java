/*
 * Fragment-scoped Dagger component for HomeFragment. The builder binds the HomeContract view and
 * the AppComponent, and inject populates the fragment from HomeModule and app-level bindings, with
 * one scoped instance per component.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.HomeModule;
import com.norsaza.driver.mvp.contract.HomeContract;
import com.norsaza.driver.mvp.ui.fragment.HomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
