/*
 * Holds the constants shared across the app. String keys name Intent and Bundle extras,
 * SharedPreferences files and their entries. Integer codes serve as Message.what values and are
 * grouped by range: 100s for app and account, 1000s for MQTT, 1200s for push, 2000s for HTTP and
 * uploads, 3000s for UI events and permissions, 4000s for network errors. GlobalHandlerListener
 * switches on these codes, and a switch with two equal constant labels does not compile, so values
 * handled in the same switch must stay distinct.
 */
package com.norsaza.driver.app;

/**
 * 接口,常量字段定义
 * 通过接口定义常量字段,实现不继承接口,就可以引用接口内的常量字段的方式;
 * 由于接口中的常量字段默认被"public static final"修饰,因此该字段全局可引用;
 *
 */
public interface EventBusTags {

    String APPLY_RESULT_CODE = "applyResultCode";

    /**
     * Has the same value as SP_ACCOUNT_DRIVER_ID, so the two keys are equal as strings.
     */
    String DRIVER_ID = "driverId";
    String DRIVER_NAME = "driverName";
    String DRIVER_MOBILE = "driverMobile";
    String DRIVER_WITHDRAWABLE = "driverWithdrawable";
    String RESET_PAYMENT = "resetPayment";
    String NEW_CALL = "newCall";
    String CURRENT_RIDE = "currentRide";
    String RIDE_ID = "rideId";
    String RESET_RIDE = "resetRide";
    String NEED_LOGIN = "needLogin";
    String NEW_RIDE = "newRide";
    /**
     * GlobalHandlerListener puts a Bundle under CALL_BUNDLE and the Call object inside it under
     * NEW_CALL, so a reader needs both keys, in that nesting.
     */
    String CALL_BUNDLE = "callBundle";
    String RIDE_BUNDLE = "rideBundle";
    String ORDER_ID = "orderID";
    /**
     * The push new-call path stores the notification id from Message.arg2 in the intent under this
     * key.
     */
    String NotifyId = "notifyId";
    String ORDER_AMOUNT = "orderAmount";
    String REWARD_SUM = "rewardSum";
    String REWARD_RECOMMEND_SUM = "rewardRecommendSum";

    /* EventBus start */
    //app
    int APP_EXIT = 100;
    //apk
    int APK_DOWNLOAD = 101;
    int APK_INSTALL = 102;

    int APK_DELETE = 103;
    int APP_UPDATE = 104;
    int APP_REVERSION = 105;
    //account
    int LOGIN = 111;
    int LOGOUT = 112;
    int RELOGIN = 113;
    //mqtt
    int MQTT_CONNECT_STATE = 1000;
    /**
     * The four ride codes for MQTT and push mirror each other 200 apart; for example, 1001 and
     * 1201 both carry a new call. The Sophix codes, 1110 and 1210, are 100 apart.
     */
    int MQTT_NEW_CALL = 1001;
    int MQTT_RIDE_CANCEL = 1002;
    int MQTT_RIDE_STATE = 1003;
    int MQTT_RIDE_PAYMENT = 1004;
    int MQTT_MESSAGE_NEW = 1005;

    int MQTT_SOPHIX = 1110;

    String NOTIFICATION_CATEGORY_RIDE = "ride";
    String NOTIFICATION_CATEGORY_CALL = "call";
    String NOTIFICATION_CATEGORY_CANCEL = "cancel";
    String NOTIFICATION_CATEGORY_PAYMENT = "payment";
    String NOTIFICATION_CATEGORY_PAYSET = "payset";

    String NOTIFICATION_CATEGORY_SOPHIX = "sophix";

    //push
    int PUSH_CONNECT_STATE = 1200;
    int PUSH_NEW_CALL = 1201;
    int PUSH_RIDE_CANCEL = 1202;
    int PUSH_RIDE_STATE = 1203;
    int PUSH_RIDE_PAYMENT = 1204;
    int PUSH_RIDE_PAYRESET = 1205;

    /**
     * GlobalHandlerListener answers this code by asking SophixManager to query for and load a new
     * patch.
     */
    int PUSH_SOPHIX = 1210;

    //permission
    int REQUEST_PERMISSION_FAILURE = 3000;
    int REQUEST_PERMISSION_FAILURE_WITH_NEVER_ASK = 3001;
    //广告相关
    int AD_ENTITY = 3002;
    int AD_GET = 3003;

