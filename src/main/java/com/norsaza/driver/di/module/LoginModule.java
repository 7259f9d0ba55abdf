/*
 * Activity-scoped bindings for the login screen: the View stored at construction, returned as is,
 * and the Model contract bound to whatever LoginModel instance Dagger injects.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.LoginContract;
import com.norsaza.driver.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
