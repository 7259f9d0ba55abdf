/*
 * Gives the ride-handling presenter its network calls. Each method gets the Retrofit CommonService
 * from the repository manager, passes its arguments through unchanged and returns that service's
 * Observable. None of the methods uses the injected Gson or Application, and onDestroy clears both
 * after the base class cleanup.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.ShowRideContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.RideCancel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Dagger keeps one instance for each activity-scoped component and shares it among everything that
 * component injects.
 */
@ActivityScope
public class ShowRideModel extends BaseModel implements ShowRideContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public ShowRideModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after the base cleanup and drops both references, so the model keeps neither once the
    // activity is torn down.
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<ResponseEntity.NoBodyResponseEntity> changeRideState(String token, int rideId, RequestEntity.PutRideItemRequestEntity entity) {
    // Adds no threading, retry or mapping; with Retrofit's RxJava adapter nothing is sent until a
    // caller subscribes.
    return mRepositoryManager.obtainRetrofitService(CommonService.class).changeRideState(token, rideId, entity);
  }

  @Override
  public Observable<RideCancel> cancelRide(String token, int rideId, RequestEntity.LatLngPointRequestEntity entity) {
    // Makes no checks on token, rideId or entity in this layer; they reach the service exactly as
    // given.
    return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelRide(token, rideId, entity);
  }

  @Override
  public Observable<ResponseEntity.NoBodyResponseEntity> forceCancelRide(String token,RideCancel entity) {
    // Takes the RideCancel entity as the request body and maps a reply with no body to
    // NoBodyResponseEntity.
    return mRepositoryManager.obtainRetrofitService(CommonService.class).forceCancelRide(token,entity);
  }
}
