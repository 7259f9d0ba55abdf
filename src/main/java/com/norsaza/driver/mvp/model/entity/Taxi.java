/*
 * Holds a taxi's id, plate, company and availability; it serializes along with Company.
 */
package com.norsaza.driver.mvp.model.entity;

import java.io.Serializable;

public class Taxi implements Serializable{
	public int id;
	public String plateNumber;
	public Company company;
	public boolean available;
}
