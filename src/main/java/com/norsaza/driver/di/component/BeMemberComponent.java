/*
 * Activity-scoped Dagger graph for BeMemberActivity. The view handed to the builder becomes
 * injectable into BeMemberModule's providers; the builder rejects a null view, and build() fails
 * if the AppComponent is missing.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.BeMemberModule;
import com.norsaza.driver.mvp.contract.BeMemberContract;
import com.norsaza.driver.mvp.ui.activity.BeMemberActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BeMemberModule.class, dependencies = AppComponent.class)
public interface BeMemberComponent {
    void inject(BeMemberActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BeMemberContract.View view);

        Builder appComponent(AppComponent appComponent);

        BeMemberComponent build();
    }
}
