/*
 * Holds a ride as returned by both older and v2 endpoints, so it carries overlapping fields: id
 * and rideId, user and customer, origin and originName. It serializes whole, because User,
 * DriverInfo, Order, RideCancel and Taxi all implement Serializable.
 */
package com.norsaza.driver.mvp.model.entity;

import java.io.Serializable;

public class Ride implements Serializable {
    public int id;
    public long createdAt;
    public EnumEntity.RideState state;
    public int taxiId;
    public String originCoordinate;
    public String originName;
    public String destinationCoordinate;
    public String destinationName;
    public User user;
    public DriverInfo driver;
    public Order order;
    public RideCancel cancellation;
    public long rideId;
    public EnumEntity.RideCategory category;
    public String origin;
    public String destination;
    public String number;
    public String orderNo;
    public boolean isCancel;
    public boolean isFinished;
    public boolean isOnline;
    public String paymentChannel;
    public long startTime;
    public String appointId;
    public User customer;
    public String customerMobile;
    public String mediaUrl;

    /**
     * A lighter driver record than Driver: identity, contact, taxi and a userId.
     */
    public static class DriverInfo implements Serializable{
        public int id;
        public String name;
        public String mobileNumber;
        public String avatarUrl;
        public Taxi taxi;
        public int userId;
    }
}
