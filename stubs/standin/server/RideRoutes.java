// Stand-in for the app's backend, written from the app's own calls: the generation-B routes of the
// B rides (ride list and detail, NaviMapActivity, the shortcut and phone ride screens): lists,
// detail, appointments, state moves checked against the ride's state, cancel reasons, location
// uploads.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class RideRoutes {
    private static final List<String> SIMPLE = Arrays.asList("simple", "phone");
    /** Ended rides with a fare not paid yet, as the unpaid list and the profile's count take them. */
    static final Predicate<BRides.Ride> UNPAID = r -> !SIMPLE.contains(r.category) && "ended".equals(r.state) && r.amount > 0 && !r.paid;
    /** Minutes before an appointment's start within which the driver's cancel carries the penalty. */
    private static final int FREE_CANCEL_MINUTES = 30;
    private static final int APPOINT_CANCEL_PENALTY = 2;

    private final BRides rides;
    /** The operator's cancel reasons of a phone ride. */
    private final List<String> reasons = new ArrayList<>(Arrays.asList("乘客联系不上", "乘客要求取消", "上车点无法到达"));

    RideRoutes(Router router, State state, BRides rides) {
        this.rides = rides;
        // lists
        router.auth("POST", "/v2/ride/list", c -> {
            String category = State.text(c.json(), "category");
            return Router.envelope(State.obj("rideList", page(c, r -> r.category.equals(category))));
        });
        router.auth("GET", "/v2/ride/unpaid", c -> Router.envelope(State.obj("rideList", items(sorted(c.driverId, UNPAID)))));
        router.auth("POST", "/v2/simple-ride/list", c -> Router.envelope(page(c, r -> SIMPLE.contains(r.category))));
        // detail: a grab check names the call's category; the detail screen names none and the ride's id
        router.auth("POST", "/v2/call/grab/result", c -> {
            JsonObject body = c.json();
            long id = (long) State.number(body, "callId", 0);
            boolean byCall = State.text(body, "category") != null;
            BRides.Ride ride = rides.of(c.driverId).stream().filter(r -> (byCall ? r.callId : r.rideId) == id).findFirst().orElse(null);
            return ride == null ? Router.envelopeRefusal(404, "订单不存在") : Router.envelope(rides.json(ride));
        });
        router.auth("GET", "/v2/simple-ride/(\\d+)", c -> Router.envelope(rides.json(own(c, SIMPLE))));
        // appointments
        router.auth("POST", "/v2/ride/(\\d+)/start", c -> {
            BRides.Ride ride = own(c, null);
            if (!"appointment".equals(ride.category) || !"contracted".equals(ride.state)) {
                return Router.envelopeRefusal(409, "该订单不能开始");
            }
            ride.state = "pickuping";
            return Router.envelope(rides.json(ride));
        });
        router.auth("GET", "/v2/ride/(\\d+)/cancel/judge", c -> {
            BRides.Ride ride = own(c, null);
            if (!"appointment".equals(ride.category) || !"contracted".equals(ride.state) || !String.valueOf(c.query("orderId")).equals(ride.appointId)) {
                return Router.envelopeRefusal(409, "该订单已不能取消");
            }
            long minutes = (ride.startTime - System.currentTimeMillis()) / 60000;
            boolean penalty = minutes < FREE_CANCEL_MINUTES;
            return Router.envelope(State.obj("rule", State.obj("code", penalty ? 1 : 0,
                    "responsibility", penalty ? "driver" : "none", "penalty", penalty ? APPOINT_CANCEL_PENALTY : 0,
                    "msg", penalty ? "距出发不足" + FREE_CANCEL_MINUTES + "分钟,取消将扣" + APPOINT_CANCEL_PENALTY + "分" : "距出发还有" + minutes + "分钟,可免责取消",
                    "extra", "取消后该预约单将重新派给其他司机")));
        });
        router.auth("POST", "/v2/ride/(\\d+)/cancel", c -> {
            BRides.Ride ride = own(c, null);
            if (!"appointment".equals(ride.category) || !"contracted".equals(ride.state)) {
                return Router.envelopeRefusal(409, "该订单已不能取消");
            }
            // within the judgement's time the driver is at fault: a forced cancel with the penalty
            boolean late = ride.startTime - System.currentTimeMillis() < FREE_CANCEL_MINUTES * 60000L;
            ride.penalty = late ? APPOINT_CANCEL_PENALTY : 0;
            ride.state = late ? "forcecancelled" : "cancelled";
            return Router.envelope(null);
        });
        // state moves, as the generation-A ride moves
        router.auth("PUT", "/v2/ride/(\\d+)/state", c -> {
            JsonObject body = c.json();
            return move(own(c, null), body.has("ride") ? State.text(body.getAsJsonObject("ride"), "state") : null);
        });
        router.auth("PUT", "/v2/simple-ride/(\\d+)/state", c -> move(own(c, SIMPLE), State.text(c.json(), "state")));
        router.auth("GET", "/v2/ride/(\\d+)/state", c -> {
            BRides.Ride ride = own(c, null);
            return Router.reply(State.obj("rideId", ride.rideId, "state", ride.state));
        });
        router.auth("POST", "/v2/simple-ride/(\\d+)/cancel", c -> {
            BRides.Ride ride = own(c, SIMPLE);
            if (!State.CANCELLABLE.contains(ride.state)) {
                return Router.envelopeRefusal(409, "乘客已上车,不能取消");
            }
            ride.state = "cancelled";
            return Router.envelope(State.obj("id", ride.rideId));
        });
        // cancel reasons
        router.auth("GET", "/v2/ride/cancel/reason", c -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < reasons.size(); i++) {
                list.add(State.obj("id", i + 1, "reason", reasons.get(i)));
            }
            return Router.envelope(list);
        });
        router.auth("POST", "/v2/ride/cancel/reason", c -> {
            JsonObject body = c.json();
            BRides.Ride ride = rides.find((long) State.number(body, "rideId", 0));
            int reason = (int) State.number(body, "reasonId", 0);
            if (ride == null || ride.driverId != c.driverId || !"cancelled".equals(ride.state) || reason < 1 || reason > reasons.size()) {
                return Router.envelopeRefusal(409, "取消原因无法保存");
            }
            ride.cancelReason = reasons.get(reason - 1);
            return Router.envelope(null);
        });
        // locations
        router.auth("POST", "/v2/locate/(ride|simple-ride)/(\\d+)", c -> {
            BRides.Ride ride = rides.find(Long.parseLong(c.path.group(2)));
            JsonObject body = c.json();
            if (ride == null || ride.driverId != c.driverId || !State.ACTIVE.contains(ride.state)
                    || SIMPLE.contains(ride.category) != "simple-ride".equals(c.path.group(1))) {
                return Router.envelopeRefusal(409, "订单不在进行中");
            }
            ride.track.add(new double[]{State.number(body, "latitude", 0), State.number(body, "longitude", 0)});
            return Router.envelope(null);
        });

        // Loopback admin calls: a B ride taken by a driver (as the call and grab routes make them), and its record
        router.open("POST", "/admin/b/ride", c -> {
            JsonObject body = c.json();
            state.driver((int) State.number(body, "driverId", 0));
            BRides.Ride ride = new BRides.Ride();
            ride.driverId = (int) State.number(body, "driverId", 0);
            ride.category = State.text(body, "category");
            ride.state = State.text(body, "state");
            ride.callId = (long) State.number(body, "callId", 0);
            ride.originName = State.text(body, "originName");
            ride.destinationName = State.text(body, "destinationName");
            ride.originLatitude = State.number(body, "originLatitude", 0);
            ride.originLongitude = State.number(body, "originLongitude", 0);
            ride.destinationLatitude = State.number(body, "destinationLatitude", 0);
            ride.destinationLongitude = State.number(body, "destinationLongitude", 0);
            ride.startTime = System.currentTimeMillis() + (long) State.number(body, "startInMinutes", 0) * 60000;
            ride.amount = State.number(body, "amount", 0);
            ride.paid = body.has("paid") && body.get("paid").getAsBoolean();
            ride.paymentChannel = State.text(body, "paymentChannel");
            ride.mediaUrl = State.text(body, "mediaUrl");
            ride.userId = (int) State.number(body, "userId", 1);
            rides.add(ride);
            ride.appointId = "appointment".equals(ride.category) ? String.valueOf(ride.rideId + 5000) : null;
            return Router.reply(rides.json(ride));
        });
        router.open("GET", "/admin/b/ride/(\\d+)", c -> {
            BRides.Ride ride = rides.find(Long.parseLong(c.path.group(1)));
            if (ride == null) {
                throw new State.Refusal(404, "Ride not found");
            }
            JsonObject json = rides.json(ride);
            json.addProperty("cancelReason", ride.cancelReason);
            json.addProperty("locations", ride.track.size());
            return Router.reply(json);
        });
    }

    /** The driver's own ride of the path's id, of those categories (any when null). */
    private BRides.Ride own(Router.Call c, List<String> categories) {
        BRides.Ride ride = rides.find(Long.parseLong(c.path.group(1)));
        if (ride == null || categories != null && !categories.contains(ride.category)) {
            throw new State.Refusal(404, "Ride not found");
        }
        if (ride.driverId != c.driverId) {
            throw new State.Refusal(403, "Not your ride");
        }
        return ride;
    }

    /** A move the ride's state allows, as the generation-A ride's: to inarea, started, ended in turn. */
    private static HttpWire.Response move(BRides.Ride ride, String target) {
        String from = ride.state;
        boolean legal = "inarea".equals(target) && ("contracted".equals(from) || "pickuping".equals(from))
                || "started".equals(target) && ("pickuping".equals(from) || "inarea".equals(from))
                || "ended".equals(target) && "started".equals(from);
        if (!legal) {
            throw new State.Refusal(409, "Illegal state change " + from + " to " + target);
        }
        ride.state = target;
        return Router.reply(null);
    }

    private JsonArray page(Router.Call c, Predicate<BRides.Ride> wanted) {
        JsonObject body = c.json();
        int page = (int) State.number(body, "page", 0);
        int size = Math.max(1, (int) State.number(body, "size", 0));
        return items(sorted(c.driverId, wanted).stream().skip((long) page * size).limit(size).collect(Collectors.toList()));
    }

    /** Newest first. */
    private List<BRides.Ride> sorted(int driverId, Predicate<BRides.Ride> wanted) {
        return rides.of(driverId).stream().filter(wanted)
                .sorted(Comparator.comparingLong((BRides.Ride r) -> r.createdAt).thenComparingLong(r -> r.rideId).reversed())
                .collect(Collectors.toList());
    }

    /** The list rows (RideListItem): realtime and appointment rides read createAt and orderAmount, the others createdAt and amount. */
    private static JsonArray items(List<BRides.Ride> list) {
        JsonArray items = new JsonArray();
        for (BRides.Ride r : list) {
            String amount = r.amount > 0 ? State.money(r.amount) : null;
            items.add(State.obj("rideId", r.rideId, "category", r.category, "state", r.state,
                    "originName", r.originName, "destinationName", r.destinationName,
                    "createAt", r.createdAt, "createdAt", r.createdAt, "amount", amount, "orderAmount", amount,
                    "isPaid", r.paid, "isOnline", r.paymentChannel != null && !"cash".equals(r.paymentChannel),
                    "paymentChannel", r.paymentChannel));
        }
        return items;
    }
}
