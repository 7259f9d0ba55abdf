/*
 * Model for the ad screen with no data methods of its own. It carries injected Gson and
 * Application references and clears them in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.ShowAdContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ShowAdModel extends BaseModel implements ShowAdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowAdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base class teardown happens before the fields are nulled.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
