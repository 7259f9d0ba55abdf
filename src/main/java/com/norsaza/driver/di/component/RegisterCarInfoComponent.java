/*
 * Fragment-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * RegisterCarInfoModule, and fills the injected fields of a RegisterCarInfoFragment instance.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RegisterCarInfoModule;
import com.norsaza.driver.mvp.ui.fragment.RegisterCarInfoFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = RegisterCarInfoModule.class, dependencies = AppComponent.class)
public interface RegisterCarInfoComponent {
    void inject(RegisterCarInfoFragment fragment);
}
