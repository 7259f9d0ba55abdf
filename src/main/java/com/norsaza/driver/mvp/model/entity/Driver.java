/*
 * Holds a driver's profile, earnings totals and assigned taxi; Taxi is Serializable too, so a
 * whole Driver serializes.
 */
package com.norsaza.driver.mvp.model.entity;

import java.io.Serializable;

public class Driver implements Serializable{
	public int id;
	public String name;
	public String mobileNumber;
	public String avatarUrl;
	public int rideCount;
	public int mark;
	public int locateCityId;
	public double totalRideEarning;
	public double totalRideOnlineEarning;
	public double withdrawAmount;         //可提现的钱
	public double rewardEarning;
	public int recommendCount;
	public Taxi taxi;
	public String password;
}
