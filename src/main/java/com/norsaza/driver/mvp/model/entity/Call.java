/*
 * Holds one ride call offered to the driver: its ride id, origin and destination with coordinates,
 * distances, reward and schedule details. Every field is a primitive, String or enum, so
 * Serializable works without extra code.
 */
package com.norsaza.driver.mvp.model.entity;

import java.io.Serializable;

public class Call implements Serializable{
	public int rideId;
	public String origin;
	public String originCoordinate;
	public String destination;
	public String destinationCoordinate;
	public double distance;
	public double latitude;
	public double longitude;
	public boolean resend = false;
	public long callId;
	public long appointmentCallId;
	public EnumEntity.RideCategory category;
	public boolean isFake;
	public boolean isLost;
	public boolean isRideSubstitution;
	public double distanceToOrigin;
	public String onlineOrderReward;
	public int priceMarkup;
	public long scheduleTime;
	public String originPlaceName;
	public String destinationPlaceName;
	public String mediaUrl;
}
