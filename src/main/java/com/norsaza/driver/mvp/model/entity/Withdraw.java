/*
 * Holds one withdrawal record, all as text except state.
 */
package com.norsaza.driver.mvp.model.entity;

public class Withdraw {
    public String id;
    public String driverId;
    public String amount;
    public EnumEntity.WithdrawState state;
    public String status;
    public String detail;
    public String createdAt;
}
