// Stand-in for the app's backend, written from the app's own calls: the generation-B routes of the
// home and its settings (IndexFragment, HomeFragment, ModeSettingActivity, BeMemberActivity):
// driver figures and score, menu, banner, messages, top message, duty in the B form, B calls and
// grabs, accept options, rebates and rules, membership payment (billing: always unpaid).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HomeRoutes {

    /** A B call (realtime or appointment) offered to the on-duty drivers until one grabs it. */
    private static final class Call {
        long callId;
        String category;
        JsonObject body;
        String state = "waiting";
        int driverId;
        long rideId;
    }

    private static final Pattern GRAB_TOPIC = Pattern.compile("driver/(\\d+)/grab");

    private final State state;
    private final BRides rides;
    private final Map<Long, Call> calls = new HashMap<>();
    private final List<String> payments = new ArrayList<>();
    private long nextCallId = 1;

    HomeRoutes(Router router, State state, BRides rides) {
        this.state = state;
        this.rides = rides;
        state.broker.onPublish(this::published);
        JsonObject seed = state.homeSeed();

        // duty, in the B form (Response<Void>: 200, or 409 when another driver has the taxi)
        router.auth("POST", "/v2/driver/serve", c -> Router.envelope(state.goOnDuty(c.driverId)));
        router.auth("POST", "/v2/driver/offduty", c -> Router.envelope(state.goOffDuty(c.driverId)));
        // the home's figures, menu, banner and score
        router.auth("GET", "/v2/driver/menu", c -> Router.envelope(State.obj("menu", seed.get("menu"))));
        router.open("GET", "/v2/ad/carousel", c -> Router.envelope(State.obj("advertiseList",
                state.ads(c.query("app"), c.query("cityCode"), "banner"))));
        router.auth("GET", "/v2/driver/score", c -> Router.envelope(State.obj("score", state.driver(c.driverId).mark)));
        // messages: newest first, paged after lastId; the top message is the peak-hour reward
        router.auth("GET", "/v2/message", c -> Router.envelope(messages(c.driverId, c.query("lastId"), c.query("size"))));
        router.auth("GET", "/v2/message/(\\d+)", c -> Router.envelope(messageItem(state.message(c.driverId, c.pathInt(1)).getAsJsonObject())));
        router.auth("PUT", "/v2/message/(\\d+)/read", c -> Router.envelope(state.readMessage(c.driverId, c.pathInt(1))));
        router.auth("POST", "/v2/reward/redpacket/(\\d+)/open", c -> Router.envelope(state.openRedPacket(c.driverId, c.pathInt(1))));
        router.auth("GET", "/v2/message/top", c -> {
            JsonArray top = new JsonArray();
            top.add(State.obj("category", "peak_order_reward", "content", seed.getAsJsonObject("peakReward").get("ruleInfo").getAsString()));
            return Router.envelope(top);
        });
        router.auth("GET", "/v2/message/top/detail", c -> {
            JsonObject pop = seed.getAsJsonObject("peakReward").deepCopy();
            pop.addProperty("isShow", true);
            return Router.envelope(pop);
        });
        // the rides in progress (they open in NaviMapActivity)
        router.auth("GET", "/v2/ride/current", c -> inProgress(State.obj(
                "realtime", current(c.driverId, "realtime"), "appointment", current(c.driverId, "appointment"))));
        router.auth("GET", "/v2/simple-ride/current", c -> inProgress(State.obj(
                "simple", current(c.driverId, "simple"), "phone", current(c.driverId, "phone"))));
        // accept options
        router.auth("PUT", "/v2/driver/accept-option", c -> acceptOption(state.driver(c.driverId), c.json()));
        router.auth("GET", "/v2/driver/auto-grab", c -> {
            State.Driver driver = state.driver(c.driverId);
            return Router.envelope(State.obj("automatic", driver.automatic, "automaticOrderRange", driver.automaticOrderRange));
        });
        // membership (HomeFragment, BeMemberActivity)
        router.open("GET", "/v2/general/rule/open", c -> Router.envelope(State.obj("json", seed.get("levels"))));
        router.auth("GET", "/v2/driver/rebate/rule", c -> Router.envelope(State.obj("rules", seed.get("rebateRules"))));
        router.auth("GET", "/v2/driver/rebate", c -> Router.envelope(rebate(state.driver(c.driverId))));
        router.auth("GET", "/v2/driver/income/today", c -> Router.envelope(todayIncome(c.driverId)));
        router.auth("POST", "/v2/member/payment/compute", c -> Router.envelope(compute(state.driver(c.driverId), c.json())));
        router.auth("POST", "/v2/member/payment", c -> Router.envelope(pay(state.driver(c.driverId), c.json())));
        router.auth("GET", "/v2/member/payment/(\\w+)", c -> {
            if (!payments.contains(c.path.group(1))) {
                return Router.envelopeRefusal(404, "支付单不存在");
            }
            // billing stand-in: no payment is ever made
            return Router.envelope(State.obj("driverPayId", c.path.group(1), "isPaid", false));
        });
        // calls and grabs (the grab's result is RideRoutes' grab check: the ride when it was won)
        router.open("POST", "/admin/b/call", c -> Router.reply(offer(c.json())));
        router.open("POST", "/admin/b/call/(\\d+)/cancel", c -> Router.reply(cancelCall(Long.parseLong(c.path.group(1)))));
    }

    /** The rides in progress, or code 72 when there is none (IndexPresenter then falls back to the ad or top message). */
    private static HttpWire.Response inProgress(JsonObject rides) {
        boolean none = rides.entrySet().stream().allMatch(e -> e.getValue().isJsonNull());
        return none ? Router.envelopeRefusal(72, "暂无进行中的订单") : Router.envelope(rides);
    }

    private JsonElement current(int driverId, String category) {
        for (BRides.Ride ride : rides.of(driverId)) {
            if (ride.category.equals(category) && !"cancelled".equals(ride.state) && !"forcecancelled".equals(ride.state)
                    && !(ride.paid && ("ended".equals(ride.state) || "completed".equals(ride.state)))) {
                return rides.json(ride);
            }
        }
        return null;
    }

    private JsonArray messages(int driverId, String lastId, String sizeText) {
        JsonArray all = state.messages(driverId, 0, Integer.MAX_VALUE).getAsJsonArray();
        int size = sizeText == null ? 10 : Integer.parseInt(sizeText);
        int from = 0;
        if (lastId != null) {
            while (from < all.size() && all.get(from).getAsJsonObject().get("id").getAsLong() != Long.parseLong(lastId)) {
                from++;
            }
            from++;
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(messageItem(all.get(i).getAsJsonObject()));
        }
        return page;
    }

    /** A generation-A message as the newer screens read it (MessageItem). */
    private static JsonObject messageItem(JsonObject message) {
        return State.obj("id", message.get("id"), "messageId", message.get("id"), "createTimestamp", message.get("createdAt"),
                "eventCategory", message.get("category"), "contentStr", message.get("content"), "isPlainText", true);
    }

    private HttpWire.Response acceptOption(State.Driver driver, JsonObject body) {
        boolean automatic = body.has("isAutomatic") && body.get("isAutomatic").getAsBoolean();
        if (automatic && !driver.onDuty) {
            return Router.envelopeRefusal(98, "出车后才能开启自动抢单");
        }
        if (body.has("acceptCallCtg")) {
            driver.acceptCallCtg = body.get("acceptCallCtg").getAsString();
        }
        if (body.has("realtimeCallDistanceRange")) {
            driver.realtimeCallDistanceRange = body.get("realtimeCallDistanceRange").getAsString();
        }
        if (body.has("automaticOrderRange")) {
            driver.automaticOrderRange = body.get("automaticOrderRange").getAsString();
        }
        driver.automatic = automatic;
        return Router.envelope(null);
    }

    /**
     * Membership from the passengers the driver recommended: none yet is no member (-1), then
     * level = recommendations / 5, at most 3.
     */
    private JsonObject rebate(State.Driver driver) {
        int level = driver.recommendCount == 0 ? -1 : Math.min(3, driver.recommendCount / 5);
        JsonObject levels = state.homeSeed().getAsJsonObject("levels").getAsJsonObject("driver");
        int point = driver.recommendCount * rulePoint("recommend_customer");
        return State.obj("user", State.obj("id", driver.id, "refId", driver.id, "category", "driver", "name", driver.name,
                        "avatarUrl", driver.avatarUrl, "level", String.valueOf(level), "point", point, "validPoint", point, "state", "normal"),
                "level", State.obj("level", level, "group", level < 3 ? 5 * (level + 1) - driver.recommendCount : 0,
                        "count", driver.recommendCount, "nextNum", level < 3 ? 5 * (level + 1) : 0,
                        "levelName", levels.getAsJsonObject("level" + Math.max(0, level)).get("name").getAsString()));
    }

    private JsonObject todayIncome(int driverId) {
        JsonObject driver = state.driverInfo(driverId, driverId).getAsJsonObject();
        // points: today's rides at the rebate rule for taking a ride (driver_taxi)
        int perRide = rulePoint("driver_taxi");
        return State.obj("money", State.money(driver.get("todayRewardAmount").getAsDouble()),
                "point", String.valueOf(driver.get("todayOrderCount").getAsInt() * perRide));
    }

    /** The points the rebate rules give for the event, 0 without a rule. */
    private int rulePoint(String event) {
        for (JsonElement rule : state.homeSeed().getAsJsonArray("rebateRules")) {
            if (event.equals(rule.getAsJsonObject().get("event").getAsString())) {
                return rule.getAsJsonObject().get("point").getAsInt();
            }
        }
        return 0;
    }

    private JsonObject compute(State.Driver driver, JsonObject body) {
        JsonObject seed = state.homeSeed();
        double price = seed.get("memberPrice").getAsDouble();
        String channel = body.has("paymentChannel") ? body.get("paymentChannel").getAsString() : "alipay";
        double discount = "alipay".equals(channel) ? seed.get("alipayDiscount").getAsDouble() : 0;
        double balance = Math.min(State.withdrawable(driver), price - discount);
        return State.obj("deduction", discount > 0 ? String.format("立减%.0f元", discount) : null,
                "balanceAmount", State.money(balance), "fareAmount", State.money(price - discount - balance));
    }

    private JsonObject pay(State.Driver driver, JsonObject body) {
        String id = "M" + driver.id + "x" + (payments.size() + 1);
        payments.add(id);
        return State.obj("driverPayId", id, "fare", compute(driver, body).get("fareAmount"));
    }

    /** Offers a call to the on-duty drivers: realtime ones on their region's topic, appointments to each driver. */
    private synchronized JsonObject offer(JsonObject body) {
        Call call = new Call();
        call.callId = nextCallId++;
        call.category = body.has("category") ? body.get("category").getAsString() : "realtime";
        call.body = body;
        calls.put(call.callId, call);
        Set<Integer> regionsSent = new HashSet<>();
        for (State.Driver driver : state.drivers()) {
            if (!driver.onDuty) {
                continue;
            }
            State.Point point = driver.lastPoint != null ? driver.lastPoint : new State.Point(30.274085, 120.155070);
            double lat = body.has("latitude") ? body.get("latitude").getAsDouble() : point.latitude;
            double lng = body.has("longitude") ? body.get("longitude").getAsDouble() : point.longitude;
            JsonObject payload = body.deepCopy();
            payload.addProperty("callId", call.callId);
            payload.addProperty("category", call.category);
            payload.addProperty("distanceToOrigin", Math.round(State.metres(point, new State.Point(lat, lng))));
            if ("appointment".equals(call.category)) {
                payload.addProperty("appointmentCallId", call.callId);
                state.broker.publish("driver/" + driver.id + "/appoint-message", payload.toString());
            } else if (regionsSent.add(driver.locateCityId)) {
                state.broker.publish("region/" + driver.locateCityId, payload.toString());
            }
        }
        return State.obj("callId", call.callId);
    }

    private synchronized JsonObject cancelCall(long callId) {
        Call call = calls.get(callId);
        if (call == null || !"waiting".equals(call.state)) {
            throw new State.Refusal(409, "Call not waiting");
        }
        call.state = "cancelled";
        state.broker.publish(stateTopic(call), State.obj("status", "cancelled").toString());
        return State.obj("callId", callId, "state", call.state);
    }

    private static String stateTopic(Call call) {
        return "appointment".equals(call.category) ? "appoint/" + call.callId : "call/realtime/" + call.callId;
    }

    /** A grab the app published on driver/{driverId}/grab: the first driver wins the call and gets its ride. */
    private synchronized void published(String topic, String payload) {
        Matcher matcher = GRAB_TOPIC.matcher(topic);
        if (!matcher.matches()) {
            return;
        }
        int driverId = Integer.parseInt(matcher.group(1));
        JsonObject grab = JsonParser.parseString(payload).getAsJsonObject();
        Call call = calls.get(grab.get("callId").getAsLong());
        System.out.println("[standin] grab of call " + grab.get("callId") + " by driver " + driverId);
        if (call == null || !"waiting".equals(call.state) || !state.driver(driverId).onDuty) {
            return;
        }
        BRides.Ride ride = new BRides.Ride();
        ride.category = call.category;
        ride.state = "appointment".equals(call.category) ? "contracted" : "pickuping";
        ride.driverId = driverId;
        ride.callId = call.callId;
        ride.originName = State.text(call.body, "origin");
        ride.destinationName = State.text(call.body, "destination");
        State.Point point = state.driver(driverId).lastPoint;
        ride.originLatitude = call.body.has("latitude") ? call.body.get("latitude").getAsDouble() : point == null ? 30.274085 : point.latitude;
        ride.originLongitude = call.body.has("longitude") ? call.body.get("longitude").getAsDouble() : point == null ? 120.155070 : point.longitude;
        ride.destinationLatitude = State.number(call.body, "destinationLatitude", ride.originLatitude + 0.02);
        ride.destinationLongitude = State.number(call.body, "destinationLongitude", ride.originLongitude + 0.02);
        ride.startTime = (long) State.number(call.body, "scheduleTime", System.currentTimeMillis());
        rides.add(ride);
        ride.appointId = "appointment".equals(ride.category) ? String.valueOf(ride.rideId + 5000) : null;
        call.state = "taken";
        call.driverId = driverId;
        call.rideId = ride.rideId;
        state.broker.publish(stateTopic(call), State.obj("status", "contracted", "driverId", driverId).toString());
    }
}
