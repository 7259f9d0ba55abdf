// Stand-in for the app's backend, written from the app's own calls: the generation-B rides
// (categories realtime, appointment, simple, phone) that drivers took, shared by HomeRoutes
// (calls, grabs, current rides) and RideRoutes (lists, detail, state moves). Ride ids start at
// 1001, apart from the generation-A rides of State.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class BRides {

    static final class Ride {
        long rideId;
        String category;
        String state;
        int driverId;
        long callId;
        String originName;
        String destinationName;
        double originLatitude;
        double originLongitude;
        double destinationLatitude;
        double destinationLongitude;
        long createdAt;
        long startTime;
        double amount;
        boolean paid;
        String paymentChannel;
        String appointId;
        int userId = 1;
        String mediaUrl;
        String cancelReason;
        int penalty;
        final List<double[]> track = new ArrayList<>();
    }

    private final State state;
    private final List<Ride> rides = new ArrayList<>();
    private long nextRideId = 1001;

    BRides(State state) {
        this.state = state;
    }

    synchronized Ride add(Ride ride) {
        ride.rideId = nextRideId++;
        ride.createdAt = System.currentTimeMillis();
        rides.add(ride);
        return ride;
    }

    synchronized Ride find(long rideId) {
        return rides.stream().filter(r -> r.rideId == rideId).findFirst().orElse(null);
    }

    synchronized List<Ride> of(int driverId) {
        return rides.stream().filter(r -> r.driverId == driverId).collect(Collectors.toList());
    }

    /** Whether a payment's ride ({"ride":{"id"}}) is one of these rides. */
    synchronized boolean isB(JsonObject payment) {
        JsonObject ride = payment.has("ride") && payment.get("ride").isJsonObject() ? payment.getAsJsonObject("ride") : null;
        return ride != null && ride.has("id") && find(ride.get("id").getAsLong()) != null;
    }

    /** The fare of an ended ride, as State.payInit takes it: cash settles it at once. */
    synchronized JsonObject payInit(int driverId, JsonObject payment) {
        Ride ride = find(payment.getAsJsonObject("ride").get("id").getAsLong());
        if (ride.driverId != driverId) {
            throw new State.Refusal(403, "Not your ride");
        }
        if (!"ended".equals(ride.state) || ride.paid) {
            throw new State.Refusal(409, "Ride not ended");
        }
        double amount = payment.has("amount") ? payment.get("amount").getAsDouble() : 0;
        if (!(amount > 0)) {
            throw new State.Refusal(400, "Amount must be positive");
        }
        ride.amount = amount;
        ride.paymentChannel = payment.has("presetThrough") ? payment.get("presetThrough").getAsString() : "cash";
        ride.paid = "cash".equals(ride.paymentChannel);
        if (ride.paid) {
            ride.state = "completed";
        }
        return State.obj("id", ride.rideId, "number", "B" + ride.rideId, "amount", amount, "presetThrough", ride.paymentChannel,
                "state", ride.paid ? "done" : "init", "rideId", ride.rideId);
    }

    /** A new amount or channel for an unpaid ride's fee order (its id is the ride's), as State.resetPayment: cash settles it. */
    synchronized JsonObject resetPayment(int driverId, long orderId, JsonObject body) {
        Ride ride = find(orderId);
        if (ride.amount <= 0) {
            throw new State.Refusal(404, "Order not found");
        }
        if (ride.driverId != driverId) {
            throw new State.Refusal(403, "Not your order");
        }
        if (ride.paid) {
            throw new State.Refusal(409, "Order already paid");
        }
        double amount = State.number(body, "amount", 0);
        if (amount > 0) {
            ride.amount = amount;
        }
        if (State.text(body, "presetThrough") != null) {
            ride.paymentChannel = State.text(body, "presetThrough");
        }
        ride.paid = "cash".equals(ride.paymentChannel);
        if (ride.paid && "ended".equals(ride.state)) {
            ride.state = "completed";
        }
        return null;
    }

    /** The ride as the app's Ride entity reads it (origin and destination as "lng,lat"). */
    synchronized JsonObject json(Ride ride) {
        String origin = ride.originLongitude + "," + ride.originLatitude;
        String destination = ride.destinationLongitude + "," + ride.destinationLatitude;
        State.Driver driver = state.driver(ride.driverId);
        return State.obj("id", ride.rideId, "rideId", ride.rideId, "category", ride.category, "state", ride.state,
                "taxiId", driver.taxiId, "origin", origin, "originCoordinate", origin, "originName", ride.originName,
                "destination", destination, "destinationCoordinate", destination, "destinationName", ride.destinationName,
                "createdAt", ride.createdAt, "startTime", ride.startTime, "number", "B" + ride.rideId, "orderNo", "B" + ride.rideId,
                "isCancel", "cancelled".equals(ride.state) || "forcecancelled".equals(ride.state),
                "isFinished", "ended".equals(ride.state) || "completed".equals(ride.state),
                "isOnline", ride.paymentChannel != null && !"cash".equals(ride.paymentChannel),
                "paymentChannel", ride.paymentChannel, "appointId", ride.appointId,
                "customerMobile", state.user(ride.userId).mobileNumber, "customer", State.obj("mobileNumber", state.user(ride.userId).mobileNumber),
                "cancellation", ride.penalty == 0 ? null : State.obj("violate", "minute", "responsibility", "driver", "penalty", ride.penalty),
                "mediaUrl", ride.mediaUrl, "order", ride.amount <= 0 ? null : State.obj("id", ride.rideId, "number", "B" + ride.rideId,
                        "amount", ride.amount, "presetThrough", ride.paymentChannel == null ? "cash" : ride.paymentChannel,
                        "paidThrough", ride.paid ? ride.paymentChannel : null, "state", ride.paid ? "done" : "init"));
    }
}
