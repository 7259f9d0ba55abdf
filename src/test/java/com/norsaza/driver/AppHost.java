package com.norsaza.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on its host: starts the backend stand-in, launches the manifest's LAUNCHER
 * activity under the manifest's Application, runs the looper through the splash and follows the
 * screens it opens, printing each screen's activity and visible texts and saving a PNG of the last
 * one under target/. Run with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @BeforeClass
    public static void startBackend() throws Exception {
        standin.server.BackendServer server = StandIns.start();
        System.out.println("[host] backend stand-in " + server.baseUrl() + ", MQTT " + server.mqttUrl());
    }

    @AfterClass
    public static void stopBackend() {
        StandIns.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[host] application " + app.getClass().getName());
        StandIns.sign(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // The system property host.seconds sets how long to wait for each next screen; the default
        // is 8 seconds.
        long seconds = Long.getLong("host.seconds", 8);
        for (int screen = 0; intent != null && screen < 4; screen++) {
            // Resolves the component by class name; a component that is not an Activity fails here
            // with ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            // The condition never holds, so this is a fixed 1.5 s of looper time that lets the
            // screen fill in before its texts are read.
            StandIns.waitFor(() -> false, 1500);
            print(shown);
            StandIns.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, seconds * 1000);
            // Consumes the intent peeked above; null means nothing started in time and ends the
            // loop.
            intent = shadowOf(app).getNextStartedActivity();
            // An implicit intent cannot be built as a class here, so it is logged and ends the
            // walk.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("[host] " + type.getSimpleName() + " starts " + intent);
                intent = null;
            }
        }
        if (shown != null) {
            save(shown, new File("target/screen.png"));
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[host] screen " + activity.getClass().getSimpleName() + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and their subtrees are skipped; texts are gathered depth first, in child
        // order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Clamped to 1 because createBitmap rejects a zero width or height, as a decor view that
        // was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ if it is missing; the file is overwritten on each run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] saved " + file.getAbsolutePath());
    }
}
