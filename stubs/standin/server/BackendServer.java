// Stand-in for the app's backend, written from the app's own calls (CommonService, its callers and
// the MQTT handlers): starts the HTTP side on 127.0.0.1:<port> and an MQTT broker (Moquette) on
// 127.0.0.1, each start with fresh state from seed.json. Callers (the Robolectric host, tests, a
// person through main) point the app's settings at baseUrl() and mqttUrl().
package standin.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class BackendServer {

    /** A driver's state as tests read it. */
    public static final class DriverState {
        public final int driverId;
        public final int mark;
        /** Withdrawable balance: online earnings + rewards + cancel compensation - withdrawn. */
        public final double balance;
        public final int rideCount;
        public final boolean onDuty;
        public final Double lastLatitude;
        public final Double lastLongitude;
        /** 0 when the driver has no current ride. */
        public final int currentRideId;

        DriverState(int driverId, int mark, double balance, int rideCount, boolean onDuty, Double lastLatitude,
                    Double lastLongitude, int currentRideId) {
            this.driverId = driverId;
            this.mark = mark;
            this.balance = balance;
            this.rideCount = rideCount;
            this.onDuty = onDuty;
            this.lastLatitude = lastLatitude;
            this.lastLongitude = lastLongitude;
            this.currentRideId = currentRideId;
        }

        @Override
        public String toString() {
            return "driver " + driverId + " mark=" + mark + " balance=" + balance + " rideCount=" + rideCount + " onDuty=" + onDuty
                    + " lastPoint=" + lastLatitude + "," + lastLongitude + " currentRide=" + currentRideId;
        }
    }

    private static volatile BackendServer current;

    private final Broker broker;
    private final HttpWire http;
    private final State state;

    private BackendServer(Broker broker, HttpWire http, State state) {
        this.broker = broker;
        this.http = http;
        this.state = state;
    }

    /** HTTP on 127.0.0.1:httpPort (0 = any free port), MQTT on any free loopback port. */
    public static BackendServer start(int httpPort) throws IOException {
        return start(httpPort, 0);
    }

    public static BackendServer start(int httpPort, int mqttPort) throws IOException {
        String seed = readSeed();
        Broker broker = new Broker(mqttPort);
        HttpWire http = null;
        try {
            Upload upload = new Upload();
            Router[] router = new Router[1];
            http = new HttpWire(httpPort, request -> router[0].handle(request));
            State state = new State(seed, "http://127.0.0.1:" + http.port() + "/", broker, upload);
            router[0] = new Router(state, upload);
            BackendServer server = new BackendServer(broker, http, state);
            current = server;
            return server;
        } catch (IOException | RuntimeException e) {
            if (http != null) {
                http.close();
            }
            broker.stop();
            throw e;
        }
    }

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/standin/server/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** "http://127.0.0.1:<port>/": the value for norsaza.api.url; the image host (norsaza.image.url) too. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.port() + "/";
    }

    /** "tcp://127.0.0.1:<port>": the value for norsaza.mqtt.url. */
    public String mqttUrl() {
        return "tcp://127.0.0.1:" + broker.port();
    }

    /** Up host for the Qiniu SDK: new FixedZone(new String[]{uploadHost()}), useHttps(false). */
    public String uploadHost() {
        return "127.0.0.1:" + http.port();
    }

    public void stop() {
        http.close();
        broker.stop();
        if (current == this) {
            current = null;
        }
    }

    /** The last SMS code sent to a mobile by the server started last, or null. */
    public static String lastSmsCode(String mobile) {
        BackendServer server = current;
        return server == null ? null : server.smsCode(mobile);
    }

    public String smsCode(String mobile) {
        return state.smsCode(mobile);
    }

    public DriverState driverState(int driverId) {
        return state.driverState(driverId);
    }

    /** The latest driver application (POST /driver/apply) from a mobile: {"id","status","apply"}, or null. */
    public JsonObject application(String mobile) {
        return state.application(mobile);
    }

    /** The ride's state name (waiting, pickuping, ...), or null for an unknown ride. */
    public String rideState(int rideId) {
        return state.rideState(rideId);
    }

    /**
     * Same as POST /admin/ride: creates a ride and offers it over MQTT. latitude/longitude null puts
     * the pickup about 500 m from the driver's last point. Returns the ride id.
     */
    public int offerRide(Double latitude, Double longitude, String originName, String destinationName) {
        JsonObject body = new JsonObject();
        if (latitude != null && longitude != null) {
            body.addProperty("lat", latitude);
            body.addProperty("lng", longitude);
        }
        body.addProperty("originName", originName);
        body.addProperty("destinationName", destinationName);
        return state.createRide(body).getAsJsonObject("ride").get("id").getAsInt();
    }

    /**
     * Changes the rules GET /general/rule/driver serves and the cancel rule uses: arrival area (m),
     * waiting allowance (s), offer radius (km).
     */
    public void setRules(int area, int postpone, float call) {
        state.setRules(area, postpone, call);
    }

    /** Same as POST /admin/version: publishes a release "a.b.c.versionCode" for the update check. */
    public void publishVersion(String version) {
        JsonObject body = new JsonObject();
        body.addProperty("v", version);
        state.publishVersion(body);
    }

    /** Same as POST /admin/withdraw/{id}/state: an operator moves a withdrawal on (done, failed, ...). */
    public void setWithdrawState(int withdrawId, String withdrawState) {
        JsonObject body = new JsonObject();
        body.addProperty("state", withdrawState);
        state.withdrawState(withdrawId, body);
    }

    /** Same as POST /admin/ride/{id}/cancel: the passenger cancels, with an optional fee (0 = none). */
    public void passengerCancel(int rideId, double fee) {
        JsonObject body = new JsonObject();
        body.addProperty("fee", fee);
        state.passengerCancel(rideId, body);
    }

    /** Same as POST /admin/ride/{id}/pay: the passenger pays the fee order through a channel. */
    public void payRide(int rideId, String through, Double amount) {
        JsonObject body = new JsonObject();
        body.addProperty("through", through);
        if (amount != null) {
            body.addProperty("amount", amount);
        }
        state.passengerPay(rideId, body);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 1883;
        BackendServer server = start(port, mqttPort);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[standin] backend stand-in running");
        System.out.println("  HTTP  " + server.baseUrl() + "   (-Dnorsaza.api.url=" + server.baseUrl()
                + " -Dnorsaza.image.url=" + server.baseUrl() + ")");
        System.out.println("  MQTT  " + server.mqttUrl() + "   (-Dnorsaza.mqtt.url=" + server.mqttUrl() + ")");
        System.out.println("  Qiniu up host " + server.uploadHost() + "   (-Dnorsaza.upload.url=" + server.baseUrl() + ")");
        System.out.println("  login " + server.state.firstLogin());
        System.out.println("  offer a ride: curl -X POST " + server.baseUrl() + "admin/ride -d '{\"originName\":\"...\",\"destinationName\":\"...\"}'");
        Thread.currentThread().join();
    }
}
