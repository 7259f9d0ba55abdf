/*
 * Builds and applies the injection graph for ShowRecommendCodeActivity. The
 * ShowRecommendCodeContract view bound in the builder reaches ShowRecommendCodeModule's providers,
 * the AppComponent contributes shared objects, and both must be supplied before build().
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.ShowRecommendCodeModule;
import com.norsaza.driver.mvp.contract.ShowRecommendCodeContract;
import com.norsaza.driver.mvp.ui.activity.ShowRecommendCodeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShowRecommendCodeModule.class, dependencies = AppComponent.class)
public interface ShowRecommendCodeComponent {
    void inject(ShowRecommendCodeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ShowRecommendCodeContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShowRecommendCodeComponent build();
    }
}
