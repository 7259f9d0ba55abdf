/*
 * A fragment-scoped model for the user-info registration contract that declares no data calls. It
 * only holds the Gson and Application references that are injected after construction, and it
 * clears them when destroyed.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.RegisterUserInfoContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

@FragmentScope
public class RegisterUserInfoModel extends BaseModel implements RegisterUserInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base teardown before nulling both injected fields, so they must not be used after
     * this model is destroyed.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
