// Stand-in for the app's backend, written from the app's own calls: the generation-B routes of the
// account screens (profile, change info, wallet, bank card list, recommend code, car-unit screen):
// counts, balance, red packets, logout, info changes, flows, cards, recommend code, auto-logout.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AccountRoutes {
    /** Per passenger a driver recommended: what the app and the mini-program recommendations earn. */
    private static final double RECOMMEND_APP = 5.0;
    private static final double RECOMMEND_WXAPP = 2.0;

    private final State state;
    private final BRides bRides;

    AccountRoutes(Router router, State state, BRides bRides) {
        this.state = state;
        this.bRides = bRides;
        router.auth("GET", "/v2/driver/count", c -> Router.envelope(State.obj("notOpenRedPacket", closedRedPackets(c.driverId).size(),
                "unpaidCount", unpaidRides(c.driverId))));
        router.auth("GET", "/v2/driver/balance", c -> Router.envelope(State.obj("balance", String.valueOf(State.withdrawable(state.driver(c.driverId))))));
        router.auth("POST", "/v2/reward/redpacket/open", c -> openAll(c.driverId));
        router.auth("POST", "/v2/driver/logout", c -> {
            state.logout(c.driverId, c.request.header("Authorization"));
            return Router.envelope(null);
        });
        // the car unit signed out: the taxi leaves service with it; the phone's session stays
        router.auth("POST", "/v2/driver/logout/auto", c -> {
            state.goOffDuty(c.driverId);
            return Router.envelope(null);
        });
        router.auth("PUT", "/v2/driver/info", c -> changeInfo(c.driverId, c.json()));
        router.auth("GET", "/v2/driver/flow", c -> flows(c));
        router.auth("GET", "/v2/driver/bank", c -> {
            JsonElement card = state.bankCard(c.driverId);
            JsonArray cards = new JsonArray();
            if (card != null) {
                JsonObject a = card.getAsJsonObject();
                cards.add(State.obj("id", a.get("id"), "driverId", a.get("driverId"), "bankName", a.get("bankName"),
                        "cardNumber", a.get("cardNumber"), "name", a.get("nameOnCard")));
            }
            return Router.envelope(State.obj("bankList", cards));
        });
        router.auth("GET", "/v2/driver/recommend-code", c -> {
            double lat = number(c.query("lat"));
            double lng = number(c.query("lng"));
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180 || lat == 0 || lng == 0) {
                return Router.envelopeRefusal(400, "定位无效");
            }
            return Router.envelope(State.obj("codeStr", String.format(java.util.Locale.ROOT,
                    "https://app.rideapp.example/recommend?driver=%d&lat=%.6f&lng=%.6f", c.driverId, lat, lng)));
        });
        router.auth("GET", "/v2/reward/recommend", c -> {
            int count = state.driver(c.driverId).recommendCount;
            return Router.reply(State.obj("appAmount", String.valueOf(count * RECOMMEND_APP), "wxappAmount", String.valueOf(count * RECOMMEND_WXAPP)));
        });
        router.auth("GET", "/v2/driver/wxacode", c -> {
            state.makeShareImage(c.driverId);
            return Router.envelope(State.obj("url", "http://" + c.request.header("Host") + "/wxapp-share-d" + c.driverId + ".png"));
        });
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Every reward of the driver, newest day first (State answers them one day at a time). */
    private List<JsonObject> rewards(int driverId) {
        List<JsonObject> all = new ArrayList<>();
        long before = Long.MAX_VALUE;
        while (true) {
            JsonArray day = state.rewards(driverId, String.valueOf(before)).getAsJsonArray();
            if (day.size() == 0) {
                return all;
            }
            for (JsonElement element : day) {
                all.add(element.getAsJsonObject());
                before = Math.min(before, element.getAsJsonObject().get("createdAt").getAsLong());
            }
        }
    }

    private List<JsonObject> closedRedPackets(int driverId) {
        List<JsonObject> closed = new ArrayList<>();
        for (JsonObject reward : rewards(driverId)) {
            if ("redpack".equals(reward.get("type").getAsString()) && !reward.get("verified").getAsBoolean()) {
                closed.add(reward);
            }
        }
        return closed;
    }

    private List<JsonObject> rides(int driverId) {
        List<JsonObject> rides = new ArrayList<>();
        state.rideList(driverId, 0, 10000).getAsJsonObject().getAsJsonArray("content").forEach(r -> rides.add(r.getAsJsonObject()));
        return rides;
    }

    /** The newer screens' rides ended and not paid yet: what /v2/ride/unpaid lists. */
    private int unpaidRides(int driverId) {
        return (int) bRides.of(driverId).stream().filter(RideRoutes.UNPAID).count();
    }

    private HttpWire.Response openAll(int driverId) {
        List<JsonObject> closed = closedRedPackets(driverId);
        if (closed.isEmpty()) {
            return Router.envelopeRefusal(409, "没有未拆的红包");
        }
        double amount = 0;
        for (JsonObject reward : closed) {
            state.openRedPacket(driverId, reward.get("id").getAsInt());
            amount += reward.get("amount").getAsDouble();
        }
        return Router.envelope(State.obj("count", closed.size(), "amount", Math.round(amount * 100) / 100.0));
    }

    /** The driver's mobile number or the taxi's plate (the one sent); a number another driver uses is refused. */
    private HttpWire.Response changeInfo(int driverId, JsonObject body) {
        String mobile = State.text(body, "mobileNumber");
        String plate = State.text(body, "plateNumber");
        if ((mobile == null || mobile.trim().isEmpty()) && (plate == null || plate.trim().isEmpty())) {
            return Router.envelopeRefusal(400, "没有要修改的资料");
        }
        State.Driver driver = state.driver(driverId);
        synchronized (state) {
            if (mobile != null && !mobile.trim().isEmpty()) {
                for (State.Driver other : state.drivers()) {
                    if (other.id != driverId && mobile.trim().equals(other.mobileNumber)) {
                        return Router.envelopeRefusal(409, "该手机号已被使用");
                    }
                }
                driver.mobileNumber = mobile.trim();
            }
            if (plate != null && !plate.trim().isEmpty()) {
                state.taxi(driver.taxiId).plateNumber = plate.trim();
            }
        }
        return Router.envelope(null);
    }

    /**
     * The driver's money flows, newest first: rewards and opened red packets and rides paid online
     * (income), withdrawals not given back (outcome); inOut filters, page and size page them.
     */
    private HttpWire.Response flows(Router.Call c) {
        int driverId = c.driverId;
        List<JsonObject> flows = new ArrayList<>();
        for (JsonObject reward : rewards(driverId)) {
            boolean redpack = "redpack".equals(reward.get("type").getAsString());
            if (!redpack || reward.get("verified").getAsBoolean()) {
                flows.add(flow(reward.get("id").getAsLong(), driverId, "income", redpack ? "redpack" : "promotion",
                        reward.get("amount").getAsDouble(), reward.get(redpack ? "updatedAt" : "createdAt").getAsLong()));
            }
        }
        for (JsonObject ride : rides(driverId)) {
            JsonElement order = ride.get("order");
            if (order.isJsonObject() && "done".equals(State.text(order.getAsJsonObject(), "state"))
                    && !"cash".equals(State.text(order.getAsJsonObject(), "paidThrough"))) {
                flows.add(flow(ride.get("id").getAsLong(), driverId, "income", "order",
                        order.getAsJsonObject().get("amount").getAsDouble(), ride.get("createdAt").getAsLong()));
            }
        }
        for (JsonElement element : state.withdrawList(driverId).getAsJsonArray()) {
            JsonObject withdraw = element.getAsJsonObject();
            String withdrawState = withdraw.get("state").getAsString();
            if (!"rejected".equals(withdrawState) && !"cancelled".equals(withdrawState)) {
                flows.add(flow(withdraw.get("id").getAsLong(), driverId, "outcome", "withdraw",
                        withdraw.get("amount").getAsDouble(), withdraw.get("createdAt").getAsLong()));
            }
        }
        String inOut = c.query("inOut");
        if (inOut != null && !inOut.isEmpty() && !"income".equals(inOut) && !"outcome".equals(inOut)) {
            return Router.envelopeRefusal(400, "Bad inOut");
        }
        flows.removeIf(f -> inOut != null && !inOut.isEmpty() && !inOut.equals(f.get("inOut").getAsString()));
        flows.sort(Comparator.comparingLong((JsonObject f) -> f.get("createdAt").getAsLong()).reversed());
        int page = c.queryInt("page");
        int size = c.queryInt("size");
        if (page < 0 || size <= 0) {
            return Router.envelopeRefusal(400, "Bad page or size");
        }
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(flows.size(), (page + 1) * size); i++) {
            content.add(flows.get(i));
        }
        return Router.envelope(State.obj("flows", content, "last", (page + 1) * size >= flows.size()));
    }

    private static JsonObject flow(long refId, int driverId, String inOut, String category, double amount, long createdAt) {
        return State.obj("refId", refId, "driverId", driverId, "inOut", inOut, "category", category,
                "amount", String.valueOf(State.round(amount)), "createdAt", createdAt, "date", createdAt);
    }
}
