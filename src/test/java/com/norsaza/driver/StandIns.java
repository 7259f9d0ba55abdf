package com.norsaza.driver;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.norsaza.driver.app.utils.MqttClientUtil;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in (HTTP + MQTT on loopback) and points the app's settings at it, before
 * Robolectric creates the manifest's Application; and runs the main looper while waiting for a result.
 */
public final class StandIns {
    private static BackendServer server;
    /** The ports of the first start, kept for the JVM: the app's MQTT client keeps its URL across tests. */
    private static int httpPort;
    private static int mqttPort;
    /** The app's MQTT client while stop() has it signed off, until start() brings it back. */
    private static MqttAsyncClient leftMqtt;

    private StandIns() {
    }

    /** Starts the backend stand-in with fresh state from its seed, on the same ports as before. */
    public static synchronized BackendServer start() throws Exception {
        stop();
        if (httpPort == 0 && System.getProperty("norsaza.mqtt.url") != null) {
            // Each Robolectric sandbox (e.g. @GraphicsMode(NATIVE) classes) has its own statics:
            // the ports another sandbox started on come from the settings it set.
            httpPort = URI.create(System.getProperty("norsaza.api.url")).getPort();
            mqttPort = URI.create(System.getProperty("norsaza.mqtt.url")).getPort();
        }
        server = BackendServer.start(httpPort, mqttPort);
        httpPort = URI.create(server.baseUrl()).getPort();
        mqttPort = URI.create(server.mqttUrl()).getPort();
        System.setProperty("norsaza.api.url", server.baseUrl());
        System.setProperty("norsaza.mqtt.url", server.mqttUrl());
        System.setProperty("norsaza.image.url", server.baseUrl());
        System.setProperty("norsaza.upload.url", server.baseUrl());
        if (leftMqtt != null) {
            MqttAsyncClient app = leftMqtt;
            leftMqtt = null;
            app.reconnect();
            // back before this broker can stop in turn: a stop while it connects is what Paho trips on
            for (long end = System.currentTimeMillis() + 10000; !app.isConnected() && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
        }
        return server;
    }

    /**
     * The app's MQTT client lives as long as the JVM, across the stand-ins that tests restart; a
     * real start has one broker for its process. Left connected, it reconnects by itself while a
     * broker goes down, and Paho 1.2.5 can then hang that try and send CONNECT twice on its next
     * link, which the broker drops. So it signs off before its broker stops, and start() brings it
     * back, connected, once the next one is up.
     */
    public static synchronized void stop() {
        if (server != null) {
            MqttAsyncClient app = appMqtt();
            if (app != null && app.isConnected()) {
                try {
                    app.disconnect(0).waitForCompletion(5000);
                } catch (MqttException e) {
                    throw new IllegalStateException(e);
                }
                leftMqtt = app;
            }
            server.stop();
            server = null;
        }
    }

    /** The app's MQTT client, or null while the app has made none (read without making one). */
    private static MqttAsyncClient appMqtt() {
        try {
            java.lang.reflect.Field client = MqttClientUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            return (MqttAsyncClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the package a signing certificate, as an installed app has (the splash logs its SHA1). */
    public static void sign(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("30820122300d06092a864886f70d0101")};
    }

    /** Runs the main looper, its clock kept in step with real time, until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Taps a view as a person does: the click, then the main looper's turn after it. ButterKnife's
     * click listeners drop every further click (in any activity, it is static) until that turn runs.
     * A test that ended before that turn leaves the gate closed for the whole JVM (Robolectric drops
     * the queued re-opening between tests), so it is opened first, as it is long before a person's
     * next tap.
     */
    public static void tap(android.view.View view) {
        try {
            java.lang.reflect.Field gate = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
