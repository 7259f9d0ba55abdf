/*
 * Fragment-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * RegisterCompanyInfoModule, and fills the injected fields of a RegisterCompanyInfoFragment on
 * each call.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.RegisterCompanyInfoModule;
import com.norsaza.driver.mvp.ui.fragment.RegisterCompanyInfoFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = RegisterCompanyInfoModule.class, dependencies = AppComponent.class)
public interface RegisterCompanyInfoComponent {
    void inject(RegisterCompanyInfoFragment fragment);
}
