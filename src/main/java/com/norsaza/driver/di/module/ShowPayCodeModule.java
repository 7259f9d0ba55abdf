/*
 * Holds the pay-code screen's view, passed to the constructor, and exposes it once per activity
 * scope. It also binds ShowPayCodeContract.Model to the injected ShowPayCodeModel.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowPayCodeContract;
import com.norsaza.driver.mvp.model.ShowPayCodeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowPayCodeModule {
    /**
     * Set only in the constructor. A null here makes the view request fail.
     */
    private ShowPayCodeContract.View view;


    public ShowPayCodeModule(ShowPayCodeContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShowPayCodeContract.View provideShowCodeView(){
        return this.view;
    }


    @ActivityScope
    @Provides
    ShowPayCodeContract.Model provideShowCodeModel(ShowPayCodeModel model) {
        return model;
    }

}
