/*
 * Activity-scoped Dagger component that draws shared bindings from AppComponent, adds those of
 * SimpleWebModule, and fills the injected fields of a SimpleWebActivity instance.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.SimpleWebModule;
import com.norsaza.driver.mvp.ui.activity.SimpleWebActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SimpleWebModule.class, dependencies = AppComponent.class)
public interface SimpleWebComponent {
    void inject(SimpleWebActivity activity);
}
