/*
 * Injects ShowPayCodeActivity from ShowPayCodeModule and AppComponent. There is no custom builder,
 * so Dagger's generated one requires the AppComponent before build().
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ShowPayCodeModule;
import com.norsaza.driver.mvp.ui.activity.ShowPayCodeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ShowPayCodeModule.class, dependencies = AppComponent.class)
public interface ShowPayCodeComponent {
    void inject(ShowPayCodeActivity activity);
}
