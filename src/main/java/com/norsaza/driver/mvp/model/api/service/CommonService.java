package com.norsaza.driver.mvp.model.api.service;

import com.norsaza.driver.mvp.model.entity.Apply;
import com.norsaza.driver.mvp.model.entity.Order;
import com.norsaza.driver.mvp.model.entity.RequestEntity;
import com.norsaza.driver.mvp.model.entity.ResponseEntity;
import com.norsaza.driver.mvp.model.entity.RideCancel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service; every call returns an RxJava Observable that does nothing until it is
 * subscribed to.
 */
public interface CommonService {
    /**
     * Paths that start with "/" resolve against the host root and drop any path part of the base
     * URL; "general/contact/driver" below is relative and keeps it.
     */
    @POST("/account/sms")
    Observable<ResponseEntity.NoBodyResponseEntity> sendSMS(@Query("mobileNumber") String mobileNumber);

    @GET("general/contact/driver")
    Observable<ResponseEntity.DriverContactResponseEntity> getDriverContact();

    @POST("/account/driver/signin")
    Observable<ResponseEntity.LoginResponseEntity> login(@Body RequestEntity.LoginRequestEntity request);

    /**
     * Authenticated calls take the access token as a header argument on each call, so a null token
     * sends no Authorization header.
     */
    @POST("/driver/logout")
    Observable<ResponseEntity.NoBodyResponseEntity> logout(@Header("Authorization") String token);

    @GET("/general/city")
    Observable<List<ResponseEntity.CityInfoResponseEntity>> getCity();

    /**
     * The verification code travels in its own header, separate from the token and the body.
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
     * The device identifier is sent as a query parameter rather than in the body.
     */
    @PUT("/driver/device")
    Observable<ResponseEntity.NoBodyResponseEntity> uploadDeviceInfo(@Header("Authorization") String token, @Query("device") String identifier);

