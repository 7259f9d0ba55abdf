/*
 * Binds the RegisterCarInfoContract view passed in at construction and maps the Model contract to
 * an injected RegisterCarInfoModel, both under FragmentScope.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterCarInfoContract;
import com.norsaza.driver.mvp.model.RegisterCarInfoModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class RegisterCarInfoModule {

    private RegisterCarInfoContract.View view;

    /**
     * 构建RegisterCarInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public RegisterCarInfoModule(RegisterCarInfoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RegisterCarInfoContract.View provideRegisterCarInfoView() {
        return this.view;
    }

    /**
     * The parameter is returned unchanged, so Dagger builds RegisterCarInfoModel itself and
     * exposes it only as the contract type.
     */
    @FragmentScope
    @Provides
    RegisterCarInfoContract.Model provideRegisterCarInfoModel(RegisterCarInfoModel model) {
        return model;
    }
}
