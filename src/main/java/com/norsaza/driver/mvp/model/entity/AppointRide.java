/*
 * Holds one scheduled ride order from the server: passenger, pickup and destination names with
 * coordinates, distance, reference fare, price markup and the scheduled time.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 预约订单
 */
public class AppointRide {

    public User user;

    /**
     * 订单id
     */
    public long rideAppointId;

    /**
     * 预约订单出发位置
     */
    public String origin;

    /**
     * 出发坐标
     */
    public String originCoordinate;

    /**
     * 预约订单目的地信息
     */
    public String destination;

    /**
     * 目的地坐标
     */
    public String destinationCoordinate;

    /**
     * 订单距离
     */
    public String distance;

    /**
     * 参考车费
     */
    public String number;

    /**
     * 调价浮动数字
     */
    public int priceMarkup;

    /**
     * Kept as doubles, unlike the string coordinate fields above.
     */
    public double latitude;
    public double longitude;

    /**
     * 预约时间戳
     */
    public long scheduleTime = 0;
}
