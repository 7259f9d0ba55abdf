package com.norsaza.driver.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.utils.ArmsUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jess.arms.integration.AppManager;
import com.norsaza.driver.app.EventBusTags;
import com.norsaza.driver.base.BaseIView;
import com.norsaza.driver.mvp.model.api.Api;
import com.norsaza.driver.mvp.model.api.service.CommonService;
import com.norsaza.driver.mvp.model.entity.Call;
import com.norsaza.driver.mvp.model.entity.EnumEntity;
import com.norsaza.driver.mvp.model.entity.MqttEntity;
import com.norsaza.driver.mvp.model.entity.RequestEntity;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * MQTT 连接: one Paho client for the whole app, connected once by {@link #getMQTT()}.
 * <p>
 * Broker URL: the setting {@code norsaza.mqtt.url} (Java system property), default {@link Api#MQTT_URL}.
 * The client connects in the background, retries a failed first connect, reconnects by itself
 * after a lost link (both at most {@link #MAX_RETRY_DELAY_MILLIS} apart, so offers reach the driver
 * soon after the broker is back), and subscribes again every topic asked for (also the ones asked
 * for before the link was up).
 * <p>
 * Topic scheme and payloads (UTF-8 JSON text, QoS 1). Messages on the first four are posted
 * through {@link AppManager#post(Message)} (delivered on the main thread), {@code obj} = the JSON
 * text as received:
 * <pre>
 * taxi/{taxiId}                 what 1001 MQTT_NEW_CALL      payload Call
 *     {"rideId":int,"origin":"..","originCoordinate":"lng,lat","destination":"..",
 *      "destinationCoordinate":"lng,lat","distance":double,"latitude":double,"longitude":double,"resend":false}
 * ride/{rideId}                 what 1003 MQTT_RIDE_STATE    payload MqttEntity.RideStatus, arg1 = rideId
 *     {"status":"contracted|cancelled|forcecancelled|..","driverId":int,"taxiId":int}
 * driver/{driverId}/payment     what 1004 MQTT_RIDE_PAYMENT  payload MqttEntity.Payment
 *     {"number":"..","through":"online|..","price":float,"type":"fee|cancel","mobile":"<last 4 digits>"}
 * driver/{driverId}/message     what 1005 MQTT_MESSAGE_NEW   payload MqttEntity.MessageId
 *     {"messageId":int}
 * </pre>
 * Every message posted through AppManager is posted on the {@link EventBus} too, for the newer
 * screens' {@code @Subscriber} methods. The topics only the newer screens subscribe:
 * <pre>
 * region/{regionId}, driver/{driverId}/shortcut-call, driver/{driverId}/appoint-message
 *     a new call (payload Call with callId, appointmentCallId, category), handed to the screen on
 *     top through {@link BaseIView#addCall}
 * call/realtime/{callId}, call/shortcut/{callId}, appoint/{appointId}
 *     the call's state (payload MqttEntity.RideStatus): contracted by this driver goes to
 *     {@link BaseIView#grabCall}, by another to {@link BaseIView#lostCall}, cancelled to
 *     {@link BaseIView#cancelCall}, with PopRideHelper's key of the call ("r42", "a7", "42")
 * driver/{driverId}/street-payment  what 1004 MQTT_RIDE_PAYMENT, as driver/{driverId}/payment
 * driver/{driverId}/state           what 3010 REFRESH_DRIVER_INFO
 * notify/all, notify/region/{regionId}, notify/company/{companyId}, notify/driver/{driverId}
 *                                   what 1112, the top message changed
 * </pre>
 * driver/{driverId}/monitor and driver/{driverId}/remote-login have no reader in this app; their
 * messages are logged and dropped, as is a payload that is not JSON of the expected shape.
 */
public class MqttClientUtil {

    private static final int QOS = 1;

    private static final Pattern TOPIC_TAXI = Pattern.compile("taxi/(\\d+)");
    private static final Pattern TOPIC_RIDE = Pattern.compile("ride/(\\d+)");
    private static final Pattern TOPIC_DRIVER_PAYMENT = Pattern.compile("driver/(\\d+)/(street-)?payment");
    private static final Pattern TOPIC_NEW_CALL = Pattern.compile("region/\\d+|driver/\\d+/(shortcut-call|appoint-message)");
    private static final Pattern TOPIC_CALL_STATE = Pattern.compile("call/(realtime|shortcut)/(\\d+)|appoint/(\\d+)");
    private static final Pattern TOPIC_DRIVER_STATE = Pattern.compile("driver/\\d+/state");
    private static final Pattern TOPIC_NOTIFY = Pattern.compile("notify/.+");
    private static final Pattern TOPIC_DRIVER_MESSAGE = Pattern.compile("driver/(\\d+)/message");

    /**
     * Topics asked for, in the order asked; subscribed again on every (re)connect.
     */
    private static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    private static final Gson gson = new Gson();

    private static MqttAsyncClient client;
    private static MqttConnectOptions connectOptions;
    private static ScheduledExecutorService connectExecutor;

    /**
     * Waiting time before the next try of a failed first connect, doubled on each failure.
     */
    private static long retryDelayMillis = 1000;
    private static final int MAX_RETRY_DELAY_MILLIS = 5 * 1000;

    private MqttClientUtil() {
    }

    /*---------------------------------- topics ----------------------------------*/

    //出租车: 新订单
    public static String TAXI(long taxiId) {
        return "taxi/" + taxiId;
    }

    //订单状态
    public static String RIDE(long rideId) {
        return "ride/" + rideId;
    }

    //司机: 乘客支付
    public static String DRIVER_PAYMENT(long driverId) {
        return "driver/" + driverId + "/payment";
    }

    //司机: 新消息
    public static String DRIVER_MESSAGE(long driverId) {
        return "driver/" + driverId + "/message";
    }

    public static String APPOINT_RIDE(long appointId) {
        return "appoint/" + appointId;
    }

    public static String APPOINT_RIDE(String appointId) {
        return "appoint/" + appointId;
    }

    public static String REALTIME_CALL_STATE(long callId) {
        return "call/realtime/" + callId;
    }

    public static String SHORTCUT_CALL_STATE(long callId) {
        return "call/shortcut/" + callId;
    }

    public static String MONITOR(long driverId) {
        return "driver/" + driverId + "/monitor";
    }

    public static String SHORTCUT_CALL(long driverId) {
        return "driver/" + driverId + "/shortcut-call";
    }

    public static String DRIVER_STREET_PAYMENT(long driverId) {
        return "driver/" + driverId + "/street-payment";
    }

    public static String DRIVER_STATE(long driverId) {
        return "driver/" + driverId + "/state";
    }

    public static String DRIVER_APPOINT_MESSAGE(long driverId) {
        return "driver/" + driverId + "/appoint-message";
    }

    public static String REMOTE_LOGIN(long driverId) {
        return "driver/" + driverId + "/remote-login";
    }

    public static String REGION_TOPIC(long regionId) {
        return "region/" + regionId;
    }

    public static String DRIVER_NOTIFY_ALL() {
        return "notify/all";
    }

    public static String DRIVER_NOTIFY_REGION(long regionId) {
        return "notify/region/" + regionId;
    }

    public static String DRIVER_NOTIFY_COMPANY(long companyId) {
        return "notify/company/" + companyId;
    }

    public static String DRIVER_NOTIFY_DRIVER(long driverId) {
        return "notify/driver/" + driverId;
    }

    //司机: 抢单 (published by the app)
    public static String GRAB(long driverId) {
        return "driver/" + driverId + "/grab";
    }

    /*---------------------------------- connection ----------------------------------*/

    /**
     * Creates the client and starts connecting, once; later calls return the same client.
     */
    public static synchronized MqttAsyncClient getMQTT() {
        if (client != null) {
            return client;
        }
        String serverUri = System.getProperty("norsaza.mqtt.url", Api.MQTT_URL);
        try {
            client = new MqttAsyncClient(serverUri, MqttAsyncClient.generateClientId(), new MemoryPersistence());
        } catch (MqttException e) {
            Timber.e(e, "MQTT client for %s not created", serverUri);
            return null;
        }
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                Timber.w("MQTT connected to %s (reconnect: %s)", serverURI, reconnect);
                subscribeAll();
            }

            @Override
            public void connectionLost(Throwable cause) {
                Timber.w(cause, "MQTT connection lost");
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                handleWithMessage(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        connectOptions = new MqttConnectOptions();
        connectOptions.setAutomaticReconnect(true);
        connectOptions.setMaxReconnectDelay(MAX_RETRY_DELAY_MILLIS);
        connectOptions.setCleanSession(true);
        connectOptions.setConnectionTimeout(10);
        connectOptions.setKeepAliveInterval(60);
        connectExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "mqtt-connect");
            thread.setDaemon(true);
            return thread;
        });
        connectExecutor.execute(MqttClientUtil::connect);
        EventBus.getDefault().register(GRABS);
        return client;
    }

    /**
     * The offer popup's grabs (PopRideHelper posts them on the EventBus): a Call is published on
     * the driver's grab topic; a CheckoutGrab, posted when no result came over the call's state
     * topic, asks the server, and its ride opens (won) or the call is reported lost.
     */
    private static final Object GRABS = new Object() {
        @Subscriber
        public void grab(Call call) {
            int driverId = SPUtils.getInstance(EventBusTags.SP_ACCOUNT, 0).getInt(EventBusTags.SP_ACCOUNT_DRIVER_ID);
            try {
                client.publish(GRAB(driverId), gson.toJson(call).getBytes(StandardCharsets.UTF_8), QOS, false);
            } catch (MqttException e) {
                Timber.w(e, "MQTT grab of call %d not sent", call.callId);
            }
        }

        @Subscriber
        public void checkout(RequestEntity.CheckoutGrab checkoutGrab) {
            String token = "Bearer " + SPUtils.getInstance(EventBusTags.SP_ACCOUNT, 0).getString(EventBusTags.SP_ACCOUNT_TOKEN);
            ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager().obtainRetrofitService(CommonService.class)
                    .checkoutGrabResult(token, checkoutGrab)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.isSuccess() && response.getData() != null) {
                            PopRideHelper.grabCall(response.getData());
                        } else {
                            PopRideHelper.lostCall();
                        }
                    }, error -> Timber.w(error, "grab result of call %d not had", checkoutGrab.callId));
        }
    };

    /**
     * First connect; automatic reconnect only covers a link that was up once, so a failed first
     * connect is tried again here.
     */
    private static void connect() {
        try {
            client.connect(connectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    retryDelayMillis = 1000;
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.w(exception, "MQTT connect failed, retry in %d ms", retryDelayMillis);
                    connectExecutor.schedule(MqttClientUtil::connect, retryDelayMillis, TimeUnit.MILLISECONDS);
                    retryDelayMillis = Math.min(retryDelayMillis * 2, MAX_RETRY_DELAY_MILLIS);
                }
            });
        } catch (MqttException e) {
            Timber.w(e, "MQTT connect not started");
        }
    }

    private static void subscribeAll() {
        List<String> all;
        synchronized (topics) {
            all = new ArrayList<>(topics);
        }
        for (String topic : all) {
            subscribe(topic);
        }
    }

    private static void subscribe(String topic) {
        MqttAsyncClient mqttClient = client;
        if (mqttClient == null || !mqttClient.isConnected()) {
            // 连接后再订阅
            return;
        }
        try {
            mqttClient.subscribe(topic, QOS);
            Timber.w("MQTT subscribe %s", topic);
        } catch (MqttException e) {
            Timber.w(e, "MQTT subscribe %s failed", topic);
        }
    }

    /*---------------------------------- subscribe (两种写法) ----------------------------------*/

    public static void subcribeTopic(String topic) {
        topics.add(topic);
        subscribe(topic);
    }

    public static void unSubcribeTopic(String topic) {
        topics.remove(topic);
        MqttAsyncClient mqttClient = client;
        if (mqttClient == null || !mqttClient.isConnected()) {
            return;
        }
        try {
            mqttClient.unsubscribe(topic);
            Timber.w("MQTT unsubscribe %s", topic);
        } catch (MqttException e) {
            Timber.w(e, "MQTT unsubscribe %s failed", topic);
        }
    }

    public static void subscribeTopic(String topic) {
        subcribeTopic(topic);
    }

    public static void unSubscribeTopic(String topic) {
        unSubcribeTopic(topic);
    }

    /*---------------------------------- incoming ----------------------------------*/

    /**
     * Maps a topic to its message code, checks the payload against the entity its handler
     * reads, and posts it.
     */
    private static void handleWithMessage(String topic, String payload) {
        Timber.w("MQTT message on %s: %s", topic, payload);
        Message message = new Message();
        Matcher matcher;
        try {
            if (TOPIC_TAXI.matcher(topic).matches()) {
                if (gson.fromJson(payload, Call.class) == null) {
                    Timber.w("MQTT empty call dropped");
                    return;
                }
                message.what = EventBusTags.MQTT_NEW_CALL;
            } else if ((matcher = TOPIC_RIDE.matcher(topic)).matches()) {
                if (gson.fromJson(payload, MqttEntity.RideStatus.class) == null) {
                    Timber.w("MQTT empty ride status dropped");
                    return;
                }
                message.what = EventBusTags.MQTT_RIDE_STATE;
                message.arg1 = Integer.parseInt(matcher.group(1));
            } else if (TOPIC_DRIVER_PAYMENT.matcher(topic).matches()) {
                gson.fromJson(payload, MqttEntity.Payment.class);
                message.what = EventBusTags.MQTT_RIDE_PAYMENT;
            } else if (TOPIC_DRIVER_MESSAGE.matcher(topic).matches()) {
                if (gson.fromJson(payload, MqttEntity.MessageId.class) == null) {
                    Timber.w("MQTT empty message id dropped");
                    return;
                }
                message.what = EventBusTags.MQTT_MESSAGE_NEW;
            } else if (TOPIC_NEW_CALL.matcher(topic).matches()) {
                Call call = gson.fromJson(payload, Call.class);
                if (call != null) {
                    toScreen(screen -> screen.addCall(call));
                }
                return;
            } else if ((matcher = TOPIC_CALL_STATE.matcher(topic)).matches()) {
                MqttEntity.RideStatus state = gson.fromJson(payload, MqttEntity.RideStatus.class);
                String key = matcher.group(3) != null ? "a" + matcher.group(3)
                        : "realtime".equals(matcher.group(1)) ? "r" + matcher.group(2) : matcher.group(2);
                if (state == null) {
                    return;
                }
                if (state.status == EnumEntity.RideState.cancelled || state.status == EnumEntity.RideState.forcecancelled) {
                    toScreen(screen -> screen.cancelCall(key));
                } else if (state.status == EnumEntity.RideState.contracted) {
                    boolean mine = state.driverId == SPUtils.getInstance(EventBusTags.SP_ACCOUNT, 0).getInt(EventBusTags.SP_ACCOUNT_DRIVER_ID);
                    toScreen(screen -> {
                        if (mine) {
                            screen.grabCall(key);
                        } else {
                            screen.lostCall(key);
                        }
                    });
                }
                return;
            } else if (TOPIC_DRIVER_STATE.matcher(topic).matches()) {
                message.what = EventBusTags.REFRESH_DRIVER_INFO;
            } else if (TOPIC_NOTIFY.matcher(topic).matches()) {
                message.what = 1112;
            } else {
                Timber.w("MQTT topic %s has no handler, dropped", topic);
                return;
            }
        } catch (JsonParseException | NumberFormatException e) {
            Timber.w(e, "MQTT payload on %s dropped", topic);
            return;
        }
        message.obj = payload;
        // AppManager hands it to the screen's listener on the main thread, EventBus to the subscribers
        AppManager.post(message);
        EventBus.getDefault().post(message);
    }

    /**
     * Runs the call event on the main thread on the screen on top, when it is one of the app's
     * screens.
     */
    private static void toScreen(Consumer<BaseIView> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity top = AppManager.getAppManager().getTopActivity();
            if (top instanceof BaseIView) {
                event.accept((BaseIView) top);
            } else {
                Timber.w("MQTT call event dropped: no screen of the app on top");
            }
        });
    }
}
