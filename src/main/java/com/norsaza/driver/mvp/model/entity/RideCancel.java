/*
 * Describes a ride cancellation: the violation, who is responsible, timing and location details,
 * any penalty and the resulting cancel order. cancelRide returns it, and forceCancelRide takes it
 * as its body.
 */
package com.norsaza.driver.mvp.model.entity;

import java.io.Serializable;

public class RideCancel implements Serializable{

	public int rideId;
	public EnumEntity.CancelViolate violate;
	public EnumEntity.CancelResponse responsibility;
	public Info info;
	public Locate location;
	/**
	 * An Integer that may be null, so unboxing it into an int throws NullPointerException when no
	 * penalty is set.
	 */
	public Integer penalty;
	public int userId;
	public int driverId;
	public CancelOrder cancelOrder;

	public static class CancelOrder implements Serializable{
		public EnumEntity.OrderState state;
		public String number;
		public String amount;
		public String paidThrough;
		public String id;
	}

	/**
	 * Info and Locate are Serializable, so a RideCancel with either of them
	 * non-null can be serialized.
	 */
	public static class Info implements Serializable{
		public long time;
		public long in_area_at;
	}

	public static class Locate implements Serializable{
		public double x;
		public double y;
	}
}
