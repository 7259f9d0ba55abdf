/*
 * Dagger module that gives the graph the SimpleWebContract.View passed at construction and binds
 * SimpleWebContract.Model to the injected SimpleWebModel. Both bindings are ActivityScope, so they
 * are resolved inside the activity's component.
 */
package com.norsaza.driver.di.module;

import com.norsaza.driver.mvp.contract.SimpleWebContract;
import com.norsaza.driver.mvp.model.SimpleWebModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SimpleWebModule {
    private SimpleWebContract.View view;

    /**
     * 构建 SimpleWebModule 时,将 View 的实现类传进来,这样就可以提供 View 的实现类给 Presenter
     *
     * @param view
     */
    public SimpleWebModule(SimpleWebContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SimpleWebContract.View provideSimpleWebView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SimpleWebContract.Model provideSimpleWebModel(SimpleWebModel model) {
        return model;
    }
}
