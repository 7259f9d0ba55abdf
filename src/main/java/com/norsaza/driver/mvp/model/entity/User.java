/*
 * Holds a user's profile; its timestamps are Strings, unlike Ride's long createdAt.
 */
package com.norsaza.driver.mvp.model.entity;

import java.io.Serializable;

public class User implements Serializable{
	public int id;
	public String name;
	public String mobileNumber;
	public String avatarUrl;
	public String createdAt;
	public String updatedAt;
	public String brief;
}
