/*
 * Carries one address record as twelve String fields with plain getters and setters. It holds no
 * logic and checks nothing, so any value, null included, is stored exactly as given. It implements
 * Serializable, so instances can go through Java object serialization; that works because every
 * field is a String, which is itself serializable.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class AddressInfoBean implements Serializable{

	private String USER_ADDRESS_ID;
	/**
	 * Nothing links PROVINCE_ID to PROVINCE, CITY_ID to CITY or AREA_ID to AREA. Each setter
	 * writes only its own field, so a caller that changes one of a pair must set the other itself.
	 */
	private String PROVINCE_ID;
	private String CITY_ID;
	private String AREA_ID;
	/**
	 * IS_DEFAUT is a String, not a boolean, so whoever reads it has to compare it as text.
	 */
	private String IS_DEFAUT;
	private String USER_NAME;
	private String USER_PHONE;
	private String USER_ADDRESS_DETAIL;
	private String USER_ID;
	private String PROVINCE;
	private String CITY;
	private String AREA;
	public String getUSER_ADDRESS_ID() {
		return USER_ADDRESS_ID;
	}
	public void setUSER_ADDRESS_ID(String uSER_ADDRESS_ID) {
		USER_ADDRESS_ID = uSER_ADDRESS_ID;
	}
	public String getPROVINCE_ID() {
		return PROVINCE_ID;
	}
	public void setPROVINCE_ID(String pROVINCE_ID) {
		PROVINCE_ID = pROVINCE_ID;
	}
	public String getCITY_ID() {
		return CITY_ID;
	}
	public void setCITY_ID(String cITY_ID) {
		CITY_ID = cITY_ID;
	}
	public String getAREA_ID() {
		return AREA_ID;
	}
	public void setAREA_ID(String aREA_ID) {
		AREA_ID = aREA_ID;
	}
	public String getIS_DEFAUT() {
		return IS_DEFAUT;
	}
	public void setIS_DEFAUT(String iS_DEFAUT) {
		IS_DEFAUT = iS_DEFAUT;
	}
	public String getUSER_NAME() {
		return USER_NAME;
	}
	public void setUSER_NAME(String uSER_NAME) {
		USER_NAME = uSER_NAME;
	}
	public String getUSER_PHONE() {
		return USER_PHONE;
	}
	public void setUSER_PHONE(String uSER_PHONE) {
		USER_PHONE = uSER_PHONE;
	}
	public String getUSER_ADDRESS_DETAIL() {
		return USER_ADDRESS_DETAIL;
	}
	public void setUSER_ADDRESS_DETAIL(String uSER_ADDRESS_DETAIL) {
		USER_ADDRESS_DETAIL = uSER_ADDRESS_DETAIL;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getPROVINCE() {
		return PROVINCE;
	}
	public void setPROVINCE(String pROVINCE) {
		PROVINCE = pROVINCE;
	}
	public String getCITY() {
		return CITY;
	}
	public void setCITY(String cITY) {
		CITY = cITY;
	}
	public String getAREA() {
		return AREA;
	}
	public void setAREA(String aREA) {
		AREA = aREA;
	}
	
	
	
}
