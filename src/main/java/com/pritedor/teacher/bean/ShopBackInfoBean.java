/*
 * Holds an order's returned details as Strings: phone, order number, money, name, sign content,
 * time and id, each with plain accessors.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class ShopBackInfoBean implements Serializable{
	//{"PHONE":"","ORDER_NO":"ORDER201606241649411887","ORDER_MONEY":"0.0","ORDER_NAME":"qw","SIGN_CONTENT":"","SID":"",
	//"ORDER_TIME":"2016-06-24 16:49:41","ORDER_ID":"376"}


	private String PHONE;
	/**
	 * The sample above also carries a SID key, which has no field in this class; its money, time
	 * and id values arrive quoted, matching the String fields.
	 */
	private String ORDER_NO;
	/**
	 * Money is text such as "0.0", so summing it needs parsing first, for example with new
	 * BigDecimal(getORDER_MONEY()).
	 */
	private String ORDER_MONEY;
	private String ORDER_NAME;
	private	String SIGN_CONTENT;
	private String ORDER_TIME;
	private String ORDER_ID;


	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String pHONE) {
		PHONE = pHONE;
	}

	public String getORDER_NO() {
		return ORDER_NO;
	}

	public void setORDER_NO(String oRDERNO) {
		ORDER_NO = oRDERNO;
	}

	public String getORDER_MONEY() {
		return ORDER_MONEY;
	}

	public void setORDER_MONEY(String oRDERMONEY) {
		ORDER_MONEY = oRDERMONEY;
	}

	public String getORDER_NAME() {
		return ORDER_NAME;
	}

	public void setORDER_NAME(String oRDERNAME) {
		ORDER_NAME = oRDERNAME;
	}

	public String getSIGN_CONTENT() {
		return SIGN_CONTENT;
	}

	public void setSIGN_CONTENT(String sIGNCONTENT) {
		SIGN_CONTENT = sIGNCONTENT;
	}

	public String getORDER_TIME() {
		return ORDER_TIME;
	}

	public void setORDER_TIME(String oRDERTIME) {
		ORDER_TIME = oRDERTIME;
	}

	public String getORDER_ID() {
		return ORDER_ID;
	}

	public void setORDER_ID(String oRDERID) {
		ORDER_ID = oRDERID;
	}

}
