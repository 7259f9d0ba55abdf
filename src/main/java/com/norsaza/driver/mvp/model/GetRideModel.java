/*
 * Fetches the details of one ride for an activity-scoped screen by passing the request to the
 * shared CommonService, which it gets from the repository manager. The repository manager arrives
 * through the constructor. The Gson and Application fields are set afterwards by field injection.
 * onDestroy clears both fields once the base cleanup has run.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.base.BaseModel;
import com.norsaza.driver.mvp.contract.GetRideContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GetRideModel extends BaseModel implements GetRideContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GetRideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs first, then both injected references are dropped. getRide reads
     * neither field, so it keeps working after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The token, ride id and location point go to CommonService.getRide unchanged, with no null or
     * range check. The service is looked up from the repository manager on each call rather than
     * kept in a field.
     */
    @Override
    public Observable<ResponseEntity.RideCallResponseEntity> getRide(String token, int rideId, RequestEntity.LatLngPointRequestEntity latLngRequest) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getRide(
                        token,
                        rideId,
                        latLngRequest
                );
    }
}
