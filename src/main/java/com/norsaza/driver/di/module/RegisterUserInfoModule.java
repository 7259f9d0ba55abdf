/*
 * Binds the RegisterUserInfoContract view passed in at construction and maps the Model contract to
 * an injected RegisterUserInfoModel, both under FragmentScope.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterUserInfoContract;
import com.norsaza.driver.mvp.model.RegisterUserInfoModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class RegisterUserInfoModule {

    private RegisterUserInfoContract.View view;

    /**
     * 构建RegisterUserInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public RegisterUserInfoModule(RegisterUserInfoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RegisterUserInfoContract.View provideRegisterUserInfoView() {
        // Returns the constructor argument without any check, so a null view here passes straight
        // through this method.
        return this.view;
    }

    /**
     * Returning the parameter unchanged lets Dagger build RegisterUserInfoModel itself and expose
     * it only as the contract interface.
     */
    @FragmentScope
    @Provides
    RegisterUserInfoContract.Model provideRegisterUserInfoModel(RegisterUserInfoModel model) {
        return model;
    }
}