    String AD_STARTUP = "adStartup";
    String AD_SHOW_CATEGORY = "adShowCategory";
    String AD_IMAGE_URL = "adImageUrl";
    String AD_POINT_TO = "adPointTo";

    //REFRESH
    int REFRESH_DRIVER_INFO = 3010;

    //消息或消息通知状态改变
    int MESSAGE_OR_NEWS_READED = 3020;
    int MESSAGE_OR_NEWS_TYPE_SYSTEM = 3021;
    int MESSAGE_OR_NEWS_TYPE_REWARD = 3022;

    //从手机选择图片
    int IMG_URI_IN_MOBILE = 3101;

    //红包
    int REWARD_OPEN_RED_PACKET = 3201;
    /* EventBus end */

    /* http part start */
    int HTTP_REQUEST_SUCCESS = 2000;

    int HTTP_REQUEST_FAILURE = 2001;

    int HTTP_RESPONSE_SUCCESS = 2003;

    int HTTP_RESPONSE_FAILURE = 2004;

    //qiniu
    int QINIU_UPLOAD_PREPARE = 2100;
    int QINIU_UPLOAD_SUCCESS = 2101;
    int QINIU_UPLOAD_FAILURE = 2102;
    int QINIU_UPLOAD_PROGRESS = 2103;

    //网络请求错误(统一)
    /**
     * 当前网络不可用
     */
    int NO_CONNECT = 4001;
    /**
     * 未知错误
     */
    int UNKNOWN_ERROR = 4000;
    /**
     * socket连接不到服务器
     */
    int CONNECT_ERROR = 4002;
    /**
     * 请求超时,当前网络不稳定
     */
    int SOCKET_TIME_OUT = 4003;

    /**
     * With this code the listener reads the HTTP status from Message.arg1. For a status it does
     * not map, it shows msg.obj as the text.
     */
    int HTTP_ERROR_CODE = 4004;

    /**
     * 客户端解析数据失败
     */
    int PARSE_DATA_ERROR = 4005;

    int END_OF_FILE_ERROR = 4006;

    /* http part end */

    /* SP Start*/
    String SP_ACCOUNT = "account";
    String SP_ACCOUNT_DRIVER_ID = "driverId";
    String SP_ACCOUNT_MOBILE = "mobile";
    String SP_ACCOUNT_PASSWORD = "password";
    /**
     * The push register callback writes the device ID under this key in the SP_ACCOUNT file.
     */
    String SP_ACCOUNT_DEVICE_ID = "deviceId";
    String SP_ACCOUNT_DRIVER_CONTACT = "driverContact";
    String SP_ACCOUNT_TAXI_ID = "taxiId";
    String SP_ACCOUNT_CITY_ID = "cityId";
    String SP_ACCOUNT_TOKEN = "token";
    String SP_AD = "ad";
    String SP_AD_IMAGE_URL = "imageUrl";
    String SP_AD_POINT_TO = "pointTo";
    String SP_LATLNG = "latlng";
    String SP_LATLNG_LATITUDE = "latitude";
    String SP_LATLNG_LONGITUDE = "longitude";
    String SP_APPLY = "apply";
    String SP_APPLY_BASE_URL = "baseUrl";
    /**
     * Preferences file in which the push new-call path stores each ride id, as a string key, with
     * its notification id as the value.
     */
    String SP_NOTIFY = "notify";


    String SP_SETTING = "setting";
    String SP_SETTING_ARRIVE_PROTECT = "settingArriveProtect";
    String SP_SETTING_ARRIVE_AREA = "settingArriveArea";
    String SP_SETTING_CALL_AREA = "settingCallArea";
    String SP_SETTING_POP_TIP_CLICK_TIMES = "settingPopTipClickTimes";
    String SP_RIDE = "ride";
    String SP_RIDE_ARRIVED = "arrived";
    String SP_RIDE_ARRIVED_AT = "arrivedAt";

    String SP_MQTT = "mqtt";
    String SP_MQTT_TOPIC = "topic";

    /* SP End*/

    /* register Start*/
    int REGISTER_STEP_ONE = 3901;
    int REGISTER_STEP_TWO = 3902;
    int REGISTER_STEP_THREE = 3903;
    int REGISTER_ASK_FOR_CITY = 3931;
    int REGISTER_ASK_FOR_COMPANY = 3932;
    /* register End*/
    /***************定位**************/
    int RIDE_LOCATE = 3600;
    int TAXI_ARRIVED = 3601;
}
