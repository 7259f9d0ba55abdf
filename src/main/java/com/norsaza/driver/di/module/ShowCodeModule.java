/*
 * Dagger module that hands the view given to its constructor back to the graph unchanged and binds
 * ShowCodeContract.Model to the injected ShowCodeModel. Both bindings carry ActivityScope, so a
 * Presenter in that scope can receive either.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.ShowCodeContract;
import com.norsaza.driver.mvp.model.ShowCodeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ShowCodeModule {
    private ShowCodeContract.View view;

    /**
     * 构建 ShowCodeModule 时,将 View 的实现类传进来,这样就可以提供 View 的实现类给 Presenter
     *
     * @param view
     */
    public ShowCodeModule(ShowCodeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShowCodeContract.View provideShowCodeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ShowCodeContract.Model provideShowCodeModel(ShowCodeModel model) {
        return model;
    }
}
