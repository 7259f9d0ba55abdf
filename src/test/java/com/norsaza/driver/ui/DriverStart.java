package com.norsaza.driver.ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.speech.tts.TextToSpeech;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.app.service.NetDriverLocationService;
import com.norsaza.driver.app.utils.BaiDuTTSUtil;
import com.norsaza.driver.app.utils.MqttClientUtil;
import com.norsaza.driver.mvp.ui.activity.MainActivity;
import com.norsaza.driver.mvp.ui.activity.StartActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start for the seed driver as a person has it (the stored account, the splash with
 * its silent login and the location service it starts, then the home screen), and what the world
 * around the app does: GPS fixes through the platform LocationManager, other drivers and the
 * operator through the backend stand-in's HTTP routes, and the sounds the app plays.
 */
final class DriverStart {
    static final String MOBILE = "13800000000";
    static final String PASSWORD = "driver123";
    /** Same taxi as the seed driver. */
    static final String SAME_TAXI_MOBILE = "13800000001";
    /** Another taxi. */
    static final String OTHER_TAXI_MOBILE = "13800000002";
    /** The stand-in's default point, where the driver waits. */
    static final double LAT = 30.274085;
    static final double LNG = 120.155070;

    /** Each fix 5 s after the one before, past the location request's 4 s interval. */
    private static long fixClockNanos = 0;

    private DriverStart() {
    }

    /** Fresh stores, the location permission a driver grants, and a sound recorder. */
    static List<String> prepare(Application app) {
        StandIns.sign(app);
        for (String store : new String[]{"account", "setting", "latlng", "notify", "ad"}) {
            SPUtils.getInstance(store, 0).clear();
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        List<String> sounds = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        return sounds;
    }

    /** The data source MediaPlayer.create(context, rawRes) plays. */
    static String sound(Application app, int rawRes) {
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + rawRes).toString();
    }

    /**
     * Runs the splash with the stored account until it opens the home screen, starts the location
     * service the splash asked for (as the system does right after the splash's start), lets the
     * speech engine the splash created finish its start, and returns the home screen's intent.
     */
    static Intent splashToMain(Application app) {
        SPUtils.getInstance("account", 0).put("mobile", MOBILE);
        SPUtils.getInstance("account", 0).put("password", PASSWORD);
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("the splash starts the location service", service);
        Robolectric.buildService(NetDriverLocationService.class, service).create().startCommand(0, 1);
        shadowOf(BaiDuTTSUtil.getTTS()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Intent main = started(app, MainActivity.class, 10000);
        assertNotNull("the splash opens the home screen", main);
        return main;
    }

    /** The next start of that screen within the time (other screens' starts are passed over), or null. */
    static Intent started(Application app, Class<?> screen, long timeoutMillis) {
        Intent[] found = new Intent[1];
        StandIns.waitFor(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        }, timeoutMillis);
        return found[0];
    }

    /** A GPS fix as the platform delivers it. */
    static void fix(Application app, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        fixClockNanos += 5_000_000_000L;
        location.setElapsedRealtimeNanos(fixClockNanos);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        StandIns.waitFor(() -> false, 100);
    }

    /** Waits until the app's MQTT client is connected and the broker has handled its subscriptions. */
    static void mqttReady() {
        assertTrue("MQTT connects to the stand-in's broker", StandIns.waitFor(() -> MqttClientUtil.getMQTT().isConnected(), 10000));
        StandIns.waitFor(() -> false, 500);
        try {
            GrabbedRide.mqttSettled();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Publishes on the stand-in's broker as another client would (another driver's app). */
    static void publish(String topic, String payload) {
        try {
            MqttClient client = new MqttClient(System.getProperty("norsaza.mqtt.url"), MqttClient.generateClientId(), new MemoryPersistence());
            client.connect();
            client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
            client.disconnect();
            client.close();
        } catch (MqttException e) {
            throw new AssertionError(e);
        }
    }

    /** A session of another driver (or the seed one) on the stand-in: the Bearer token. */
    static String login(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("mobileNumber", mobile);
        body.addProperty("password", PASSWORD);
        return "Bearer " + http("POST", "account/driver/signin", null, body).getAsJsonObject().get("access_token").getAsString();
    }

    /** That session grabs the ride from the default point, as the app's POST /ride/{id} does. */
    static void grab(String session, int ride) {
        JsonObject point = new JsonObject();
        point.addProperty("latitude", String.valueOf(LAT));
        point.addProperty("longitude", String.valueOf(LNG));
        http("POST", "ride/" + ride, session, point);
    }

    /** An HTTP call on the stand-in; the JSON replied, or null for an empty reply. */
    static JsonElement http(String method, String path, String authorization, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("norsaza.api.url") + path).openConnection();
            connection.setRequestMethod(method);
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            if (body != null || "POST".equals(method) || "PUT".equals(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((body == null ? "" : body.toString()).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new AssertionError(method + " " + path + " -> " + status + " " + connection.getResponseMessage());
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                text = bytes.toString(StandardCharsets.UTF_8);
            }
            return text.isEmpty() ? null : JsonParser.parseString(text);
        } catch (IOException e) {
            throw new AssertionError(method + " " + path, e);
        }
    }
}
