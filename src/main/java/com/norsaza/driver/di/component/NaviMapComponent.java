/*
 * Connects NaviMapActivity to NaviMapModule and the AppComponent. Build it with the
 * NaviMapContract view and the AppComponent, then call inject; ActivityScope objects live as long
 * as the component instance.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.NaviMapModule;
import com.norsaza.driver.mvp.contract.NaviMapContract;
import com.norsaza.driver.mvp.ui.activity.NaviMapActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NaviMapModule.class, dependencies = AppComponent.class)
public interface NaviMapComponent {
    void inject(NaviMapActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(NaviMapContract.View view);

        Builder appComponent(AppComponent appComponent);

        NaviMapComponent build();
    }
}
