/*
 * Activity-scoped bindings for the pay screen: the View handed in at construction is returned
 * unchanged, and the Model contract is bound to the injected PayModel.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.PayContract;
import com.norsaza.driver.mvp.model.PayModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PayModule {
    /**
     * Set once in the constructor and never reassigned, so each provider call returns this same
     * reference, including null if null was passed in.
     */
    private PayContract.View view;

    /**
     * 构建PayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PayModule(PayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayContract.View providePayView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PayContract.Model providePayModel(PayModel model) {
        return model;
    }
}
