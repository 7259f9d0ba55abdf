/*
 * Groups the response shapes that CommonService decodes, one nested class per payload, mostly
 * plain public-field holders. A few reuse shared entities by extending Reward, Withdraw or News
 * without adding fields. Several implement Serializable and hold only Serializable field types.
 */
package com.norsaza.driver.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ResponseEntity {

    public static class NoBodyResponseEntity {
    }

    public static class LoginResponseEntity {
        public int account_id;
        public String access_token;
    }

    public class QiNiuTokenResponseEntity {
        public String token;
        public String uri;
    }

    public static class BankCardResponseEntity {
        public String id;
        public String bankName;
        public String nameOnCard;
        public String cardNumber;
        public String driverId;
        public String createdAt;
        public String updatedAt;
    }

    /**
     * A new instance starts with area 500, postpone 180 and call 5.0, while ttsArea starts at 0.
     */
    public static class RuleResponseEntity {
        public int area = 500;
        public int postpone = 180;
        //调度费
        public float call = 5;
        public int ttsArea;
    }

    public static class WithDrawItemResponseEntity {
        public int id;
        public int driverId;
        public int bankId;
        public double amount;
        public EnumEntity.WithdrawState state;
        public long createdAt;
        public long updatedAt;
    }

    /**
     * Serializable, and its three enum fields are too, so a whole ad serializes.
     */
    public static class AdResponseEntity implements Serializable {
        public int id;
        public int cityId;
        public String mediaUrl;
        public String pointTo;
        public EnumEntity.ADCategory category;
        public EnumEntity.ADFaceTo app;
        public EnumEntity.ADLocation location;
    }

    public static class TaxiAvailableResponseEntity {
        public boolean result;
    }

    /**
     * One page of older-style ride results: content holds the rides, and last tells the caller
     * that no further page exists.
     */
    public static class RideResponseEntity {
        public List<Ride> content;
        public int totalPages;
        public int totalElements;
        public boolean last;
        public boolean first;
    }

    /**
     * Repeats Driver's fields and adds balance, today's totals and accept options, but does not
     * extend Driver. A DriverResponseEntity therefore cannot be passed where a Driver is expected,
     * and values must be copied across.
     */
    public static class DriverResponseEntity {
        public int id;
        public String name;
        public String mobileNumber;
        public String avatarUrl;
        public String password;
        public int rideCount;
        public int mark;
        public int locateCityId;
        public double totalRideEarning;
        public double totalRideOnlineEarning;
        public double withdrawAmount;         //可提现的钱
        public double rewardEarning;
        public int recommendCount;
        public double forceCancelCompensate;
        public Taxi taxi;
        public double accountAmount;
        public int todayOrderCount;
        public double todayAmount;
        public double todayRewardAmount;
        public boolean inService;
        public boolean automatic;
        public long driverRegionId;
        /**
         * Read here as the enum, while RideAcceptOptionRequestEntity sends the same setting back
         * as a String.
         */
        public EnumEntity.AcceptCallCategory acceptCallCtg;
        public String realtimeCallDistanceRange;
        public String automaticOrderRange;

        /**
         * Widens the stored int to float, so a mark of 4 comes back as 4.0.
         */
        public float getMark() {
            return mark;
        }

        /**
         * Math.round(float) returns an int rounded half up, so 4.5f stores 5, 4.4f stores 4, -4.5f
         * stores -4 and NaN stores 0. The fraction is lost, so getMark returns the set value only
         * when it was whole.
         */
        public void setMark(float mark) {
            this.mark = Math.round(mark);
        }
    }

    public static class RewardNewsResponseEntity {
        public String id;
        public String title;
        public String imageUrl;
        public String createdAt;
    }

    public static class RewardResponseEntity extends Reward {

    }

    public static class WithdrawResponseEntity extends Withdraw {

    }

    public static class CityInfoResponseEntity {
        public int id;
        public String name;
        public String shortie;

        /**
         * toString returns only the name, so string conversion shows just the city's name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * The version sits two levels down, under android and then d, so a reader checks each level
     * for null before reading it.
     */
    public static class VersionResponseEntity {
        public AppVersionInfo android;

        public static class AppVersionInfo {
            public AppDriverVersion d;
        }

        public static class AppDriverVersion {
            public String v;//version
            public boolean m;//needupdate
            public boolean p;//必选升级

        }
    }

    public static class DriverContactResponseEntity {
        public String contact;
    }

    public static class CompanyInfoResponseEntity {
        public int id;
        public String name;
        public String personInCharge;
        public String contactNumber;
        public String address;

        /**
         * toString returns only the name, so string conversion shows just the company's name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Serializable, as are its User, Driver and Order fields with their nested Taxi and Company,
     * so a whole ride call serializes. distance is an int here but a String in
     * PutRideItemRequestEntity.Ride.
     */
    public static class RideCallResponseEntity implements Serializable{

        // ride part
        public int id;
        public EnumEntity.RideState state;
        public int taxiId;
        public String originCoordinate;
        public String destinationCoordinate;
        public String originName;
        public String destinationName;
        public int distance;
        public long createdAt;
        public int companyId;
        public int locateCityId;

        public User user;
        public Driver driver;
        public Order order;
    }

    public static class MessageResponseEntity extends News {
       
    }

    public static class AutoGrabState {
        public boolean automatic;
        public String automaticOrderRange;
    }

    public static class BankCardListResponseEntity {
        public List<BankCard> bankList;
    }

    public static class Cancel {
        public long id;
    }

    public static class DriverBalance {
        public String balance;
    }

    public static class DriverScore {
    }

    /**
     * One page of Flow entries, with last marking the final page; getCashOrder and getFlowList
     * both return it.
     */
    public static class FlowBundle {
        public List<Flow> flows;
        public boolean last;
    }

    public static class MainMenuList {
        public List<MainMenu> menu;
    }

    /**
     * Money values arrive as Strings, so arithmetic needs parsing first, for example new
     * BigDecimal("12.50").
     */
    public static class MemberComputePaymentResponseEntity {
        public String deduction;
        public String balanceAmount;
        public String fareAmount;
    }

    public static class MemberPaymentResponseEntity {
        public String driverPayId;
    }

    public static class OpenAllRedPacket {
        public int count;
        public float amount;
    }

    public static class ProfileDriverCount {
        public int notOpenRedPacket;
        public int unpaidCount;
    }

    public static class QueryPaymentResultResponseEntity {
        public boolean isPaid;
    }

    public static class RebateRule {
        public String memberLevel;
        public EnumEntity.RebateEvent event;
        public String point;
    }

    public static class RecommendRewardDetail {
        public String appAmount;
        public String wxappAmount;
    }

    /**
     * Serializable, and every field is a primitive, String or enum, so an item serializes whole;
     * amount and orderAmount are text, not numbers.
     */
    public static class RideListItem implements Serializable {
        public long rideId;
        public EnumEntity.RideCategory category;
        public String originName;
        public String destinationName;
        public String callOriginName;
        public String callDestinationName;
        public long createAt;
        public long createdAt;
        public String amount;
        public String orderAmount;
        public boolean isPaid;
        public boolean isOnline;
        public EnumEntity.PayThrough paymentChannel;
        public EnumEntity.RideState state;
    }

    public static class RideListResponseEntityV2 {
    }

    /**
     * Returned bare by checkRideState, without the BaseResponse envelope.
     */
    public static class RideStateResponseEntity {
        public long rideId;
        public EnumEntity.RideState state;
    }

    public static class TodayRebate {
        public String money;
        public String point;
    }

    /**
     * Wraps the address returned by getWxMinaCode.
     */
    public static class Url {
        public String url;
    }
}
