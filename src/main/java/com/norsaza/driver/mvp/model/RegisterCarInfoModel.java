/*
 * A fragment-scoped model for the car-info registration contract that adds no data calls of its
 * own. It only holds the Gson and Application references that are set after construction, and it
 * releases them on destroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.RegisterCarInfoContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

@FragmentScope
public class RegisterCarInfoModel extends BaseModel implements RegisterCarInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterCarInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then nulls both injected references so this model no longer
     * keeps them reachable once it is destroyed.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
