/*
 * Model for the order details screen that declares no data calls of its own. It only holds
 * injected Gson and Application references and drops them in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.RideInfoContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 订单详情
 */
@ActivityScope
public class RideInfoModel extends BaseModel implements RideInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RideInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Superclass cleanup comes before clearing the injected references.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
