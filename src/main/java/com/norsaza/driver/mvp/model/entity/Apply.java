/*
 * Carries a driver application for submitApply: name and phone, URLs of the uploaded ID, licence,
 * car and avatar images, the chosen company id, and the vehicle's numbers.
 */
package com.norsaza.driver.mvp.model.entity;

public class Apply {
     public String name;
	 public String mobileNumber;
	 public String idCardFrontUrl;
	 public String idCardBackUrl;
	 public String driverCarPictureUrl;
	 public String driverLicensePage1Url;
	 public String driverLicensePage2Url;
	 public String carLicensePage1Url;
	 public String carLicensePage2Url;
	 public String avatarUrl;
	 public int companyId;
	 public String serialNumber;
	 public String plateNumber;
}
