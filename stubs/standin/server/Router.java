// Stand-in for the app's backend, written from the app's own calls: maps every generation-A
// CommonService route (and the image, upload and loopback admin routes) onto State; the
// generation-B routes are added by HomeRoutes, RideRoutes and AccountRoutes. A JSON reply is
// 200 with a body; a NoBody reply is 200 with Content-Length 0 (never 204, which the app's
// Retrofit/RxJava chain turns into an error); a refusal is the status with its reason phrase.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

final class Router implements HttpWire.Handler {

    interface Action {
        HttpWire.Response run(Call call);
    }

    /** One matched request: the request, the path groups and, for authenticated routes, the driver. */
    static final class Call {
        HttpWire.Request request;
        Matcher path;
        int driverId;

        int pathInt(int group) {
            return Integer.parseInt(path.group(group));
        }

        String query(String name) {
            return request.query.get(name);
        }

        int queryInt(String name) {
            try {
                return Integer.parseInt(request.query.get(name).trim());
            } catch (RuntimeException e) {
                throw new State.Refusal(400, "Bad " + name);
            }
        }

        JsonObject json() {
            if (request.body.length == 0) {
                return new JsonObject();
            }
            try {
                JsonElement element = JsonParser.parseString(request.bodyText());
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new State.Refusal(400, "Malformed JSON");
            }
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Action action;

        Route(String method, String pattern, boolean auth, Action action) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.auth = auth;
            this.action = action;
        }
    }

    private static final String JSON = "application/json; charset=utf-8";

    private final State state;
    private final Upload upload;
    private final List<Route> routes = new ArrayList<>();
    private final BRides rides;

