/*
 * An activity-scoped model with no network methods of its own. It receives the repository manager
 * through the base class and gets Gson and Application injected. onDestroy runs the base cleanup
 * first and then clears those two fields.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.SimpleWebContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

@ActivityScope
public class SimpleWebModel extends BaseModel implements SimpleWebContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public SimpleWebModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing happens after super.onDestroy(), so the base cleanup still sees these fields set.
    this.mGson = null;
    this.mApplication = null;
  }
}
