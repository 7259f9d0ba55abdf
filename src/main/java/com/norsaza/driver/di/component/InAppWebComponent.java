/*
 * Injects InAppWebActivity with objects from InAppWebModule and AppComponent. The InAppWebContract
 * view passed to the builder is bound as an instance, so providers receive that exact object; both
 * builder inputs are required before build().
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.InAppWebModule;
import com.norsaza.driver.mvp.contract.InAppWebContract;
import com.norsaza.driver.mvp.ui.activity.InAppWebActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InAppWebModule.class, dependencies = AppComponent.class)
public interface InAppWebComponent {
    void inject(InAppWebActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InAppWebContract.View view);

        Builder appComponent(AppComponent appComponent);

        InAppWebComponent build();
    }
}
