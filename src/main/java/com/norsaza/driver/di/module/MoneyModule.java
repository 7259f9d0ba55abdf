/*
 * Binds the MoneyContract view passed in at construction and maps MoneyContract.Model to an
 * injected MoneyModel, both under ActivityScope.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.MoneyContract;
import com.norsaza.driver.mvp.model.MoneyModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MoneyModule {
    private MoneyContract.View view;

    /**
     * 构建MoneyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MoneyModule(MoneyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MoneyContract.View provideMoneyView() {
        // Returns the field as is; a null view is rejected by the matching view factory.
        return this.view;
    }

    /**
     * Returning the parameter unchanged lets Dagger construct MoneyModel itself and expose it only
     * through the contract interface.
     */
    @ActivityScope
    @Provides
    MoneyContract.Model provideMoneyModel(MoneyModel model) {
        return model;
    }
}
