package com.norsaza.driver;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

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
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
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
