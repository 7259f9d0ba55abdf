/*
 * Dagger component for IndexFragment under FragmentScope. Its builder takes the IndexContract view
 * and the AppComponent; after build(), inject fills the fragment's fields from IndexModule and the
 * application-level graph.
 */
package com.norsaza.driver.di.component;

import com.norsaza.driver.di.module.IndexModule;
import com.norsaza.driver.mvp.contract.IndexContract;
import com.norsaza.driver.mvp.ui.fragment.IndexFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = IndexModule.class, dependencies = AppComponent.class)
public interface IndexComponent {
    void inject(IndexFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(IndexContract.View view);

        Builder appComponent(AppComponent appComponent);

        IndexComponent build();
    }
}
