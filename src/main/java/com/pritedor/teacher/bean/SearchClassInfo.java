/*
 * Holds one class search result as five Strings: circle id, class name, circle picture, school
 * name and class id. Each has a plain getter and setter.
 */
package com.pritedor.teacher.bean;

public class SearchClassInfo {

	private String CIRCLE_ID;
	private String CLASS_NAME;
	private String CIRCLE_PIC;
	private String SCHOOL_NAME;
	/**
	 * CLASS_ID and CIRCLE_ID are separate fields, and neither is ever filled from the other here.
	 */
	private String CLASS_ID;

	public String getCIRCLE_ID() {
		return CIRCLE_ID;
	}

	public void setCIRCLE_ID(String cIRCLEID) {
		CIRCLE_ID = cIRCLEID;
	}

	public String getCLASS_NAME() {
		return CLASS_NAME;
	}

	public void setCLASS_NAME(String cLASSNAME) {
		CLASS_NAME = cLASSNAME;
	}

	public String getCIRCLE_PIC() {
		return CIRCLE_PIC;
	}

	public void setCIRCLE_PIC(String cIRCLEPIC) {
		CIRCLE_PIC = cIRCLEPIC;
	}

	public String getSCHOOL_NAME() {
		return SCHOOL_NAME;
	}

	public void setSCHOOL_NAME(String sCHOOLNAME) {
		SCHOOL_NAME = sCHOOLNAME;
	}

	public String getCLASS_ID() {
		return CLASS_ID;
	}

	public void setCLASS_ID(String cLASSID) {
		CLASS_ID = cLASSID;
	}



}