    /**
     * Paging is driven by the caller through page and size; the reply is a bare list with no page
     * metadata.
     */
    @GET("/message")
    Observable<List<ResponseEntity.MessageResponseEntity>> getMessages(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    @GET("/message/{messageId}")
    Observable<ResponseEntity.MessageResponseEntity> getMessageById(@Header("Authorization") String token, @Path("messageId") int messageId);

    @PUT("/message/{messageId}/read")
    Observable<ResponseEntity.NoBodyResponseEntity> readMessage(@Header("Authorization") String token, @Path("messageId") int messageId);

    @GET("/general/qtoken/driver-register")
    Observable<ResponseEntity.QiNiuTokenResponseEntity> getQiNiuToken();

    /**
     * An absolute URL overrides the base URL, so this call goes to the image host even though its
     * reply is typed as an empty body.
     */
    @GET("http://image.driver.taxi-app.example/wxapp-share-d{driverId}.png")
    Observable<ResponseEntity.NoBodyResponseEntity> getRecommendCode(@Path("driverId") String driverId);

    @GET("/general/versions")
    Observable<ResponseEntity.VersionResponseEntity> getAppVersion();

    @GET("/driver/code")
    Observable<ResponseEntity.NoBodyResponseEntity> applyRecommendCode(@Header("Authorization") String token);

    @GET("/ride/current")
    Observable<ResponseEntity.RideCallResponseEntity> getCurrentRide(@Header("Authorization") String token);

    /**
     * This is a POST because the driver's current point goes in the body along with the ride id.
     */
    @POST("/ride/{rideId}")
    Observable<ResponseEntity.RideCallResponseEntity> getRide(@Header("Authorization") String token, @Path("rideId") int rideId, @Body RequestEntity.LatLngPointRequestEntity usePoint);

    @POST("/locate/ride/{rideId}")
    Observable<ResponseEntity.NoBodyResponseEntity> rideLocation(@Header("Authorization") String token, @Path("rideId") int rideId, @Body RequestEntity.LatLngPointRequestEntity usePoint);

    @GET("/driver/service")
    Observable<ResponseEntity.TaxiAvailableResponseEntity> getTaxiAvailable(@Header("Authorization") String token);

    @POST("/driver/serve")
    Observable<ResponseEntity.NoBodyResponseEntity> startGetRide(@Header("Authorization") String token);

    @POST("/driver/offduty")
    Observable<ResponseEntity.NoBodyResponseEntity> stopGetRide(@Header("Authorization") String token);

    @GET("/driver/withdraw")
    Observable<List<ResponseEntity.WithdrawResponseEntity>> getWithdrawList(@Header("Authorization") String token);

    @GET("/general/city/{cityId}/company")
    Observable<List<ResponseEntity.CompanyInfoResponseEntity>> getCompany(@Path("cityId") int cityId);

    /**
     * The amount is sent as a query string, so the caller decides its formatting.
     */
    @POST("/driver/withdraw")
    Observable<ResponseEntity.WithDrawItemResponseEntity> applyMoney(@Header("Authorization") String token, @Query("amount") String amount);

    /**
     * The RideCancel returned here can be posted back unchanged to forceCancelRide.
     */
    @POST("/ride/{rideId}/cancel")
    Observable<RideCancel> cancelRide(@Header("Authorization") String token, @Path("rideId") int rideId, @Body RequestEntity.LatLngPointRequestEntity point);

    @POST("/ride/cancel/force")
    Observable<ResponseEntity.NoBodyResponseEntity> forceCancelRide(@Header("Authorization") String token, @Body RideCancel cancel);

    /**
     * The trailing slash is part of the path; the reply carries paging fields such as totalPages
     * and last.
     */
    @GET("/ride/")
    Observable<ResponseEntity.RideResponseEntity> getRideList(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size);

    @PUT("/ride/{rideId}/state")
    Observable<ResponseEntity.NoBodyResponseEntity> changeRideState(@Header("Authorization") String token, @Path("rideId") int rideId, @Body RequestEntity.PutRideItemRequestEntity requestEntity);

    @POST("/payment/ride/init")
    Observable<Order> payInit(@Header("Authorization") String token, @Body RequestEntity.PayInitRequestEntity requestEntity);

    @POST("/driver/payment/{orderId}")
    Observable<ResponseEntity.NoBodyResponseEntity> resetPayment(@Header("Authorization") String token, @Path("orderId") int orderId, @Body RequestEntity.PaymentRequestEntity requestEntity);

    /**
     * The app parameter takes an ADFaceTo name, and locate takes an ADLocation name.
     */
    @GET("/ad/")
    Observable<List<ResponseEntity.AdResponseEntity>> getAd(@Query("app") String wxapp, @Query("cityId") int cityId, @Query("locate") String locate);

    @GET("/reward/date")
    Observable<List<ResponseEntity.RewardResponseEntity>> getRewardList(@Header("Authorization") String token, @Query("date") String date);

    @GET("/reward/announcement")
    Observable<List<ResponseEntity.RewardNewsResponseEntity>> getRewardNews(@Header("Authorization") String token);

    @POST("/reward/redpacket/{rewardId}/open")
    Observable<ResponseEntity.NoBodyResponseEntity> openRedPacket(@Header("Authorization") String token, @Path("rewardId") int rewardId);

    @POST("/locate/frequent")
    Observable<ResponseEntity.NoBodyResponseEntity> frequentLocation(@Header("Authorization") String token, @Body RequestEntity.TaxiLocationRequestEntity location);

    @POST("/locate/general")
    Observable<ResponseEntity.NoBodyResponseEntity> generalLocation(@Header("Authorization") String token, @Body RequestEntity.TaxiLocationRequestEntity location);

    @GET("/driver/{driverId}")
    Observable<ResponseEntity.DriverResponseEntity> getDriverInfo(@Header("Authorization") String token, @Path("driverId") int driverId);
}
