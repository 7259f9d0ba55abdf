/*
 * One selectable cancellation reason, an id paired with its text.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 取消订单原因输入对象
 */
public class CancelReason {
    public int id;
    public String reason;
}
