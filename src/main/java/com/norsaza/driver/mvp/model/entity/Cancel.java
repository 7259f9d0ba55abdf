/*
 * Cancellation rule from the server: responsible side, penalty, timing values and a message.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 取消原因对象
 */
public class Cancel {
    public int code;

    public EnumEntity.CancelResponse responsibility;
    public int penalty;

    public long driverLastWaitTime;

    public long lastFreePenaltyTime;
    public String msg;

    public String extra;
}
