package com.norsaza.driver.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsaza.driver.R;
import com.norsaza.driver.StandIns;
import com.norsaza.driver.mvp.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seed driver signed in as LoginPresenter stores the session, the home screen it opens, the
 * screens the home screen links to, and the stand-in's HTTP side for the data a test starts from.
 */
final class SignedIn {
    static final String MOBILE = "13800000000";
    static final String PASSWORD = "driver123";
    static final int DRIVER_ID = 1;

    private SignedIn() {
    }

    /** Fresh stores; the stand-ins must be running. */
    static void prepare(Application app) {
        StandIns.sign(app);
        for (String store : new String[]{"account", "setting", "latlng", "notify", "ad"}) {
            SPUtils.getInstance(store, 0).clear();
        }
    }

    /** Signs in on the stand-in and stores the session as LoginPresenter does; returns the Bearer header. */
    static String login() {
        return login(MOBILE);
    }

    /** Signs in the seed driver with that mobile number, as {@link #login()}. */
    static String login(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("mobileNumber", mobile);
        body.addProperty("password", PASSWORD);
        JsonObject reply = http("POST", "account/driver/signin", null, body).getAsJsonObject();
        SPUtils.getInstance("account", 0).put("mobile", mobile);
        SPUtils.getInstance("account", 0).put("password", PASSWORD);
        SPUtils.getInstance("account", 0).put("token", reply.get("access_token").getAsString());
        SPUtils.getInstance("account", 0).put("driverId", reply.get("account_id").getAsInt());
        return "Bearer " + reply.get("access_token").getAsString();
    }

    /** The home screen LoginPresenter opens, once it shows the driver's figures. */
    static ActivityController<MainActivity> main(Application app) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        assertTrue("the home screen shows the driver's figures",
                StandIns.waitFor(() -> text(main.get(), R.id.tv_mark).length() > 0, 8000));
        return main;
    }

    /** Taps a link and returns the intent of the screen it starts (other screens started meanwhile are passed over). */
    static Intent open(Application app, View link, Class<?> screen) {
        StandIns.tap(link);
        return started(app, screen);
    }

    /** Taps a link and returns the dialler's intent it starts. */
    static Intent dialled(Application app, View link) {
        StandIns.tap(link);
        return started(app, "the dialler", intent -> "tel".equals(intent.getScheme()));
    }

    /** The intent of the next screen of that class started (other screens started meanwhile are passed over). */
    static Intent started(Application app, Class<?> screen) {
        return started(app, screen.getSimpleName(),
                intent -> intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName()));
    }

    private static Intent started(Application app, String what, Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        assertTrue("opens " + what, StandIns.waitFor(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (wanted.test(next)) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        }, 8000));
        return found[0];
    }

    /** The driver's record on the stand-in (GET driver/{id}). */
    static JsonObject driver(String bearer) {
        return http("GET", "driver/" + DRIVER_ID, bearer, null).getAsJsonObject();
    }

    /** The text of a view in the latest popup window while it shows, or "". */
    static String popupText(Application app, int id) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        TextView view = popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list's rows, without Paginate's loading row. */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int count = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            count += adapter.getItemViewType(i) == Integer.MAX_VALUE - 50 ? 0 : 1;
        }
        return count;
    }

    /** The row at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        assertTrue("row " + position + " shown", StandIns.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 2000));
        return list.findViewHolderForAdapterPosition(position).itemView;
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
                throw new HttpStatus(status, method + " " + path + " -> " + status + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                String text = bytes.toString(StandardCharsets.UTF_8);
                return text.isEmpty() ? null : JsonParser.parseString(text);
            }
        } catch (IOException e) {
            throw new AssertionError(method + " " + path, e);
        }
    }

    /** A refusal of the stand-in. */
    static final class HttpStatus extends AssertionError {
        final int status;

        HttpStatus(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
