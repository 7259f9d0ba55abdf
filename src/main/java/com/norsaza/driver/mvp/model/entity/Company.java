/*
 * Pairs a company id with its name; being Serializable lets Taxi serialize.
 */
package com.norsaza.driver.mvp.model.entity;

import java.io.Serializable;

public class Company implements Serializable{

	public int id;
	public String name;
}
