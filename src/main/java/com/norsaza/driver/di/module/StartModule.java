/*
 * Activity-scoped bindings for the start screen: the View passed to the constructor is returned
 * unchanged, and the Model contract is bound to the StartModel that Dagger provides.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.StartContract;
import com.norsaza.driver.mvp.model.StartModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class StartModule {
    private StartContract.View view;

    /**
     * 构建StartModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public StartModule(StartContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StartContract.View provideStartView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    StartContract.Model provideStartModel(StartModel model) {
        return model;
    }
}