    Router(State state, Upload upload) {
        this.state = state;
        this.upload = upload;
        this.rides = new BRides(state);

        // A. account and session
        open("POST", "/account/sms", c -> reply(state.sendSms(c.query("mobileNumber"))));
        open("POST", "/account/driver/signin", c -> reply(state.login(c.json())));
        auth("PUT", "/driver/password", c -> reply(state.resetPassword(c.driverId, c.request.header("Verification-Code"), c.json())));
        auth("POST", "/driver/logout", c -> reply(state.logout(c.driverId, c.request.header("Authorization"))));
        // B. reference data and configuration
        open("GET", "/general/rule/driver", c -> reply(state.rules()));
        open("GET", "/general/versions", c -> reply(state.version()));
        open("GET", "/general/contact/driver", c -> reply(state.contact()));
        open("GET", "/general/city", c -> reply(state.cities()));
        open("GET", "/general/city/(\\d+)/company", c -> reply(state.companies(c.pathInt(1))));
        open("GET", "/ad/?", c -> reply(state.ads(c.query("app"), c.query("cityId"), c.query("locate"))));
        open("GET", "/general/qtoken/driver-register", c -> reply(state.qiniuToken()));
        // C. registration
        open("POST", "/driver/apply", c -> reply(state.submitApply(c.json())));
        // D. driver profile, device and service state
        auth("POST", "/driver/aptoken", c -> reply(state.pushToken(c.driverId, c.json())));
        auth("PUT", "/driver/device", c -> reply(state.deviceInfo(c.driverId, c.query("device"))));
        auth("GET", "/driver/service", c -> reply(state.inService(c.driverId)));
        auth("POST", "/driver/serve", c -> reply(state.goOnDuty(c.driverId)));
        auth("POST", "/driver/offduty", c -> reply(state.goOffDuty(c.driverId)));
        // E. locations
        auth("POST", "/locate/frequent", c -> reply(state.taxiLocation(c.driverId, c.json())));
        auth("POST", "/locate/general", c -> reply(state.taxiLocation(c.driverId, c.json())));
        auth("POST", "/locate/ride/(\\d+)", c -> reply(state.rideLocation(c.driverId, c.pathInt(1), c.json())));
        // F. rides
        auth("GET", "/ride/current", c -> reply(state.currentRide(c.driverId)));
        auth("POST", "/ride/cancel/force", c -> reply(state.forceCancel(c.driverId, c.json())));
        auth("POST", "/ride/(\\d+)", c -> reply(state.grab(c.driverId, c.pathInt(1), c.json())));
        auth("PUT", "/ride/(\\d+)/state", c -> reply(state.changeState(c.driverId, c.pathInt(1), c.json())));
        auth("POST", "/ride/(\\d+)/cancel", c -> reply(state.cancel(c.driverId, c.pathInt(1), c.json())));
        auth("GET", "/ride/?", c -> reply(state.rideList(c.driverId, c.queryInt("page"), c.queryInt("size"))));
        // G. payment
        // a newer screen's ride (BRides) is paid the same way
        auth("POST", "/payment/ride/init", c -> reply(rides.isB(c.json()) ? rides.payInit(c.driverId, c.json()) : state.payInit(c.driverId, c.json())));
        auth("POST", "/driver/payment/(\\d+)", c -> reply(rides.find(c.pathInt(1)) != null ? rides.resetPayment(c.driverId, c.pathInt(1), c.json())
                : state.resetPayment(c.driverId, c.pathInt(1), c.json())));
        // H. wallet
        auth("GET", "/driver/bank", c -> reply(state.bankCard(c.driverId)));
        auth("POST", "/driver/bank", c -> reply(state.saveBankCard(c.driverId, c.json())));
        auth("POST", "/driver/withdraw", c -> reply(state.withdraw(c.driverId, c.query("amount"))));
        auth("GET", "/driver/withdraw", c -> reply(state.withdrawList(c.driverId)));
        // I. messages
        auth("GET", "/message", c -> reply(state.messages(c.driverId, c.queryInt("page"), c.queryInt("size"))));
        auth("GET", "/message/(\\d+)", c -> reply(state.message(c.driverId, c.pathInt(1))));
        auth("PUT", "/message/(\\d+)/read", c -> reply(state.readMessage(c.driverId, c.pathInt(1))));
        // J. rewards
        auth("GET", "/reward/date", c -> reply(state.rewards(c.driverId, c.query("date"))));
        auth("POST", "/reward/redpacket/(\\d+)/open", c -> reply(state.openRedPacket(c.driverId, c.pathInt(1))));
        auth("GET", "/reward/announcement", c -> reply(state.rewardNews()));
        // K. recommend code
        auth("GET", "/driver/code", c -> reply(state.makeShareImage(c.driverId)));
        open("GET", "/wxapp-share-d(\\d+)\\.png", c -> png(state.shareImage(c.pathInt(1))));
        // D1 last: /driver/{id} must not shadow the named /driver/... routes above
        auth("GET", "/driver/(\\d+)", c -> reply(state.driverInfo(c.driverId, c.pathInt(1))));

        // Images, uploaded files and the Qiniu form upload (the SDK posts to the up host's root)
        open("GET", "/static/([\\w.-]+)", c -> png(state.staticImage(c.path.group(1))));
        open("GET", "/files/(.+)", this::file);
        open("POST", "/", this::qiniuUpload);

        // Loopback admin calls: what the passenger side and the operators would do
        open("POST", "/admin/ride", c -> reply(state.createRide(c.json())));
        open("GET", "/admin/ride/(\\d+)", c -> reply(state.adminRide(c.pathInt(1))));
        open("POST", "/admin/ride/(\\d+)/cancel", c -> reply(state.passengerCancel(c.pathInt(1), c.json())));
        open("POST", "/admin/ride/(\\d+)/pay", c -> reply(state.passengerPay(c.pathInt(1), c.json())));
        open("POST", "/admin/message", c -> reply(state.adminMessage(c.json())));
        open("POST", "/admin/version", c -> reply(state.publishVersion(c.json())));
        open("POST", "/admin/withdraw/(\\d+)/state", c -> reply(state.withdrawState(c.pathInt(1), c.json())));
        open("GET", "/admin/driver/(\\d+)", c -> reply(state.adminDriver(c.pathInt(1))));
        open("GET", "/admin/sms", c -> {
            String code = state.smsCode(c.query("mobile"));
            if (code == null) {
                throw new State.Refusal(404, "No code for this mobile");
            }
            return reply(State.obj("mobile", c.query("mobile"), "code", code));
        });

        // The newer screens' routes (/v2/...), answered in the BaseResponse envelope
        new HomeRoutes(this, state, rides);
        new RideRoutes(this, state, rides);
        new AccountRoutes(this, state, rides);
    }

