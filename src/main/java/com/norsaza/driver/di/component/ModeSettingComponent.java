/*
 * Creates the injection graph for ModeSettingActivity, combining ModeSettingModule with
 * AppComponent's bindings under ActivityScope. The builder's view call binds the
 * ModeSettingContract view instance, and both it and appComponent must be set before build().
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ModeSettingModule;
import com.norsaza.driver.mvp.contract.ModeSettingContract;
import com.norsaza.driver.mvp.ui.activity.ModeSettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ModeSettingModule.class, dependencies = AppComponent.class)
public interface ModeSettingComponent {
    void inject(ModeSettingActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ModeSettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        ModeSettingComponent build();
    }
}
