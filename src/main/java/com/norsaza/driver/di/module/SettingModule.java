/*
 * Activity-scoped bindings for the settings screen: the stored View, supplied at construction and
 * returned unchanged, and the Model contract bound to the SettingModel that Dagger injects.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.SettingContract;
import com.norsaza.driver.mvp.model.SettingModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    private SettingContract.View view;

    /**
     * 构建SettingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingContract.View provideSettingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SettingContract.Model provideSettingModel(SettingModel model) {
        return model;
    }
}
