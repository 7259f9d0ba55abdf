/*
 * Implements IndexContract.Model for a fragment-scoped screen by forwarding each call to the
 * CommonService Retrofit interface obtained from the injected repository manager. The calls cover
 * driver status, rides, ads, rules, messages and related data. Every method returns the service's
 * Observable untouched, so the response shape differs by call and error handling is left to the
 * subscriber. Gson and Application are injected after construction and set to null in onDestroy.
 */
package com.norsaza.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.norsaza.driver.mvp.contract.IndexContract;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.MessageItem;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.norsaza.driver.mvp.model.entity.TopMessage;
import com.norsaza.driver.mvp.model.entity.TopMessagePop;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

@FragmentScope
public class IndexModel extends BaseModel implements IndexContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are released; they are null from
        // here on.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(String token, long id) {
        // Returns the entity directly rather than wrapped in BaseResponse, so callers read its
        // fields without an envelope.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDriverInfo(token, id);
    }

    @Override
    public Observable<ResponseEntity.TaxiAvailableResponseEntity> getTaxiAvailable(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTaxiAvailable(token);
    }

    @Override
    public Observable<Response<Void>> startGetRide(String token) {
        // Response<Void> carries only the HTTP status and headers. Callers must check isSuccessful
        // themselves, because a non-2xx reply still arrives through onNext.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).serve(token);
    }

    @Override
    public Observable<Response<Void>> stopGetRide(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).offduty(token);
    }

    @Override
    public Observable<BaseResponse<SBOuter.RideSBOuter>> getCurrentRides(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCurrentRides(token);
    }

    @Override
    public Observable<List<ResponseEntity.AdResponseEntity>> getIndexAd(String token, String city, String position) {
        // Exposed as getIndexAd but calls the service's getAd, and the list comes back bare rather
        // than inside BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAd(token, Integer.parseInt(city), position);
    }

    @Override
    public Observable<BaseResponse<SBOuter.CarouselAdSBOuter>> getCarouselAd(String token, String city, String position) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCarouselAd(token, city, position);
    }

    @Override
    public Observable<ResponseEntity.RuleResponseEntity> getCommonRules() {
        // Takes no token, unlike most calls here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommonRules();
    }

    @Override
    public Observable<BaseResponse<List<MessageItem>>> getMessages(String token, long lastId, int pageSize, boolean msgType) {
        // Paged form: lastId, pageSize and msgType pass through unchanged, so their meaning and
        // valid ranges are set by the service and server.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessages(token, lastId, pageSize, msgType);
    }

    @Override
    public Observable<BaseResponse<List<MessageItem>>> getMessages(String token) {
        // Same message list type as the paged overload, but only a token is sent, so no paging
        // values reach the service.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessages(token);
    }

    @Override
    public Observable<BaseResponse> readMessage(String token, long messageId) {
        // Returns a raw BaseResponse whose payload type is unchecked, so only the envelope's own
        // fields can be relied on.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).readMessage(token, messageId);
    }

    @Override
    public Observable<BaseResponse<MessageItem>> getMessageById(String token, long messageId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageById(token, messageId);
    }

    @Override
    public Observable<BaseResponse<List<TopMessage>>> getTopMessage(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTopMessage(token);
    }

    @Override
    public Observable<BaseResponse<TopMessagePop>> getTopMessageDetail(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTopMessageDetail(token);
    }

    @Override
    public Observable<Response<Void>> openRedPacket(String token, long id) {
        // There is no body, so success can only be judged from the HTTP status of the Response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).openRedPacket(token, id);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.MainMenuList>> driverMenu(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverMenu(token);
    }

    @Override
    public Observable<BaseResponse<SBOuter.SimpleRideSBOuter>> getCurrentShortcutRides(String token) {
        // Mirrors getCurrentRides but with the simple-ride wrapper type.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCurrentShortcutRides(token);
    }

    @Override
    public Observable<BaseResponse<ResponseEntity.DriverScore>> driverScore(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).driverScore(token);
    }
}
