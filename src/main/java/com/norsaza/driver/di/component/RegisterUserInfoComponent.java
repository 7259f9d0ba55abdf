/*
 * Fragment-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * RegisterUserInfoModule, and fills the injected fields of a RegisterUserInfoFragment instance.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RegisterUserInfoModule;
import com.norsaza.driver.mvp.ui.fragment.RegisterUserInfoFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = RegisterUserInfoModule.class, dependencies = AppComponent.class)
public interface RegisterUserInfoComponent {
    void inject(RegisterUserInfoFragment fragment);
}
