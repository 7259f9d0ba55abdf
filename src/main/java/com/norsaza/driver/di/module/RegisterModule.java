/*
 * Activity-scoped bindings for the registration screen: the View supplied to the constructor is
 * returned unchanged, and the Model contract resolves to the RegisterModel that Dagger builds and
 * injects.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterContract;
import com.norsaza.driver.mvp.model.RegisterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    private RegisterContract.View view;

    /**
     * 构建RegisterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model) {
        return model;
    }
}
