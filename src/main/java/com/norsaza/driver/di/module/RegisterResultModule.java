/*
 * Binds the RegisterResultContract view passed in at construction and maps the Model contract to
 * an injected RegisterResultModel, both under ActivityScope.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.RegisterResultContract;
import com.norsaza.driver.mvp.model.RegisterResultModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RegisterResultModule {
    private RegisterResultContract.View view;

    /**
     * 构建RegisterResultModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public RegisterResultModule(RegisterResultContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterResultContract.View provideRegisterResultView() {
        return this.view;
    }

    /**
     * The parameter comes back unchanged, so Dagger builds RegisterResultModel itself and it is
     * exposed only through the contract type.
     */
    @ActivityScope
    @Provides
    RegisterResultContract.Model provideRegisterResultModel(RegisterResultModel model) {
        return model;
    }
}
