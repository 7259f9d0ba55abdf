/*
 * Activity-scoped Dagger component that takes shared bindings from AppComponent, adds
 * MainModule's, and fills the injected fields of a MainActivity.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.MainModule;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
