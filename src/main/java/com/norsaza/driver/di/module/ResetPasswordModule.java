/*
 * Activity-scoped bindings for the password-reset screen: the View given to the constructor is
 * returned as is, and the Model contract is satisfied by the ResetPasswordModel instance that
 * Dagger constructs.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ResetPasswordContract;
import com.norsaza.driver.mvp.model.ResetPasswordModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ResetPasswordModule {
    private ResetPasswordContract.View view;

    /**
     * 构建ResetPasswordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ResetPasswordModule(ResetPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ResetPasswordContract.View provideResetPasswordView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ResetPasswordContract.Model provideResetPasswordModel(ResetPasswordModel model) {
        return model;
    }
}
