/*
 * Declares the driver app's HTTP endpoints for Retrofit, which generates the implementation. Each
 * method maps to one request, and each returned RxJava Observable is cold, so it sends its request
 * only when subscribed. Calls that need a session take the token as the Authorization header on
 * every call, since nothing here keeps it. The older endpoints return entities directly, while
 * most /v2/ ones wrap results in BaseResponse or return Response<Void>. Several names are
 * overloaded across both generations, so the Java type of an id argument decides which endpoint is
 * hit.
 */
package com.norsaza.driver.mvp.model.api.service;

import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.model.entity.BaseResponse;
import com.norsaza.driver.mvp.model.entity.CancelReason;
import com.norsaza.driver.mvp.model.entity.MessageItem;
import com.norsaza.driver.mvp.model.entity.Order;
import com.norsaza.driver.mvp.model.entity.OtherEntity;
import com.norsaza.driver.mvp.model.entity.Rebate;
import com.norsaza.driver.mvp.model.entity.RebateRule;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.Ride;
import com.norsaza.driver.mvp.model.entity.RideCancel;
import com.norsaza.driver.mvp.model.entity.SBOuter;
import com.norsaza.driver.mvp.model.entity.TopMessage;
import com.norsaza.driver.mvp.model.entity.TopMessagePop;
import com.norsaza.driver.mvp.model.entity.WarmUpAutoRide;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonService {
    /**
     * A leading slash resolves the path against the host root of the base URL and drops any path
     * the base URL has.
     */
    @POST("/account/sms")
    Observable<ResponseEntity.NoBodyResponseEntity> sendSMS(@Query("mobileNumber") String mobileNumber);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * unlike its neighbours; both forms give the same URL only when the base URL has no path.
     */
    @GET("general/contact/driver")
    Observable<ResponseEntity.DriverContactResponseEntity> getDriverContact();

    @POST("/account/driver/signin")
    Observable<ResponseEntity.LoginResponseEntity> login(@Body RequestEntity.LoginRequestEntity request);

    @POST("/driver/logout")
    Observable<ResponseEntity.NoBodyResponseEntity> logout(@Header("Authorization") String token);

    @GET("/general/city")
    Observable<List<ResponseEntity.CityInfoResponseEntity>> getCity();

    /**
     * The verification code goes in its own header, apart from the new password in the body, and
     * both headers are sent together.
     */
    @PUT("/driver/password")
    Observable<ResponseEntity.NoBodyResponseEntity> resetPassword(@Header("Authorization") String token, @Header("Verification-Code") String code, @Body RequestEntity.PasswordRequestEntity request);

    @POST("/driver/bank")
    Observable<ResponseEntity.NoBodyResponseEntity> saveBankCard(@Header("Authorization") String token, @Body RequestEntity.BankCardRequestEntity card);

    @GET("/driver/bank")
    Observable<ResponseEntity.BankCardResponseEntity> getBankCard(@Header("Authorization") String token);

    @POST("/driver/apply")
    Observable<ResponseEntity.NoBodyResponseEntity> submitApply(@Body Apply apply);

    @GET("/general/rule/driver")
    Observable<ResponseEntity.RuleResponseEntity> getCommonRules();

    @POST("/driver/aptoken")
    Observable<ResponseEntity.NoBodyResponseEntity> uploadAliPushToken(@Header("Authorization") String token, @Body RequestEntity.AliPushTokenRequestEntity request);

    /**
     * A PUT without a body: the device identifier travels only as the device query parameter.
     */
    @PUT("/driver/device")
    Observable<ResponseEntity.NoBodyResponseEntity> uploadDeviceInfo(@Header("Authorization") String token, @Query("device") String identifier);

    /**
     * Pages by page number; an int page and an int size select this /message overload, while the
     * /v2/ overloads further down page by lastId.
     */
    @GET("/message")
    Observable<List<ResponseEntity.MessageResponseEntity>> getMessages(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    @GET("/message/{messageId}")
    Observable<ResponseEntity.MessageResponseEntity> getMessageById(@Header("Authorization") String token, @Path("messageId") int messageId);

    /**
     * Overload resolution picks the endpoint: readMessage(token, 5) with an int hits
     * /message/5/read, while readMessage(token, 5L) with a long hits /v2/message/5/read.
     * getMessageById and openRedPacket split the same way.
     */
    @PUT("/message/{messageId}/read")
    Observable<ResponseEntity.NoBodyResponseEntity> readMessage(@Header("Authorization") String token, @Path("messageId") int messageId);

    @GET("/general/qtoken/driver-register")
    Observable<ResponseEntity.QiNiuTokenResponseEntity> getQiNiuToken();

    /**
     * An absolute URL in the annotation replaces the base URL for this call only. driverId is
     * URL-encoded and inserted right after the fixed prefix, so an id of 42 lands just before the
     * .png suffix.
     */
    @GET("http://image.driver.taxi-app.example/wxapp-share-d{driverId}.png")
    Observable<ResponseEntity.NoBodyResponseEntity> getRecommendCode(@Path("driverId") String driverId);

    @GET("/general/versions")
    Observable<ResponseEntity.VersionResponseEntity> getAppVersion();

    @GET("/driver/code")
    Observable<ResponseEntity.NoBodyResponseEntity> applyRecommendCode(@Header("Authorization") String token);

    @GET("/ride/current")
    Observable<ResponseEntity.RideCallResponseEntity> getCurrentRide(@Header("Authorization") String token);

    @POST("/ride/{rideId}")
    Observable<ResponseEntity.RideCallResponseEntity> getRide(@Header("Authorization") String token, @Path("rideId") int rideId, @Body RequestEntity.LatLngPointRequestEntity usePoint);

    /**
     * An int rideId and three arguments select this path; the four-argument overload further down
     * adds a kind segment under /v2/locate/.
     */
    @POST("/locate/ride/{rideId}")
    Observable<ResponseEntity.NoBodyResponseEntity> rideLocation(@Header("Authorization") String token, @Path("rideId") int rideId, @Body RequestEntity.LatLngPointRequestEntity usePoint);

    @GET("/driver/service")
    Observable<ResponseEntity.TaxiAvailableResponseEntity> getTaxiAvailable(@Header("Authorization") String token);

    /**
     * With the RxJava adapter, a body-typed Observable like this one reports a non-2xx status to
     * onError as an HttpException.
     */
    @POST("/driver/serve")
    Observable<ResponseEntity.NoBodyResponseEntity> startGetRide(@Header("Authorization") String token);

    @POST("/driver/offduty")
    Observable<ResponseEntity.NoBodyResponseEntity> stopGetRide(@Header("Authorization") String token);

    @GET("/driver/withdraw")
    Observable<List<ResponseEntity.WithdrawResponseEntity>> getWithdrawList(@Header("Authorization") String token);

    @GET("/general/city/{cityId}/company")
    Observable<List<ResponseEntity.CompanyInfoResponseEntity>> getCompany(@Path("cityId") int cityId);

    /**
     * The amount is sent as text in the query string, not as a number in a body, so its
     * formatting, such as "100.50", is left to the caller.
     */
    @POST("/driver/withdraw")
    Observable<ResponseEntity.WithDrawItemResponseEntity> applyMoney(@Header("Authorization") String token, @Query("amount") String amount);

    /**
     * Returns a RideCancel, the same type that forceCancelRide takes as its body.
     */
    @POST("/ride/{rideId}/cancel")
    Observable<RideCancel> cancelRide(@Header("Authorization") String token, @Path("rideId") int rideId, @Body RequestEntity.LatLngPointRequestEntity point);

    @POST("/ride/cancel/force")
    Observable<ResponseEntity.NoBodyResponseEntity> forceCancelRide(@Header("Authorization") String token, @Body RideCancel cancel);

    /**
     * Paged list; the reply's totalPages, first and last fields tell the caller whether to request
     * page + 1.
     */
    @GET("/ride/")
    Observable<ResponseEntity.RideResponseEntity> getRideList(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    /**
     * An int rideId selects this /ride/ version; a long rideId with the same body type selects the
     * /v2/ride/ overload further down.
     */
    @PUT("/ride/{rideId}/state")
    Observable<ResponseEntity.NoBodyResponseEntity> changeRideState(@Header("Authorization") String token, @Path("rideId") int rideId, @Body RequestEntity.PutRideItemRequestEntity requestEntity);

    @POST("/payment/ride/init")
    Observable<Order> payInit(@Header("Authorization") String token, @Body RequestEntity.PayInitRequestEntity requestEntity);

    @POST("/driver/payment/{orderId}")
    Observable<ResponseEntity.NoBodyResponseEntity> resetPayment(@Header("Authorization") String token, @Path("orderId") int orderId, @Body RequestEntity.PaymentRequestEntity requestEntity);

    /**
     * The Java name wxapp does not reach the wire: Retrofit sends the value under the query key
     * app.
     */
    @GET("/ad/")
    Observable<List<ResponseEntity.AdResponseEntity>> getAd(@Query("app") String wxapp, @Query("cityId") int cityId, @Query("locate") String locate);

    @GET("/reward/date")
    Observable<List<ResponseEntity.RewardResponseEntity>> getRewardList(@Header("Authorization") String token, @Query("date") String date);

    @GET("/reward/announcement")
    Observable<List<ResponseEntity.RewardNewsResponseEntity>> getRewardNews(@Header("Authorization") String token);

    /**
     * An int rewardId hits this endpoint; a long rewardId hits the /v2/ overload, which returns
     * Response<Void> instead.
     */
    @POST("/reward/redpacket/{rewardId}/open")
    Observable<ResponseEntity.NoBodyResponseEntity> openRedPacket(@Header("Authorization") String token, @Path("rewardId") int rewardId);

    /**
     * frequentLocation and generalLocation take the same body and differ only in path.
     */
    @POST("/locate/frequent")
    Observable<ResponseEntity.NoBodyResponseEntity> frequentLocation(@Header("Authorization") String token, @Body RequestEntity.TaxiLocationRequestEntity location);

    @POST("/locate/general")
    Observable<ResponseEntity.NoBodyResponseEntity> generalLocation(@Header("Authorization") String token, @Body RequestEntity.TaxiLocationRequestEntity location);

    @GET("/driver/{driverId}")
    Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(@Header("Authorization") String token, @Path("driverId") long driverId);

    /*
     * The newer screens' calls: under /v2/, answered in the BaseResponse envelope (code, msg,
     * data) unless the return type is bare.
     */
    @POST("/v2/driver/serve")
    Observable<Response<Void>> serve(@Header("Authorization") String token);

    /**
     * Response<Void> keeps the HTTP status and headers but drops the body. With the RxJava
     * adapter, every HTTP status, errors included, arrives in onNext, and only network failures
     * reach onError.
     */
    @POST("/v2/driver/offduty")
    Observable<Response<Void>> offduty(@Header("Authorization") String token);

    /**
     * A raw BaseResponse leaves its data type unbound, so only the envelope fields can be used
     * without a cast.
     */
    @POST("/v2/driver/logout")
    Observable<BaseResponse> logoutDriver(@Header("Authorization") String token);

    @POST("/v2/driver/logout/auto")
    Observable<BaseResponse> autoLogout(@Header("Authorization") String token);

    @GET("/v2/driver/bank")
    Observable<BaseResponse<ResponseEntity.BankCardListResponseEntity>> driverBank(@Header("Authorization") String token);

    /**
     * getMemberPaymentCompute and payToBeMember take the same request body; the second returns the
     * driverPayId that queryPaymentResult takes.
     */
    @POST("/v2/member/payment/compute")
    Observable<BaseResponse<ResponseEntity.MemberComputePaymentResponseEntity>> getMemberPaymentCompute(@Header("Authorization") String token, @Body RequestEntity.MemberComputePaymentRequestEntity request);

    @POST("/v2/member/payment")
    Observable<BaseResponse<ResponseEntity.MemberPaymentResponseEntity>> payToBeMember(@Header("Authorization") String token, @Body RequestEntity.MemberComputePaymentRequestEntity request);

    /**
     * driverPayId is a String path value, so a null one throws before sending.
     */
    @GET("/v2/member/payment/{driverPayId}")
    Observable<BaseResponse<ResponseEntity.QueryPaymentResultResponseEntity>> queryPaymentResult(@Header("Authorization") String token, @Path("driverPayId") String driverPayId);

    /**
     * Each map entry becomes one query parameter through its value's toString, and Retrofit throws
     * on a null map, key or value. getFlowList uses the same map form and reply type.
     */
    @GET("/v2/driver/cash")
    Observable<BaseResponse<ResponseEntity.FlowBundle>> getCashOrder(@Header("Authorization") String token, @QueryMap HashMap<String, Object> query);

    @PUT("/v2/driver/info")
    Observable<BaseResponse> changeInfo(@Header("Authorization") String token, @Body RequestEntity.ChangeInfoRequestEntity request);

    @GET("/v2/driver/rebate")
    Observable<BaseResponse<Rebate>> getRebateInfo(@Header("Authorization") String token);

    @GET("/v2/rebate/rule")
    Observable<BaseResponse<RebateRule>> getRebateRule(@Header("Authorization") String token, @Query("order") int order);

    /**
     * Sends no Authorization header: this rule lookup, like getCarouselAd, runs without a token.
     */
    @GET("/v2/general/rule/open")
    Observable<BaseResponse<SBOuter.JsonSBOuter>> getOpenRule();

    @GET("/v2/driver/income/today")
    Observable<BaseResponse<ResponseEntity.TodayRebate>> getTodayIncome(@Header("Authorization") String token);

    @GET("/v2/driver/rebate/rule")
    Observable<BaseResponse<SBOuter.RebateRuleSBOuter>> getDriverRebateRule(@Header("Authorization") String token);

    @GET("/v2/ride/current")
    Observable<BaseResponse<SBOuter.RideSBOuter>> getCurrentRides(@Header("Authorization") String token);

    @GET("/v2/ad/carousel")
    Observable<BaseResponse<SBOuter.CarouselAdSBOuter>> getCarouselAd(@Query("app") String app, @Query("cityCode") String cityCode, @Query("position") String position);

    @GET("/v2/message/top")
    Observable<BaseResponse<List<TopMessage>>> getTopMessage(@Header("Authorization") String token);

    @GET("/v2/message/top/detail")
    Observable<BaseResponse<TopMessagePop>> getTopMessageDetail(@Header("Authorization") String token);

    @GET("/v2/driver/menu")
    Observable<BaseResponse<ResponseEntity.MainMenuList>> driverMenu(@Header("Authorization") String token);

    @GET("/v2/simple-ride/current")
    Observable<BaseResponse<SBOuter.SimpleRideSBOuter>> getCurrentShortcutRides(@Header("Authorization") String token);

    @GET("/v2/driver/score")
    Observable<BaseResponse<ResponseEntity.DriverScore>> driverScore(@Header("Authorization") String token);

    @PUT("/v2/driver/accept-option")
    Observable<BaseResponse> setRideAcceptOption(@Header("Authorization") String token, @Body RequestEntity.RideAcceptOptionRequestEntity request);

    @GET("/v2/driver/threshold")
    Observable<BaseResponse<WarmUpAutoRide>> driverThreshold(@Header("Authorization") String token);

    @GET("/v2/driver/auto-grab")
    Observable<BaseResponse<ResponseEntity.AutoGrabState>> driverAutoGrabState(@Header("Authorization") String token);

    /**
     * Unlike its /v2/ neighbours, this state check is not wrapped in BaseResponse; the reply maps
     * straight onto RideStateResponseEntity.
     */
    @GET("/v2/ride/{rideId}/state")
    Observable<ResponseEntity.RideStateResponseEntity> checkRideState(@Header("Authorization") String token, @Path("rideId") long rideId);

    /**
     * Cancellation has several endpoints: this one under /v2/simple-ride/, appointCancel under
     * /v2/ride/, and the older cancelRide under /ride/.
     */
    @POST("/v2/simple-ride/{rideId}/cancel")
    Observable<BaseResponse<ResponseEntity.Cancel>> cancelSimpleRide(@Header("Authorization") String token, @Path("rideId") long rideId);

    @GET("/v2/driver/count")
    Observable<BaseResponse<ResponseEntity.ProfileDriverCount>> driverCount(@Header("Authorization") String token);

    @POST("/v2/reward/redpacket/open")
    Observable<BaseResponse<ResponseEntity.OpenAllRedPacket>> driverOpenRedpacket(@Header("Authorization") String token);

    @GET("/v2/driver/balance")
    Observable<BaseResponse<ResponseEntity.DriverBalance>> driverBalance(@Header("Authorization") String token);

    @POST("/v2/ride/{rideId}/start")
    Observable<BaseResponse<Ride>> startAppoint(@Header("Authorization") String token, @Path("rideId") long rideId, @Body OtherEntity.Point point);

    /**
     * rideId fills the path and orderId goes in the query string, so both ids are needed.
     */
    @GET("/v2/ride/{rideId}/cancel/judge")
    Observable<BaseResponse<SBOuter.CancelRuleSBOuter>> cancelAppointJudge(@Header("Authorization") String token, @Path("rideId") long rideId, @Query("orderId") long orderId);

    @POST("/v2/ride/{rideId}/cancel")
    Observable<BaseResponse> appointCancel(@Header("Authorization") String token, @Path("rideId") long rideId);

    /**
     * The CheckoutGrab body can only be built through its three-argument constructor.
     */
    @POST("/v2/call/grab/result")
    Observable<BaseResponse<Ride>> checkoutGrabResult(@Header("Authorization") String token, @Body RequestEntity.CheckoutGrab request);

    @GET("/v2/simple-ride/{rideId}")
    Observable<BaseResponse<Ride>> getSimpleRide(@Header("Authorization") String token, @Path("rideId") long rideId);

    /**
     * The paged list and the unpaid list share the RideListRebuild reply type, but only the paged
     * one takes a body.
     */
    @POST("/v2/ride/list")
    Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverList(@Header("Authorization") String token, @Body RequestEntity.RideList request);

    @GET("/v2/ride/unpaid")
    Observable<BaseResponse<SBOuter.RideListRebuild>> rideTaxiDriverListUnpaid(@Header("Authorization") String token);

    @POST("/v2/simple-ride/list")
    Observable<BaseResponse<List<ResponseEntity.RideListItem>>> simpleRideList(@Header("Authorization") String token, @Body RequestEntity.SimpleRideList request);

    @GET("/v2/reward/recommend")
    Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(@Header("Authorization") String token, @Query("trigger") String trigger);

    /**
     * Same path as saveCancelReason: GET here reads the options, and POST there submits one chosen
     * reason.
     */
    @GET("/v2/ride/cancel/reason")
    Observable<BaseResponse<List<CancelReason>>> cancelReasonOption(@Header("Authorization") String token);

    @POST("/v2/ride/cancel/reason")
    Observable<BaseResponse> saveCancelReason(@Header("Authorization") String token, @Body RequestEntity.CancelReason request);

    @GET("/v2/driver/wxacode")
    Observable<BaseResponse<ResponseEntity.Url>> getWxMinaCode(@Header("Authorization") String token);

    @GET("/v2/driver/flow")
    Observable<BaseResponse<ResponseEntity.FlowBundle>> getFlowList(@Header("Authorization") String token, @QueryMap HashMap<String, Object> query);

    /**
     * Two getMessages overloads share /v2/message. This one adds lastId, size and
     * hasInProgressOrder as query parameters, and the token-only one sends none; both differ by
     * parameter list from the int page/size /message version.
     */
    @GET("/v2/message")
    Observable<BaseResponse<List<MessageItem>>> getMessages(@Header("Authorization") String token, @Query("lastId") long lastId, @Query("size") int size, @Query("hasInProgressOrder") boolean hasInProgressOrder);

    @GET("/v2/message")
    Observable<BaseResponse<List<MessageItem>>> getMessages(@Header("Authorization") String token);

    @PUT("/v2/message/{messageId}/read")
    Observable<BaseResponse> readMessage(@Header("Authorization") String token, @Path("messageId") long messageId);

    @GET("/v2/message/{messageId}")
    Observable<BaseResponse<MessageItem>> getMessageById(@Header("Authorization") String token, @Path("messageId") long messageId);

    @POST("/v2/reward/redpacket/{rewardId}/open")
    Observable<Response<Void>> openRedPacket(@Header("Authorization") String token, @Path("rewardId") long rewardId);

    /**
     * The two long overloads reach different paths by body type: a PutRideItemRequestEntity goes
     * to /v2/ride/{rideId}/state, and a PutShortcutRideItemRequestEntity goes to
     * /v2/simple-ride/{rideId}/state.
     */
    @PUT("/v2/ride/{rideId}/state")
    Observable<Response<Void>> changeRideState(@Header("Authorization") String token, @Path("rideId") long rideId, @Body RequestEntity.PutRideItemRequestEntity requestEntity);

    @PUT("/v2/simple-ride/{rideId}/state")
    Observable<Response<Void>> changeRideState(@Header("Authorization") String token, @Path("rideId") long rideId, @Body RequestEntity.PutShortcutRideItemRequestEntity requestEntity);

    /**
     * kind is a path segment, so a null kind throws before sending, and the text is URL-encoded.
     * With kind "a" and rideId 7, the request goes to /v2/locate/a/7.
     */
    @POST("/v2/locate/{kind}/{rideId}")
    Observable<BaseResponse> rideLocation(@Header("Authorization") String token, @Path("kind") String kind, @Path("rideId") long rideId, @Body RequestEntity.LatLngPointRequestEntity point);

    /**
     * This token-and-coordinates overload returns a CodeStr in the envelope, while the
     * single-String getRecommendCode calls the absolute address.
     */
    @GET("/v2/driver/recommend-code")
    Observable<BaseResponse<OtherEntity.CodeStr>> getRecommendCode(@Header("Authorization") String token, @Query("lat") double lat, @Query("lng") double lng);
}
