/*
 * Binds the RegisterCompanyInfoContract view passed in at construction and maps the Model contract
 * to an injected RegisterCompanyInfoModel, both under FragmentScope.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterCompanyInfoContract;
import com.norsaza.driver.mvp.model.RegisterCompanyInfoModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class RegisterCompanyInfoModule {

    private RegisterCompanyInfoContract.View view;

    /**
     * 构建RegisterCompanyInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public RegisterCompanyInfoModule(RegisterCompanyInfoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RegisterCompanyInfoContract.View provideRegisterCompanyInfoView() {
        return this.view;
    }

    /**
     * Returning the parameter unchanged means Dagger constructs RegisterCompanyInfoModel itself
     * and callers see only the contract interface.
     */
    @FragmentScope
    @Provides
    RegisterCompanyInfoContract.Model provideRegisterCompanyInfoModel(RegisterCompanyInfoModel model) {
        return model;
    }
}
