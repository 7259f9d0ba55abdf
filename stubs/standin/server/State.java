// Stand-in for the app's backend, written from the app's own calls (CommonService, the entities the
// app parses, and the presenters that read them): all backend state, in memory, seeded from
// seed.json, and the work of every endpoint: accounts and tokens, SMS codes, duty, locations, the
// ride state machine, payments, the wallet, messages, rewards and the invite-code image.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class State {

    /** A refused request: the status and the reason phrase the app shows. */
    static final class Refusal extends RuntimeException {
        final int status;
        final String reason;

        Refusal(int status, String reason) {
            super(status + " " + reason);
            this.status = status;
            this.reason = reason;
        }
    }

    static final class Seed {
        Rules rules;
        Map<String, Integer> cancelPenalty;
        String contact;
        String version;
        int smsTtlSeconds;
        Point defaultPoint;
        List<City> cities;
        List<Company> companies;
        List<Taxi> taxis;
        List<Driver> drivers;
        List<User> users;
        List<RewardNews> rewardNews;
        List<Ad> ads;
        List<Message> messages;
        List<Reward> rewards;
        List<Image> images;
        JsonObject home;
    }

    static final class Rules {
        int area;
        int postpone;
        float call;
    }

    static final class Point {
        double latitude;
        double longitude;

        Point() {
        }

        Point(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    static final class City {
        int id;
        String name;
        String shortie;
    }

    static final class Company {
        int id;
        int cityId;
        String name;
        String personInCharge;
        String contactNumber;
        String address;
    }

    static final class Taxi {
        int id;
        String plateNumber;
        int companyId;
        boolean available;
    }

    static final class Driver {
        int id;
        String name;
        String mobileNumber;
        String password;
        String avatarUrl;
        int locateCityId;
        int taxiId;
        int mark;
        int rideCount;
        double totalRideEarning;
        double totalRideOnlineEarning;
        double withdrawAmount;
        double rewardEarning;
        int recommendCount;
        double forceCancelCompensate;
        boolean onDuty;
        String pushToken;
        String deviceInfo;
        Point lastPoint;
        long lastPointAt;
        boolean shareImage;
        // the newer screens' accept options (ModeSettingActivity)
        String acceptCallCtg = "all";
        String realtimeCallDistanceRange = "5";
        boolean automatic;
        String automaticOrderRange = "3";
    }

    static final class User {
        int id;
        String name;
        String mobileNumber;
        String avatarUrl;
        String brief;
        long createdAt;
        long updatedAt;
    }

    static final class Ride {
        int id;
        String state;
        int userId;
        int driverId;
        int taxiId;
        Point origin;
        Point destination;
        String originName;
        String destinationName;
        int distance;
        long createdAt;
        long contractedAt;
        long inAreaAt;
        long startedAt;
        long endedAt;
        int companyId;
        int locateCityId;
        Order order;
        Cancellation cancellation;
        Cancellation pendingCancel;
        Point grabPoint;
        Point startPoint;
        Point endPoint;
        int tripFrom = -1;
        final List<Point> track = new ArrayList<>();
        final Set<Integer> offeredTo = new LinkedHashSet<>();
    }

    static final class Order {
        int id;
        String number;
        String presetThrough;
        String paidThrough;
        float farePaid;
        float amount;
        String state;
        int rideId;
    }

    static final class Cancellation {
        int rideId;
        String violate;
        String responsibility;
        long infoTime;
        long infoInAreaAt;
        Point location;
        int penalty;
        int userId;
        int driverId;
        CancelOrder cancelOrder;
    }

    static final class CancelOrder {
        String id;
        String number;
        String amount;
        String paidThrough;
        String state;
    }

    static final class BankCard {
        int id;
        int driverId;
        String bankName;
        String nameOnCard;
        String cardNumber;
        long createdAt;
        long updatedAt;
    }

    static final class Withdraw {
        int id;
        int driverId;
        int bankId;
        double amount;
        String state;
        String status;
        String detail;
        long createdAt;
        long updatedAt;
    }

    static final class Message {
        int id;
        Integer driverId;
        String category;
        String content;
        boolean group;
        long createdAt;
        long minutesAgo;
        Set<Integer> readBy = new HashSet<>();
    }

    static final class Reward {
        int id;
        int userId;
        int driverId;
        String type;
        float amount;
        long createdAt;
        long updatedAt;
        long minutesAgo;
        String saleCampaignId;
        String details;
        boolean verified;
    }

    static final class RewardNews {
        int id;
        String title;
        String imageUrl;
        long createdAt;
        long minutesAgo;
    }

    static final class Ad {
        int id;
        int cityId;
        String mediaUrl;
        String pointTo;
        String category;
        String app;
        String location;
    }

    static final class Image {
        String name;
        String color;
        int width;
        int height;
    }

    static final class Application {
        int id;
        JsonObject apply;
        String status;
        long createdAt;
    }

    private static final class Sms {
        String code;
        long expiresAt;
    }

    private static final List<String> RIDE_STATES = Arrays.asList("none", "waiting", "contracted", "pickuping",
            "inarea", "started", "ended", "completed", "marked", "cancelled", "forcecancelled");
    private static final List<String> PAY_THROUGH = Arrays.asList("cash", "online", "wxapp", "wechat", "alipay", "saving");
    private static final List<String> MESSAGE_CATEGORIES = Arrays.asList("system", "custom", "withdraw", "payment",
            "reward", "marketing", "money");
    static final List<String> ACTIVE = Arrays.asList("contracted", "pickuping", "inarea", "started");
    static final List<String> CANCELLABLE = Arrays.asList("contracted", "pickuping", "inarea");

    final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    final Broker broker;
    private final Upload upload;
    private final Seed seed;

    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final List<Ride> rides = new ArrayList<>();
    private final List<BankCard> cards = new ArrayList<>();
    private final List<Withdraw> withdrawals = new ArrayList<>();
    private final List<Application> applications = new ArrayList<>();
    private final Map<String, Upload.Part> files = new HashMap<>();
    private int nextRideId = 1;
    private int nextOrderId = 1;
    private int nextCardId = 1;
    private int nextWithdrawId = 1;
    private int nextMessageId = 1;
    private int nextUserId = 1;
    private int nextApplicationId = 1;

    State(String seedText, String baseUrl, Broker broker, Upload upload) {
        this.baseUrl = baseUrl;
        this.broker = broker;
        this.upload = upload;
        this.seed = gson.fromJson(seedText.replace("${baseUrl}", baseUrl), Seed.class);
        long now = System.currentTimeMillis();
        for (User user : seed.users) {
            user.createdAt = user.updatedAt = now;
            nextUserId = Math.max(nextUserId, user.id + 1);
        }
        for (Message message : seed.messages) {
            message.createdAt = now - message.minutesAgo * 60_000L;
            nextMessageId = Math.max(nextMessageId, message.id + 1);
        }
        // a reward less than a day old stays earlier today, also in the first hours after midnight
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (Reward reward : seed.rewards) {
            reward.createdAt = reward.updatedAt = reward.minutesAgo < 1440
                    ? Math.max(now - reward.minutesAgo * 60_000L, today) : now - reward.minutesAgo * 60_000L;
            if (!"redpack".equals(reward.type) || reward.verified) {
                Driver driver = findDriver(reward.driverId);
                if (driver != null) {
                    driver.rewardEarning = round(driver.rewardEarning + reward.amount);
                }
            }
        }
        for (RewardNews news : seed.rewardNews) {
            news.createdAt = now - news.minutesAgo * 60_000L;
        }
    }

    // ---------------------------------------------------------------- A. account and session

    synchronized JsonElement login(JsonObject body) {
        String mobile = text(body, "mobileNumber");
        String password = text(body, "password");
        Driver driver = seed.drivers.stream().filter(d -> d.mobileNumber.equals(mobile)).findFirst().orElse(null);
        if (driver == null || password == null || !password.equals(driver.password)) {
            throw new Refusal(401, "Wrong mobile or password");
        }
        String token = hex(24);
        tokens.put(token, driver.id);
        return obj("account_id", driver.id, "access_token", token);
    }

    synchronized int driverOf(String authorization) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
        Integer driverId = tokens.get(token);
        if (driverId == null) {
            throw new Refusal(401, "Unauthorized");
        }
        return driverId;
    }

    synchronized JsonElement sendSms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Refusal(400, "Invalid mobile number");
        }
        Sms sms = new Sms();
        sms.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        sms.expiresAt = System.currentTimeMillis() + seed.smsTtlSeconds * 1000L;
        smsCodes.put(mobile, sms);
        System.out.println("[standin] SMS to " + mobile + ": verification code " + sms.code
                + " (valid " + seed.smsTtlSeconds + " s)");
        return null;
    }

    synchronized String smsCode(String mobile) {
        Sms sms = smsCodes.get(mobile);
        return sms == null ? null : sms.code;
    }

    synchronized JsonElement resetPassword(int driverId, String code, JsonObject body) {
        Driver driver = driver(driverId);
        String password = text(body, "password");
        if (password == null || password.isEmpty()) {
            throw new Refusal(400, "Password required");
        }
        Sms sms = smsCodes.get(driver.mobileNumber);
        if (sms == null || code == null || !sms.code.equals(code.trim()) || sms.expiresAt < System.currentTimeMillis()) {
            throw new Refusal(400, "Invalid verification code");
        }
        smsCodes.remove(driver.mobileNumber);
        driver.password = password;
        return null;
    }

    synchronized JsonElement logout(int driverId, String authorization) {
        Driver driver = driver(driverId);
        tokens.remove(authorization.substring(7).trim());
        goOffDuty(driver);
        driver.pushToken = null;
        return null;
    }

    // ---------------------------------------------------------------- B. reference data

    synchronized JsonElement rules() {
        return obj("area", seed.rules.area, "postpone", seed.rules.postpone, "call", seed.rules.call);
    }

    /** An operator's change of the rules: arrival area (m), waiting allowance (s), offer radius (km). */
    synchronized void setRules(int area, int postpone, float call) {
        seed.rules.area = area;
        seed.rules.postpone = postpone;
        seed.rules.call = call;
    }

    synchronized JsonElement version() {
        return obj("android", obj("d", obj("v", seed.version, "m", false, "p", false)));
    }

    /** An operator publishes a release: {"v":"a.b.c.versionCode"}, what GET /general/versions serves. */
    synchronized JsonElement publishVersion(JsonObject body) {
        String version = text(body, "v");
        if (version == null || !version.matches("\\d+(\\.\\d+){3}")) {
            throw new Refusal(400, "Version must be a.b.c.d");
        }
        seed.version = version;
        return version();
    }

    synchronized JsonElement contact() {
        return obj("contact", seed.contact);
    }

    synchronized JsonElement cities() {
        JsonArray array = new JsonArray();
        for (City city : seed.cities) {
            array.add(obj("id", city.id, "name", city.name, "shortie", city.shortie));
        }
        return array;
    }

    synchronized JsonElement companies(int cityId) {
        if (seed.cities.stream().noneMatch(c -> c.id == cityId)) {
            throw new Refusal(404, "City not found");
        }
        JsonArray array = new JsonArray();
        for (Company company : seed.companies) {
            if (company.cityId == cityId) {
                array.add(obj("id", company.id, "name", company.name, "personInCharge", company.personInCharge,
                        "contactNumber", company.contactNumber, "address", company.address));
            }
        }
        return array;
    }

    synchronized JsonElement ads(String app, String cityText, String locate) {
        int cityId = parseInt(cityText, 0);
        JsonArray array = new JsonArray();
        for (Ad ad : seed.ads) {
            if (ad.app.equals(app) && ad.location.equals(locate) && (cityId == 0 || ad.cityId == 0 || ad.cityId == cityId)) {
                array.add(obj("id", ad.id, "cityId", ad.cityId, "mediaUrl", ad.mediaUrl, "pointTo", ad.pointTo,
                        "category", ad.category, "app", ad.app, "location", ad.location));
            }
        }
        return array;
    }

    synchronized JsonElement qiniuToken() {
        return obj("token", upload.issueToken("driver-register", 3600), "uri", baseUrl + "files/");
    }

    // ---------------------------------------------------------------- C. registration

    synchronized JsonElement submitApply(JsonObject body) {
        for (String field : new String[]{"name", "mobileNumber", "plateNumber"}) {
            String value = text(body, field);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal(400, "Missing " + field);
            }
        }
        String mobile = text(body, "mobileNumber").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(400, "Invalid mobile number");
        }
        int companyId = (int) number(body, "companyId", 0);
        if (companyId == 0) {
            throw new Refusal(400, "Missing companyId");
        }
        if (seed.drivers.stream().anyMatch(d -> d.mobileNumber.equals(mobile))
                || applications.stream().anyMatch(a -> "pending".equals(a.status) && mobile.equals(text(a.apply, "mobileNumber").trim()))) {
            throw new Refusal(409, "Mobile exists");
        }
        if (seed.companies.stream().noneMatch(c -> c.id == companyId)) {
            throw new Refusal(404, "Company not found");
        }
        Application application = new Application();
        application.id = nextApplicationId++;
        application.apply = body;
        application.status = "pending";
        application.createdAt = System.currentTimeMillis();
        applications.add(application);
        System.out.println("[standin] application " + application.id + " from " + mobile + " is pending");
        return null;
    }

    /** The latest application from a mobile as {"id","status","apply"}, or null. */
    synchronized JsonObject application(String mobile) {
        for (int i = applications.size() - 1; i >= 0; i--) {
            Application application = applications.get(i);
            if (mobile.equals(text(application.apply, "mobileNumber").trim())) {
                return obj("id", application.id, "status", application.status, "apply", application.apply.deepCopy());
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- D. driver profile and duty

    synchronized JsonElement driverInfo(int driverId, int requestedId) {
        if (requestedId != driverId) {
            throw findDriver(requestedId) == null ? new Refusal(404, "Driver not found") : new Refusal(403, "Forbidden");
        }
        return driverJson(driver(driverId));
    }

    synchronized JsonElement pushToken(int driverId, JsonObject body) {
        String token = text(body, "pushToken");
        if (token == null || token.isEmpty()) {
            throw new Refusal(400, "Push token required");
        }
        driver(driverId).pushToken = token;
        return null;
    }

    synchronized JsonElement deviceInfo(int driverId, String device) {
        driver(driverId).deviceInfo = device;
        return null;
    }

    synchronized JsonElement inService(int driverId) {
        return obj("result", driver(driverId).onDuty);
    }

    synchronized JsonElement goOnDuty(int driverId) {
        Driver driver = driver(driverId);
        if (seed.drivers.stream().anyMatch(d -> d.id != driverId && d.taxiId == driver.taxiId && d.onDuty)) {
            throw new Refusal(409, "Taxi already in service");
        }
        driver.onDuty = true;
        taxi(driver.taxiId).available = true;
        return null;
    }

    synchronized JsonElement goOffDuty(int driverId) {
        goOffDuty(driver(driverId));
        return null;
    }

    private void goOffDuty(Driver driver) {
        driver.onDuty = false;
        Taxi taxi = findTaxi(driver.taxiId);
        if (taxi != null) {
            taxi.available = false;
        }
        for (Ride ride : rides) {
            if ("waiting".equals(ride.state)) {
                ride.offeredTo.remove(driver.id);
            }
        }
    }

    // ---------------------------------------------------------------- E. locations

    synchronized JsonElement taxiLocation(int driverId, JsonObject body) {
        Driver driver = driver(driverId);
        if ((int) number(body, "taxiId", 0) != driver.taxiId) {
            throw new Refusal(403, "Not your taxi");
        }
        Point point = point(body.get("point"));
        if (point == null) {
            throw new Refusal(400, "Point required");
        }
        driver.lastPoint = point;
        driver.lastPointAt = System.currentTimeMillis();
        return null;
    }

    synchronized JsonElement rideLocation(int driverId, int rideId, JsonObject body) {
        Ride ride = ownRide(driverId, rideId);
        if (!ACTIVE.contains(ride.state)) {
            throw new Refusal(409, "Ride not active");
        }
        Point point = point(body);
        if (point == null) {
            throw new Refusal(400, "Point required");
        }
        ride.track.add(point);
        Driver driver = driver(driverId);
        driver.lastPoint = point;
        driver.lastPointAt = System.currentTimeMillis();
        return null;
    }

    // ---------------------------------------------------------------- F. rides

    synchronized JsonElement currentRide(int driverId) {
        Ride current = currentRideOf(driverId);
        return current == null ? null : rideCallJson(current);
    }

    private Ride currentRideOf(int driverId) {
        Ride current = null;
        for (Ride ride : rides) {
            if (ride.driverId == driverId && (ACTIVE.contains(ride.state) || ("ended".equals(ride.state) && ride.order == null))) {
                if (current == null || ride.id > current.id) {
                    current = ride;
                }
            }
        }
        return current;
    }

    synchronized JsonElement grab(int driverId, int rideId, JsonObject body) {
        Ride ride = findRide(rideId);
        if (ride == null) {
            throw new Refusal(404, "Ride not found");
        }
        if ("cancelled".equals(ride.state) || "forcecancelled".equals(ride.state)) {
            throw new Refusal(409, "Ride cancelled");
        }
        if (!"waiting".equals(ride.state)) {
            throw new Refusal(409, "Ride already taken");
        }
        Driver driver = driver(driverId);
        if (!driver.onDuty) {
            throw new Refusal(403, "Not in service");
        }
        if (!ride.offeredTo.contains(driverId)) {
            throw new Refusal(403, "Ride not offered to you");
        }
        if (currentRideOf(driverId) != null) {
            throw new Refusal(403, "You have a current ride");
        }
        Taxi taxi = taxi(driver.taxiId);
        Company company = findCompany(taxi.companyId);
        ride.driverId = driverId;
        ride.taxiId = taxi.id;
        ride.companyId = taxi.companyId;
        ride.locateCityId = company != null ? company.cityId : driver.locateCityId;
        ride.contractedAt = System.currentTimeMillis();
        ride.grabPoint = point(body);
        ride.offeredTo.clear();
        setState(ride, "contracted");
        setState(ride, "pickuping");
        return rideCallJson(ride);
    }

    synchronized JsonElement changeState(int driverId, int rideId, JsonObject body) {
        Ride ride = ownRide(driverId, rideId);
        JsonObject rideBody = body.has("ride") && body.get("ride").isJsonObject() ? body.getAsJsonObject("ride") : new JsonObject();
        String target = text(rideBody, "state");
        if (target == null) {
            throw new Refusal(400, "State required");
        }
        Point point = point(body.get("point"));
        long now = System.currentTimeMillis();
        String from = ride.state;
        if ("inarea".equals(target) && ("contracted".equals(from) || "pickuping".equals(from))) {
            ride.inAreaAt = now;
        } else if ("started".equals(target) && ("pickuping".equals(from) || "inarea".equals(from))) {
            if (ride.inAreaAt == 0) {
                ride.inAreaAt = now;
            }
            String originName = text(rideBody, "originName");
            if (originName != null && !originName.isEmpty()) {
                ride.originName = originName;
            }
            ride.startedAt = now;
            ride.startPoint = point;
            ride.tripFrom = ride.track.size();
            if (point != null) {
                ride.track.add(point);
            }
        } else if ("ended".equals(target) && "started".equals(from)) {
            String destinationName = text(rideBody, "destinationName");
            if (destinationName != null && !destinationName.isEmpty()) {
                ride.destinationName = destinationName;
            }
            ride.endedAt = now;
            ride.endPoint = point;
            if (point != null) {
                ride.track.add(point);
            }
            ride.distance = tripDistance(ride);
            driver(driverId).rideCount++;
        } else {
            throw new Refusal(409, "Illegal state change " + from + " to " + (RIDE_STATES.contains(target) ? target : "unknown"));
        }
        if (point != null) {
            Driver driver = driver(driverId);
            driver.lastPoint = point;
            driver.lastPointAt = now;
        }
        setState(ride, target);
        return null;
    }

    /** Metres driven: along the points recorded since the start, else the straight line. */
    private int tripDistance(Ride ride) {
        List<Point> driven = ride.track.subList(Math.max(0, ride.tripFrom), ride.track.size());
        double metres = 0;
        for (int i = 1; i < driven.size(); i++) {
            metres += metres(driven.get(i - 1), driven.get(i));
        }
        if (driven.size() < 2) {
            metres = metres(ride.origin, ride.destination);
        }
        return (int) Math.round(metres);
    }

    synchronized JsonElement cancel(int driverId, int rideId, JsonObject body) {
        Ride ride = ownRide(driverId, rideId);
        if (!CANCELLABLE.contains(ride.state)) {
            throw new Refusal(409, "Ride cannot be cancelled now");
        }
        Point point = point(body);
        if (point == null) {
            point = driver(driverId).lastPoint;
        }
        Cancellation cancellation = evaluateCancel(ride, point);
        if ("none".equals(cancellation.violate)) {
            ride.pendingCancel = null;
            ride.cancellation = cancellation;
            setState(ride, "cancelled");
        } else {
            ride.pendingCancel = cancellation;
        }
        return cancellationJson(cancellation);
    }

    synchronized JsonElement forceCancel(int driverId, JsonObject body) {
        Ride ride = ownRide(driverId, (int) number(body, "rideId", 0));
        if (ride.pendingCancel == null || !CANCELLABLE.contains(ride.state)) {
            throw new Refusal(409, "No pending cancel for this ride");
        }
        Point location = null;
        if (body.has("location") && body.get("location").isJsonObject()) {
            JsonObject at = body.getAsJsonObject("location");
            location = new Point(number(at, "y", 0), number(at, "x", 0));
        }
        Cancellation cancellation = evaluateCancel(ride, location != null ? location : ride.pendingCancel.location);
        cancellation.location = location;
        ride.pendingCancel = null;
        ride.cancellation = cancellation;
        if ("none".equals(cancellation.violate)) {
            setState(ride, "cancelled");
        } else {
            driver(driverId).mark -= cancellation.penalty;
            setState(ride, "forcecancelled");
        }
        return cancellationJson(cancellation);
    }

    /** The cancel rule, from the rules' arrival radius (area, m) and waiting allowance (postpone, s). */
    private Cancellation evaluateCancel(Ride ride, Point point) {
        long now = System.currentTimeMillis();
        Cancellation cancellation = new Cancellation();
        cancellation.rideId = ride.id;
        cancellation.responsibility = "driver";
        cancellation.userId = ride.userId;
        cancellation.driverId = ride.driverId;
        cancellation.infoTime = seed.rules.postpone * 1000L;
        cancellation.infoInAreaAt = ride.inAreaAt;
        cancellation.location = point;
        if (ride.inAreaAt == 0) {
            cancellation.violate = "neverinarea";
        } else if (point != null && metres(point, ride.origin) > seed.rules.area) {
            cancellation.violate = "outarea";
        } else if (now - ride.inAreaAt < seed.rules.postpone * 1000L) {
            cancellation.violate = "waitingtooshort";
        } else {
            cancellation.violate = "none";
        }
        Integer penalty = seed.cancelPenalty.get(cancellation.violate);
        cancellation.penalty = penalty == null ? 0 : penalty;
        return cancellation;
    }

    synchronized JsonElement rideList(int driverId, int page, int size) {
        if (page < 0 || size <= 0) {
            throw new Refusal(400, "Bad page or size");
        }
        List<Ride> own = rides.stream().filter(r -> r.driverId == driverId)
                .sorted(Comparator.comparingInt((Ride r) -> r.id).reversed()).collect(Collectors.toList());
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(own.size(), (page + 1) * size); i++) {
            content.add(rideJson(own.get(i)));
        }
        int totalPages = (own.size() + size - 1) / size;
        return obj("content", content, "totalPages", totalPages, "totalElements", own.size(),
                "last", page >= totalPages - 1, "first", page == 0);
    }

    // ---------------------------------------------------------------- G. payment

    synchronized JsonElement payInit(int driverId, JsonObject body) {
        JsonObject rideBody = body.has("ride") && body.get("ride").isJsonObject() ? body.getAsJsonObject("ride") : new JsonObject();
        Ride ride = ownRide(driverId, (int) number(rideBody, "id", 0));
        if (ride.order != null) {
            throw new Refusal(409, "Order exists");
        }
        if (!"ended".equals(ride.state)) {
            throw new Refusal(409, "Ride not ended");
        }
        float amount = (float) number(body, "amount", 0);
        if (!(amount > 0)) {
            throw new Refusal(400, "Amount must be positive");
        }
        String through = payThrough(text(body, "presetThrough"));
        Order order = new Order();
        order.id = nextOrderId++;
        order.number = orderNumber(order.id);
        order.amount = amount;
        order.presetThrough = through;
        order.state = "init";
        order.rideId = ride.id;
        ride.order = order;
        if ("cash".equals(through)) {
            settle(ride, "cash");
        }
        return orderJson(order);
    }

    synchronized JsonElement resetPayment(int driverId, int orderId, JsonObject body) {
        Ride ride = rides.stream().filter(r -> r.order != null && r.order.id == orderId).findFirst().orElse(null);
        if (ride == null) {
            throw new Refusal(404, "Order not found");
        }
        if (ride.driverId != driverId) {
            throw new Refusal(403, "Not your order");
        }
        if ("done".equals(ride.order.state)) {
            throw new Refusal(409, "Order already paid");
        }
        float amount = (float) number(body, "amount", 0);
        if (amount > 0) {
            ride.order.amount = amount;
        }
        if (text(body, "presetThrough") != null) {
            ride.order.presetThrough = payThrough(text(body, "presetThrough"));
        }
        if ("cash".equals(ride.order.presetThrough)) {
            settle(ride, "cash");
        }
        return null;
    }

    /** The passenger (or the driver, for cash) has paid the ride's fee order. */
    private void settle(Ride ride, String through) {
        Order order = ride.order;
        order.state = "done";
        order.paidThrough = through;
        order.farePaid = order.amount;
        Driver driver = driver(ride.driverId);
        driver.totalRideEarning = round(driver.totalRideEarning + order.amount);
        if ("ended".equals(ride.state)) {
            setState(ride, "completed");
        }
        if (!"cash".equals(through)) {
            driver.totalRideOnlineEarning = round(driver.totalRideOnlineEarning + order.amount);
            String last4 = last4(user(ride.userId).mobileNumber);
            addMessage(driver.id, "payment", "收到尾号" + last4 + "的乘客支付车费" + money(order.amount) + "元");
            broker.publish(Broker.driverPaymentTopic(driver.id), gson.toJson(obj("number", order.number, "through", through,
                    "price", order.amount, "type", "fee", "mobile", last4)));
        }
    }

    // ---------------------------------------------------------------- H. wallet

    synchronized JsonElement bankCard(int driverId) {
        BankCard card = cardOf(driverId);
        return card == null ? null : cardJson(card);
    }

    synchronized JsonElement saveBankCard(int driverId, JsonObject body) {
        String bankName = text(body, "bankName");
        String nameOnCard = text(body, "nameOnCard");
        String cardNumber = text(body, "cardNumber") == null ? "" : text(body, "cardNumber").replace(" ", "");
        if (bankName == null || bankName.trim().isEmpty()) {
            throw new Refusal(400, "Bank name required");
        }
        if (nameOnCard == null || nameOnCard.trim().isEmpty()) {
            throw new Refusal(400, "Name on card required");
        }
        if (!cardNumber.matches("\\d{12,19}")) {
            throw new Refusal(400, "Card number must be 12-19 digits");
        }
        long now = System.currentTimeMillis();
        BankCard card = cardOf(driverId);
        if (card == null) {
            card = new BankCard();
            card.id = nextCardId++;
            card.driverId = driverId;
            card.createdAt = now;
            cards.add(card);
        }
        card.bankName = bankName.trim();
        card.nameOnCard = nameOnCard.trim();
        card.cardNumber = cardNumber;
        card.updatedAt = now;
        return cardJson(card);
    }

    synchronized JsonElement withdraw(int driverId, String amountText) {
        Driver driver = driver(driverId);
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText == null ? "" : amountText.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(406, "Amount not a number");
        }
        if (amount.compareTo(BigDecimal.ONE) < 0) {
            throw new Refusal(406, "Amount below 1");
        }
        if (amount.doubleValue() > withdrawable(driver) + 1e-9) {
            throw new Refusal(406, "Amount exceeds balance");
        }
        BankCard card = cardOf(driverId);
        if (card == null) {
            throw new Refusal(406, "No bank card");
        }
        long now = System.currentTimeMillis();
        Withdraw withdraw = new Withdraw();
        withdraw.id = nextWithdrawId++;
        withdraw.driverId = driverId;
        withdraw.bankId = card.id;
        withdraw.amount = round(amount.doubleValue());
        withdraw.state = "init";
        withdraw.status = "init";
        withdraw.detail = card.bankName + " " + last4(card.cardNumber);
        withdraw.createdAt = withdraw.updatedAt = now;
        withdrawals.add(withdraw);
        driver.withdrawAmount = round(driver.withdrawAmount + withdraw.amount);
        addMessage(driverId, "withdraw", "提现申请已提交:" + money(withdraw.amount) + "元,到账银行卡尾号" + last4(card.cardNumber));
        return obj("id", withdraw.id, "driverId", driverId, "bankId", card.id, "amount", withdraw.amount,
                "state", withdraw.state, "createdAt", withdraw.createdAt, "updatedAt", withdraw.updatedAt);
    }

    synchronized JsonElement withdrawList(int driverId) {
        JsonArray array = new JsonArray();
        for (Withdraw withdraw : withdrawals) {
            if (withdraw.driverId == driverId) {
                array.add(obj("id", withdraw.id, "driverId", withdraw.driverId, "amount", withdraw.amount,
                        "state", withdraw.state, "status", withdraw.status, "detail", withdraw.detail, "createdAt", withdraw.createdAt));
            }
        }
        return array;
    }

    /**
     * An operator processes a withdrawal: {"state":"operated|done|failed|rejected|cancelled"}; a
     * rejected or cancelled one gives its amount back to the balance.
     */
    synchronized JsonElement withdrawState(int withdrawId, JsonObject body) {
        Withdraw withdraw = withdrawals.stream().filter(w -> w.id == withdrawId).findFirst().orElse(null);
        if (withdraw == null) {
            throw new Refusal(404, "Withdrawal not found");
        }
        String state = text(body, "state");
        if (!Arrays.asList("operated", "done", "failed", "rejected", "cancelled").contains(state)) {
            throw new Refusal(400, "Unknown state");
        }
        if (!"init".equals(withdraw.state) && !"operated".equals(withdraw.state)) {
            throw new Refusal(409, "Withdrawal already " + withdraw.state);
        }
        if ("rejected".equals(state) || "cancelled".equals(state)) {
            Driver driver = driver(withdraw.driverId);
            driver.withdrawAmount = round(driver.withdrawAmount - withdraw.amount);
        }
        withdraw.state = state;
        withdraw.status = state;
        withdraw.updatedAt = System.currentTimeMillis();
        addMessage(withdraw.driverId, "withdraw", "提现" + money(withdraw.amount) + "元:" + state);
        return obj("id", withdraw.id, "driverId", withdraw.driverId, "amount", withdraw.amount,
                "state", withdraw.state, "status", withdraw.status, "detail", withdraw.detail, "createdAt", withdraw.createdAt);
    }

    static double withdrawable(Driver driver) {
        return round(driver.totalRideOnlineEarning + driver.rewardEarning + driver.forceCancelCompensate - driver.withdrawAmount);
    }

    // ---------------------------------------------------------------- I. messages

    synchronized JsonElement messages(int driverId, int page, int size) {
        if (page < 0 || size <= 0) {
            throw new Refusal(400, "Bad page or size");
        }
        List<Message> unread = seed.messages.stream()
                .filter(m -> visible(m, driverId) && !m.readBy.contains(driverId))
                .sorted(Comparator.comparingLong((Message m) -> m.createdAt).thenComparingInt(m -> m.id).reversed())
                .collect(Collectors.toList());
        JsonArray array = new JsonArray();
        for (int i = page * size; i < Math.min(unread.size(), (page + 1) * size); i++) {
            array.add(messageJson(unread.get(i)));
        }
        return array;
    }

    synchronized JsonElement message(int driverId, int messageId) {
        return messageJson(visibleMessage(driverId, messageId));
    }

    synchronized JsonElement readMessage(int driverId, int messageId) {
        visibleMessage(driverId, messageId).readBy.add(driverId);
        return null;
    }

    private Message visibleMessage(int driverId, int messageId) {
        Message message = seed.messages.stream().filter(m -> m.id == messageId).findFirst().orElse(null);
        if (message == null) {
            throw new Refusal(404, "Message not found");
        }
        if (!visible(message, driverId)) {
            throw new Refusal(403, "Not your message");
        }
        return message;
    }

    private static boolean visible(Message message, int driverId) {
        return message.group || (message.driverId != null && message.driverId == driverId);
    }

    /** Stores a message (driverId null: to every driver) and announces it on the message topics. */
    private Message addMessage(Integer driverId, String category, String content) {
        Message message = new Message();
        message.id = nextMessageId++;
        message.driverId = driverId;
        message.group = driverId == null;
        message.category = category;
        message.content = content;
        message.createdAt = System.currentTimeMillis();
        seed.messages.add(message);
        for (Driver driver : seed.drivers) {
            if (visible(message, driver.id)) {
                broker.publish(Broker.driverMessageTopic(driver.id), gson.toJson(obj("messageId", message.id)));
            }
        }
        return message;
    }

    // ---------------------------------------------------------------- J. rewards

    synchronized JsonElement rewards(int driverId, String dateText) {
        long before;
        try {
            before = Long.parseLong(dateText.trim());
        } catch (RuntimeException e) {
            throw new Refusal(400, "Bad date");
        }
        List<Reward> older = seed.rewards.stream().filter(r -> r.driverId == driverId && r.createdAt < before)
                .sorted(Comparator.comparingLong((Reward r) -> r.createdAt).thenComparingInt(r -> r.id).reversed())
                .collect(Collectors.toList());
        JsonArray array = new JsonArray();
        if (older.isEmpty()) {
            return array;
        }
        LocalDate day = dayOf(older.get(0).createdAt);
        for (Reward reward : older) {
            if (dayOf(reward.createdAt).equals(day)) {
                array.add(obj("id", reward.id, "userId", reward.userId, "driverId", reward.driverId, "type", reward.type,
                        "amount", reward.amount, "createdAt", reward.createdAt, "updatedAt", reward.updatedAt,
                        "saleCampaignId", reward.saleCampaignId, "details", reward.details, "verified", reward.verified));
            }
        }
        return array;
    }

    synchronized JsonElement openRedPacket(int driverId, int rewardId) {
        Reward reward = seed.rewards.stream().filter(r -> r.id == rewardId).findFirst().orElse(null);
        if (reward == null) {
            throw new Refusal(404, "Reward not found");
        }
        if (reward.driverId != driverId) {
            throw new Refusal(403, "Not your reward");
        }
        if (!"redpack".equals(reward.type)) {
            throw new Refusal(409, "Not a red packet");
        }
        if (reward.verified) {
            throw new Refusal(409, "Red packet already opened");
        }
        reward.verified = true;
        reward.updatedAt = System.currentTimeMillis();
        Driver driver = driver(driverId);
        driver.rewardEarning = round(driver.rewardEarning + reward.amount);
        return null;
    }

    synchronized JsonElement rewardNews() {
        JsonArray array = new JsonArray();
        seed.rewardNews.stream().sorted(Comparator.comparingLong((RewardNews n) -> n.createdAt).reversed())
                .forEach(n -> array.add(obj("id", n.id, "title", n.title, "imageUrl", n.imageUrl, "createdAt", n.createdAt)));
        return array;
    }

    // ---------------------------------------------------------------- K. invite code, images, uploads

    synchronized JsonElement makeShareImage(int driverId) {
        driver(driverId).shareImage = true;
        return null;
    }

    /** The invite-code image of a driver once made, else null. */
    synchronized byte[] shareImage(int driverId) {
        Driver driver = findDriver(driverId);
        if (driver == null || !driver.shareImage) {
            return null;
        }
        return staticImage("wxapp-share.png");
    }

    synchronized byte[] staticImage(String name) {
        for (Image image : seed.images) {
            if (image.name.equals(name)) {
                return Png.solid(image.width, image.height, image.color);
            }
        }
        return null;
    }

    synchronized void storeFile(String key, Upload.Part part) {
        files.put(key, part);
    }

    synchronized Upload.Part file(String key) {
        return files.get(key);
    }

    // ---------------------------------------------------------------- admin: offers, passenger cancel, payment

    /**
     * Creates a ride in waiting and offers it to every on-duty driver without a current ride whose
     * last point is within the rules' call radius (or who has no known point). Without latitude and
     * longitude the pickup is put about 500 m north of the target driver's last point.
     */
    synchronized JsonObject createRide(JsonObject body) {
        Driver near = body.has("driverId") ? findDriver((int) number(body, "driverId", 0)) : null;
        if (near == null) {
            near = seed.drivers.stream().filter(d -> d.onDuty && d.lastPoint != null).findFirst()
                    .orElse(seed.drivers.stream().filter(d -> d.lastPoint != null).findFirst().orElse(null));
        }
        Point base = near != null && near.lastPoint != null ? near.lastPoint : seed.defaultPoint;
        Point origin = body.has("lat") && body.has("lng") ? new Point(number(body, "lat", 0), number(body, "lng", 0))
                : new Point(base.latitude + 0.0045, base.longitude);
        Point destination = body.has("destinationLat") && body.has("destinationLng")
                ? new Point(number(body, "destinationLat", 0), number(body, "destinationLng", 0))
                : new Point(origin.latitude + 0.02, origin.longitude + 0.02);
        String passengerMobile = text(body, "passengerMobile");
        User user = passengerMobile == null ? seed.users.get(0) : seed.users.stream()
                .filter(u -> u.mobileNumber.equals(passengerMobile)).findFirst().orElse(null);
        if (user == null) {
            if (!passengerMobile.matches("\\d{4,}")) {
                throw new Refusal(400, "Invalid passenger mobile");
            }
            user = new User();
            user.id = nextUserId++;
            user.name = "乘客" + last4(passengerMobile);
            user.mobileNumber = passengerMobile;
            user.createdAt = user.updatedAt = System.currentTimeMillis();
            seed.users.add(user);
        }
        Ride ride = new Ride();
        ride.id = nextRideId++;
        ride.state = "waiting";
        ride.userId = user.id;
        ride.origin = origin;
        ride.destination = destination;
        ride.originName = text(body, "originName") != null ? text(body, "originName") : "上车点";
        ride.destinationName = text(body, "destinationName") != null ? text(body, "destinationName") : "目的地";
        ride.distance = (int) Math.round(metres(origin, destination));
        ride.createdAt = System.currentTimeMillis();
        ride.locateCityId = near != null ? near.locateCityId : seed.cities.get(0).id;
        rides.add(ride);
        JsonObject call = obj("rideId", ride.id, "origin", ride.originName, "originCoordinate", coordinate(origin),
                "destination", ride.destinationName, "destinationCoordinate", coordinate(destination),
                "distance", ride.distance / 1000.0, "latitude", origin.latitude, "longitude", origin.longitude, "resend", false);
        JsonArray offeredTo = new JsonArray();
        Set<Integer> taxis = new LinkedHashSet<>();
        for (Driver driver : seed.drivers) {
            if (driver.onDuty && currentRideOf(driver.id) == null
                    && (driver.lastPoint == null || metres(driver.lastPoint, origin) <= seed.rules.call * 1000.0)) {
                ride.offeredTo.add(driver.id);
                offeredTo.add(driver.id);
                taxis.add(driver.taxiId);
            }
        }
        for (int taxiId : taxis) {
            broker.publish(Broker.taxiTopic(taxiId), gson.toJson(call));
        }
        System.out.println("[standin] ride " + ride.id + " offered to drivers " + offeredTo);
        return obj("ride", rideCallJson(ride), "call", call, "offeredTo", offeredTo);
    }

    /** The passenger cancels; an optional fee is paid to the driver at once (1004 type cancel). */
    synchronized JsonObject passengerCancel(int rideId, JsonObject body) {
        Ride ride = findRide(rideId);
        if (ride == null) {
            throw new Refusal(404, "Ride not found");
        }
        if (!"waiting".equals(ride.state) && !CANCELLABLE.contains(ride.state)) {
            throw new Refusal(409, "Ride cannot be cancelled now");
        }
        Cancellation cancellation = new Cancellation();
        cancellation.rideId = ride.id;
        cancellation.violate = "none";
        cancellation.responsibility = "customer";
        cancellation.userId = ride.userId;
        cancellation.driverId = ride.driverId;
        double fee = number(body, "fee", 0);
        if (fee > 0 && ride.driverId != 0) {
            String through = payThrough(text(body, "through") == null ? "online" : text(body, "through"));
            CancelOrder order = new CancelOrder();
            int orderId = nextOrderId++;
            order.id = String.valueOf(orderId);
            order.number = orderNumber(orderId);
            order.amount = money(fee);
            order.paidThrough = through;
            order.state = "done";
            cancellation.cancelOrder = order;
            Driver driver = driver(ride.driverId);
            driver.forceCancelCompensate = round(driver.forceCancelCompensate + fee);
            String last4 = last4(user(ride.userId).mobileNumber);
            addMessage(driver.id, "payment", "收到尾号" + last4 + "的乘客支付空驶费" + money(fee) + "元");
            broker.publish(Broker.driverPaymentTopic(driver.id), gson.toJson(obj("number", order.number, "through", through,
                    "price", (float) fee, "type", "cancel", "mobile", last4)));
        }
        ride.pendingCancel = null;
        ride.offeredTo.clear();
        ride.cancellation = cancellation;
        setState(ride, "cancelled");
        return rideJson(ride);
    }

    /** The passenger pays the ride's fee order (made by payInit, or here with amount after ended). */
    synchronized JsonObject passengerPay(int rideId, JsonObject body) {
        Ride ride = findRide(rideId);
        if (ride == null) {
            throw new Refusal(404, "Ride not found");
        }
        String through = payThrough(text(body, "through") == null ? "online" : text(body, "through"));
        if (ride.order == null) {
            float amount = (float) number(body, "amount", 0);
            if (!"ended".equals(ride.state) || !(amount > 0)) {
                throw new Refusal(409, "No order to pay");
            }
            Order order = new Order();
            order.id = nextOrderId++;
            order.number = orderNumber(order.id);
            order.amount = amount;
            order.presetThrough = through;
            order.state = "init";
            order.rideId = ride.id;
            ride.order = order;
        }
        if ("done".equals(ride.order.state)) {
            throw new Refusal(409, "Order already paid");
        }
        settle(ride, through);
        return rideJson(ride);
    }

    synchronized JsonObject adminMessage(JsonObject body) {
        Integer driverId = body.has("driverId") && !body.get("driverId").isJsonNull() ? (int) number(body, "driverId", 0) : null;
        if (driverId != null && findDriver(driverId) == null) {
            throw new Refusal(404, "Driver not found");
        }
        String category = text(body, "category") == null ? "system" : text(body, "category");
        if (!MESSAGE_CATEGORIES.contains(category)) {
            throw new Refusal(400, "Unknown category");
        }
        String content = text(body, "content");
        if (content == null || content.isEmpty()) {
            throw new Refusal(400, "Content required");
        }
        return messageJson(addMessage(driverId, category, content));
    }

    synchronized JsonObject adminDriver(int driverId) {
        Driver driver = findDriver(driverId);
        if (driver == null) {
            throw new Refusal(404, "Driver not found");
        }
        JsonObject json = driverJson(driver);
        json.addProperty("onDuty", driver.onDuty);
        json.addProperty("balance", withdrawable(driver));
        json.add("lastPoint", driver.lastPoint == null ? JsonNull.INSTANCE
                : obj("latitude", driver.lastPoint.latitude, "longitude", driver.lastPoint.longitude, "at", driver.lastPointAt));
        json.addProperty("pushToken", driver.pushToken);
        json.addProperty("deviceInfo", driver.deviceInfo);
        Ride current = currentRideOf(driverId);
        json.add("currentRide", current == null ? JsonNull.INSTANCE : rideJson(current));
        return json;
    }

    synchronized JsonObject adminRide(int rideId) {
        Ride ride = findRide(rideId);
        if (ride == null) {
            throw new Refusal(404, "Ride not found");
        }
        JsonObject json = rideJson(ride);
        json.addProperty("distance", ride.distance);
        JsonArray offered = new JsonArray();
        ride.offeredTo.forEach(offered::add);
        json.add("offeredTo", offered);
        return json;
    }

    synchronized BackendServer.DriverState driverState(int driverId) {
        Driver driver = findDriver(driverId);
        if (driver == null) {
            throw new Refusal(404, "Driver not found");
        }
        Ride current = currentRideOf(driverId);
        return new BackendServer.DriverState(driver.id, driver.mark, withdrawable(driver), driver.rideCount, driver.onDuty,
                driver.lastPoint == null ? null : driver.lastPoint.latitude,
                driver.lastPoint == null ? null : driver.lastPoint.longitude,
                current == null ? 0 : current.id);
    }

    synchronized String rideState(int rideId) {
        Ride ride = findRide(rideId);
        return ride == null ? null : ride.state;
    }

    String firstLogin() {
        Driver driver = seed.drivers.get(0);
        return driver.mobileNumber + " / " + driver.password;
    }

    // ---------------------------------------------------------------- helpers

    private void setState(Ride ride, String state) {
        ride.state = state;
        broker.publish(Broker.rideTopic(ride.id), gson.toJson(obj("status", state, "driverId", ride.driverId, "taxiId", ride.taxiId)));
    }

    /** The newer home's seed section (HomeRoutes). */
    JsonObject homeSeed() {
        return seed.home;
    }

    /** Every driver of the seed. */
    List<Driver> drivers() {
        return seed.drivers;
    }

    Driver driver(int driverId) {
        Driver driver = findDriver(driverId);
        if (driver == null) {
            throw new Refusal(404, "Driver not found");
        }
        return driver;
    }

    Driver findDriver(int driverId) {
        return seed.drivers.stream().filter(d -> d.id == driverId).findFirst().orElse(null);
    }

    Taxi taxi(int taxiId) {
        Taxi taxi = findTaxi(taxiId);
        if (taxi == null) {
            throw new Refusal(409, "Driver has no taxi");
        }
        return taxi;
    }

    private Taxi findTaxi(int taxiId) {
        return seed.taxis.stream().filter(t -> t.id == taxiId).findFirst().orElse(null);
    }

    private Company findCompany(int companyId) {
        return seed.companies.stream().filter(c -> c.id == companyId).findFirst().orElse(null);
    }

    User user(int userId) {
        return seed.users.stream().filter(u -> u.id == userId).findFirst().orElse(seed.users.get(0));
    }

    private Ride findRide(int rideId) {
        return rides.stream().filter(r -> r.id == rideId).findFirst().orElse(null);
    }

    private Ride ownRide(int driverId, int rideId) {
        Ride ride = findRide(rideId);
        if (ride == null) {
            throw new Refusal(404, "Ride not found");
        }
        if (ride.driverId != driverId) {
            throw new Refusal(403, "Not your ride");
        }
        return ride;
    }

    private BankCard cardOf(int driverId) {
        return cards.stream().filter(c -> c.driverId == driverId).findFirst().orElse(null);
    }

    private static String payThrough(String through) {
        if (through == null || !PAY_THROUGH.contains(through)) {
            throw new Refusal(400, "Unknown pay channel");
        }
        return through;
    }

    private static String orderNumber(int orderId) {
        return String.format(Locale.ROOT, "%1$tY%1$tm%1$td%2$06d", System.currentTimeMillis(), orderId);
    }

    private static LocalDate dayOf(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String last4(String text) {
        return text.length() <= 4 ? text : text.substring(text.length() - 4);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String coordinate(Point point) {
        return String.format(Locale.ROOT, "%.6f,%.6f", point.longitude, point.latitude);
    }

    /** Great-circle distance in metres. */
    static double metres(Point a, Point b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** {"latitude","longitude"} as strings or numbers; null when absent or not numbers. */
    private static Point point(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        try {
            return new Point(Double.parseDouble(object.get("latitude").getAsString()), Double.parseDouble(object.get("longitude").getAsString()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format(Locale.ROOT, "%02x", b));
        }
        return text.toString();
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String text(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() || !element.isJsonPrimitive() ? null : element.getAsString();
    }

    static double number(JsonObject object, String key, double fallback) {
        String text = text(object, key);
        try {
            return text == null ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Bad " + key);
        }
    }

    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value == null) {
                object.add(key, JsonNull.INSTANCE);
            } else if (value instanceof JsonElement) {
                object.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(key, (Boolean) value);
            } else {
                object.addProperty(key, value.toString());
            }
        }
        return object;
    }

    private JsonObject driverJson(Driver driver) {
        List<Ride> today = todayRides(driver);
        return obj("id", driver.id, "name", driver.name, "mobileNumber", driver.mobileNumber, "avatarUrl", driver.avatarUrl,
                "rideCount", driver.rideCount, "mark", driver.mark, "locateCityId", driver.locateCityId,
                "totalRideEarning", driver.totalRideEarning, "totalRideOnlineEarning", driver.totalRideOnlineEarning,
                "withdrawAmount", driver.withdrawAmount, "rewardEarning", driver.rewardEarning,
                "recommendCount", driver.recommendCount, "forceCancelCompensate", driver.forceCancelCompensate,
                "taxi", taxiJson(findTaxi(driver.taxiId)),
                // the newer home's fields: balance, today's figures, duty, region and accept options
                "accountAmount", withdrawable(driver), "inService", driver.onDuty, "driverRegionId", driver.locateCityId,
                "todayOrderCount", today.size(),
                "todayAmount", round(today.stream().mapToDouble(r -> r.order.amount).sum()),
                "todayRewardAmount", round(seed.rewards.stream().filter(r -> r.driverId == driver.id && isToday(r.createdAt)
                        && (!"redpack".equals(r.type) || r.verified)).mapToDouble(r -> r.amount).sum()),
                "acceptCallCtg", driver.acceptCallCtg, "realtimeCallDistanceRange", driver.realtimeCallDistanceRange,
                "automatic", driver.automatic, "automaticOrderRange", driver.automaticOrderRange);
    }

    /** The driver's rides ended today that have an order. */
    private List<Ride> todayRides(Driver driver) {
        return rides.stream().filter(r -> r.driverId == driver.id && r.order != null && isToday(r.endedAt)).collect(Collectors.toList());
    }

    static boolean isToday(long time) {
        return dayOf(time).equals(LocalDate.now());
    }

    private JsonElement taxiJson(Taxi taxi) {
        if (taxi == null) {
            return JsonNull.INSTANCE;
        }
        Company company = findCompany(taxi.companyId);
        return obj("id", taxi.id, "plateNumber", taxi.plateNumber,
                "company", company == null ? null : obj("id", company.id, "name", company.name), "available", taxi.available);
    }

    private JsonObject userJson(User user) {
        return obj("id", user.id, "name", user.name, "mobileNumber", user.mobileNumber, "avatarUrl", user.avatarUrl,
                "createdAt", user.createdAt, "updatedAt", user.updatedAt, "brief", user.brief);
    }

    private static JsonElement orderJson(Order order) {
        return order == null ? JsonNull.INSTANCE : obj("id", order.id, "number", order.number, "presetThrough", order.presetThrough,
                "paidThrough", order.paidThrough, "farePaid", order.farePaid, "amount", order.amount, "state", order.state);
    }

    private JsonObject rideCallJson(Ride ride) {
        return obj("id", ride.id, "state", ride.state, "taxiId", ride.taxiId, "originCoordinate", coordinate(ride.origin),
                "destinationCoordinate", coordinate(ride.destination), "originName", ride.originName,
                "destinationName", ride.destinationName, "distance", ride.distance, "createdAt", ride.createdAt,
                "companyId", ride.companyId, "locateCityId", ride.locateCityId, "user", userJson(user(ride.userId)),
                "driver", ride.driverId == 0 ? null : driverJson(driver(ride.driverId)), "order", orderJson(ride.order));
    }

    private JsonObject rideJson(Ride ride) {
        JsonElement driver = JsonNull.INSTANCE;
        if (ride.driverId != 0) {
            Driver d = driver(ride.driverId);
            driver = obj("id", d.id, "name", d.name, "mobileNumber", d.mobileNumber, "avatarUrl", d.avatarUrl,
                    "taxi", taxiJson(findTaxi(ride.taxiId)));
        }
        return obj("id", ride.id, "createdAt", ride.createdAt, "state", ride.state, "taxiId", ride.taxiId,
                "originCoordinate", coordinate(ride.origin), "originName", ride.originName,
                "destinationCoordinate", coordinate(ride.destination), "destinationName", ride.destinationName,
                "user", userJson(user(ride.userId)), "driver", driver, "order", orderJson(ride.order),
                "cancellation", ride.cancellation == null ? null : cancellationJson(ride.cancellation));
    }

    private static JsonObject cancellationJson(Cancellation c) {
        return obj("rideId", c.rideId, "violate", c.violate, "responsibility", c.responsibility,
                "info", obj("time", c.infoTime, "in_area_at", c.infoInAreaAt),
                "location", c.location == null ? null : obj("x", c.location.longitude, "y", c.location.latitude),
                "penalty", c.penalty, "userId", c.userId, "driverId", c.driverId,
                "cancelOrder", c.cancelOrder == null ? null : obj("id", c.cancelOrder.id, "number", c.cancelOrder.number,
                        "amount", c.cancelOrder.amount, "paidThrough", c.cancelOrder.paidThrough, "state", c.cancelOrder.state));
    }

    private static JsonObject cardJson(BankCard card) {
        return obj("id", card.id, "bankName", card.bankName, "nameOnCard", card.nameOnCard, "cardNumber", card.cardNumber,
                "driverId", card.driverId, "createdAt", card.createdAt, "updatedAt", card.updatedAt);
    }

    private static JsonObject messageJson(Message message) {
        return obj("id", message.id, "category", message.category, "content", message.content,
                "group", message.group, "createdAt", message.createdAt);
    }
}
