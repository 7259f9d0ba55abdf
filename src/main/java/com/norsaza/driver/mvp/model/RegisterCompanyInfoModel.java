/*
 * A fragment-scoped model for the company-info registration contract. It declares no data calls;
 * it only carries the Gson and Application references that are injected after construction, and it
 * drops them when destroyed.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.RegisterCompanyInfoContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

@FragmentScope
public class RegisterCompanyInfoModel extends BaseModel implements RegisterCompanyInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterCompanyInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs before the injected fields are nulled, so the base class still sees a
     * fully set model while it tears down.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
