/*
 * Holds one record of thirteen String fields with getters and setters and no behaviour. It does
 * not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.pritedor.teacher.bean;

public class BannerBean {

	private String FIND_AD_ID;
	private String FIND_AD_PIC;
	private String FIND_AD_NAME;
	private String FIND_AD_AREA;
	/**
	 * FIND_AD_ORDER is held as text, so sorting by it with String comparison puts "10" before "9";
	 * parse it to a number first when numeric order is needed.
	 */
	private String FIND_AD_ORDER;
	private String FIND_AD_TYPE;
	private String FIND_AD_VALUE;
	/**
	 * FIND_AD_TIME is stored as the raw String given to the setter; no parsing or format check
	 * happens here.
	 */
	private String FIND_AD_TIME;
	private String FIND_AD_STATUS;
	/**
	 * FIND_AD_CLICKNUM is a String, so any arithmetic on it needs parsing by the caller, and a
	 * null or non-numeric value fails at that point, not here.
	 */
	private String FIND_AD_CLICKNUM;
	private String FIND_TYPE_ID;
	private String FIND_TYPE_FORMAT;
	private String ACTIVITY_TYPE;
	public String getFIND_AD_ID() {
		return FIND_AD_ID;
	}
	public void setFIND_AD_ID(String fIND_AD_ID) {
		FIND_AD_ID = fIND_AD_ID;
	}
	public String getFIND_AD_PIC() {
		return FIND_AD_PIC;
	}
	public void setFIND_AD_PIC(String fIND_AD_PIC) {
		FIND_AD_PIC = fIND_AD_PIC;
	}
	public String getFIND_AD_NAME() {
		return FIND_AD_NAME;
	}
	public void setFIND_AD_NAME(String fIND_AD_NAME) {
		FIND_AD_NAME = fIND_AD_NAME;
	}
	public String getFIND_AD_AREA() {
		return FIND_AD_AREA;
	}
	public void setFIND_AD_AREA(String fIND_AD_AREA) {
		FIND_AD_AREA = fIND_AD_AREA;
	}
	public String getFIND_AD_ORDER() {
		return FIND_AD_ORDER;
	}
	public void setFIND_AD_ORDER(String fIND_AD_ORDER) {
		FIND_AD_ORDER = fIND_AD_ORDER;
	}
	public String getFIND_AD_TYPE() {
		return FIND_AD_TYPE;
	}
	public void setFIND_AD_TYPE(String fIND_AD_TYPE) {
		FIND_AD_TYPE = fIND_AD_TYPE;
	}
	public String getFIND_AD_VALUE() {
		return FIND_AD_VALUE;
	}
	public void setFIND_AD_VALUE(String fIND_AD_VALUE) {
		FIND_AD_VALUE = fIND_AD_VALUE;
	}
	public String getFIND_AD_TIME() {
		return FIND_AD_TIME;
	}
	public void setFIND_AD_TIME(String fIND_AD_TIME) {
		FIND_AD_TIME = fIND_AD_TIME;
	}
	public String getFIND_AD_STATUS() {
		return FIND_AD_STATUS;
	}
	public void setFIND_AD_STATUS(String fIND_AD_STATUS) {
		FIND_AD_STATUS = fIND_AD_STATUS;
	}
	public String getFIND_AD_CLICKNUM() {
		return FIND_AD_CLICKNUM;
	}
	public void setFIND_AD_CLICKNUM(String fIND_AD_CLICKNUM) {
		FIND_AD_CLICKNUM = fIND_AD_CLICKNUM;
	}
	public String getFIND_TYPE_ID() {
		return FIND_TYPE_ID;
	}
	public void setFIND_TYPE_ID(String fIND_TYPE_ID) {
		FIND_TYPE_ID = fIND_TYPE_ID;
	}
	public String getFIND_TYPE_FORMAT() {
		return FIND_TYPE_FORMAT;
	}
	public void setFIND_TYPE_FORMAT(String fIND_TYPE_FORMAT) {
		FIND_TYPE_FORMAT = fIND_TYPE_FORMAT;
	}
	public String getACTIVITY_TYPE() {
		return ACTIVITY_TYPE;
	}
	public void setACTIVITY_TYPE(String aCTIVITY_TYPE) {
		ACTIVITY_TYPE = aCTIVITY_TYPE;
	}
	
	
	
}
