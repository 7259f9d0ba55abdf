/*
 * Holds a payment order's number, preset and actual channels, amounts and state; payInit returns
 * it.
 */
package com.norsaza.driver.mvp.model.entity;

import java.io.Serializable;

public class Order implements Serializable{

	public int id;
	public String number;
	public EnumEntity.PayThrough presetThrough;
	public EnumEntity.PayThrough paidThrough;
	public float farePaid;
	public float amount;
	public EnumEntity.OrderState state;
}