    void open(String method, String pattern, Action action) {
        routes.add(new Route(method, pattern, false, action));
    }

    void auth(String method, String pattern, Action action) {
        routes.add(new Route(method, pattern, true, action));
    }

    @Override
    public HttpWire.Response handle(HttpWire.Request request) {
        HttpWire.Response response;
        try {
            response = dispatch(request);
        } catch (State.Refusal refusal) {
            response = error(refusal.status, refusal.reason);
        }
        if (response.status >= 400) {
            System.out.println("[standin] " + request.method + " " + request.path + " -> " + response.status + " " + response.reason);
        }
        return response;
    }

    private HttpWire.Response dispatch(HttpWire.Request request) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(request.path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(request.method)) {
                continue;
            }
            Call call = new Call();
            call.request = request;
            call.path = matcher;
            if (route.auth) {
                call.driverId = state.driverOf(request.header("Authorization"));
            }
            return route.action.run(call);
        }
        return pathKnown ? error(405, "Method Not Allowed") : error(404, "Not Found");
    }

    static HttpWire.Response reply(JsonElement body) {
        if (body == null) {
            return new HttpWire.Response(200, "OK", null, null);
        }
        return new HttpWire.Response(200, "OK", JSON, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A BaseResponse envelope: code 200, msg "success" and the data. */
    static HttpWire.Response envelope(JsonElement data) {
        return reply(State.obj("code", 200, "msg", "success", "data", data));
    }

    /** A refused BaseResponse call: HTTP 200 with the envelope's own code and message. */
    static HttpWire.Response envelopeRefusal(int code, String msg) {
        return reply(State.obj("code", code, "msg", msg));
    }

    private static HttpWire.Response png(byte[] image) {
        if (image == null) {
            throw new State.Refusal(404, "Not Found");
        }
        return new HttpWire.Response(200, "OK", "image/png", image);
    }

    static HttpWire.Response error(int status, String reason) {
        return new HttpWire.Response(status, reason, JSON,
                State.obj("error", status, "message", reason).toString().getBytes(StandardCharsets.UTF_8));
    }

    private HttpWire.Response file(Call call) {
        Upload.Part part = state.file(call.path.group(1));
        if (part == null) {
            throw new State.Refusal(404, "Not Found");
        }
        return new HttpWire.Response(200, "OK", part.contentType == null ? "application/octet-stream" : part.contentType, part.data);
    }

    /** Qiniu form upload: multipart token, key, file (and optional crc32), answered {"key","hash"}. */
    private HttpWire.Response qiniuUpload(Call call) {
        Map<String, Upload.Part> parts = Upload.multipart(call.request.header("Content-Type"), call.request.body);
        if (parts == null || !parts.containsKey("file")) {
            return qiniuError(400, "Bad Request", "file not specified");
        }
        String tokenProblem = upload.checkToken(parts.containsKey("token") ? parts.get("token").text() : null);
        if (tokenProblem != null) {
            return qiniuError(401, "Unauthorized", tokenProblem);
        }
        Upload.Part file = parts.get("file");
        if (parts.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file.data);
            if (!String.valueOf(crc.getValue()).equals(parts.get("crc32").text().trim())) {
                return qiniuError(406, "Not Acceptable", "crc32 not match");
            }
        }
        String hash = Upload.etag(file.data);
        String key = parts.containsKey("key") ? parts.get("key").text() : hash;
        state.storeFile(key, file);
        System.out.println("[standin] upload stored /files/" + key + " (" + file.data.length + " bytes)");
        return reply(State.obj("key", key, "hash", hash)).header("X-Reqid", Long.toHexString(System.nanoTime()));
    }

    private static HttpWire.Response qiniuError(int status, String reason, String message) {
        return new HttpWire.Response(status, reason, JSON, State.obj("error", message).toString().getBytes(StandardCharsets.UTF_8))
                .header("X-Reqid", Long.toHexString(System.nanoTime()));
    }
}
