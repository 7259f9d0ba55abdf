/*
 * Groups the request bodies sent through CommonService, one static nested class per payload shape;
 * only CheckoutGrab declares a constructor. Coordinates are Strings in LatLngPointRequestEntity
 * but doubles in PutRideItemRequestEntity.Point, so values need converting between them.
 */
package com.norsaza.driver.mvp.model.entity;

public class RequestEntity {

    public static class LoginRequestEntity {
        public String mobileNumber;
        public String password;

        @Override
        public String toString() {
            return "mobileNumber: " + mobileNumber + " password: " + password;
        }
    }

    /**
     * Body of both frequentLocation and generalLocation; the nested point carries its coordinates
     * as Strings.
     */
    public static class TaxiLocationRequestEntity {
        public int taxiId;
        public LatLngPointRequestEntity point;
    }

    /**
     * Strings leave formatting to the caller: String.valueOf(30.25) gives "30.25", and that text
     * is sent as it stands.
     */
    public static class LatLngPointRequestEntity {
        public String latitude;
        public String longitude;
    }

    public static class BankCardRequestEntity {
        public String bankName;
        public String cardNumber;
        public String nameOnCard;
    }

    public static class PasswordRequestEntity {
        public String password;
    }

    public static class PaymentRequestEntity {
        public float amount;
        public String presetThrough;
    }

    public static class PayInitRequestEntity {
        public float amount;
        public String presetThrough;
        /**
         * Outside PutRideItemRequestEntity, the simple name Ride means the top-level entity Ride,
         * so this field carries a full ride, not the nested five-field one.
         */
        public Ride ride;
    }

    /**
     * Inside this class, Ride and Point name the nested classes, which shadow the top-level Ride;
     * the body sends a trimmed ride plus a double-valued point.
     */
    public static class PutRideItemRequestEntity {
        public Ride ride;
        public Point point;

        public static class Ride {
            public int id;
            public EnumEntity.RideState state;
            public String originName;
            public String destinationName;
            public String distance;
        }

        public static class Point {
            public double longitude;
            public double latitude;
        }
    }

    public static class AliPushTokenRequestEntity {
        public String pushToken;
        /**
         * Each new instance starts with deviceType "android", so only pushToken needs setting.
         */
        public String deviceType = "android";
    }

    public static class CancelReason {
        public long rideId;
        public int reasonId;
        public String reason;
    }

    public static class ChangeInfoRequestEntity {
        public String mobileNumber;
        public String plateNumber;
    }

    public static class CheckoutGrab {
        public String uuid;
        public long callId;
        public EnumEntity.RideCategory category;

        /**
         * Declaring this constructor removes the default no-arg one, so every CheckoutGrab needs
         * all three values up front.
         */
        public CheckoutGrab(String uuid, long callId, EnumEntity.RideCategory category) {
            this.uuid = uuid;
            this.callId = callId;
            this.category = category;
        }
    }

    public static class MemberComputePaymentRequestEntity {
        public EnumEntity.PayThrough paymentChannel;
    }

    public static class PutShortcutRideItemRequestEntity {
        public EnumEntity.RideState state;
    }

    /**
     * The ranges are sent as Strings and acceptCallCtg as a name, not as the AcceptCallCategory
     * enum.
     */
    public static class RideAcceptOptionRequestEntity {
        public String acceptCallCtg;
        public String realtimeCallDistanceRange;
        public String automaticOrderRange;
        public boolean isAutomatic;
    }

    public static class RideList {
        public int page;
        public int size;
        public EnumEntity.RideCategory category;
    }

    public static class SimpleRideList {
        public int page;
        public int size;
    }
}
