/*
 * Holds one user's profile, class, circle and tally values as plain text, each exposed through a
 * matching getter and setter with no checks or conversion. Every value is a String, including the
 * ones named like counts or rates, so parsing and validation fall to whoever reads it. Instances
 * are Serializable, so they can be written out through Java serialization.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

/**
 * Every field starts out null and stays null until its setter runs, because no constructor or
 * initializer fills anything in.
 */
public class UserInfo implements Serializable {
	/**
	 * Declared apart from the other fields, which sit after the accessors. Java does not care
	 * about declaration order, so the accessors above them compile and behave the same.
	 */
	private String ACTION_NUM;
	public String getACTION_NUM() {
		return ACTION_NUM;
	}
	public void setACTION_NUM(String aCTION_NUM) {
		// The parameter differs from the field only in the case of its first letter, so the bare
		// name on the left resolves to the field. If the parameter were renamed to match exactly,
		// this line would assign the parameter to itself unless it were written with this.
		ACTION_NUM = aCTION_NUM;
	}
	public String getCIRCLE_BACKGROUND() {
		return CIRCLE_BACKGROUND;
	}
	public void setCIRCLE_BACKGROUND(String cIRCLE_BACKGROUND) {
		CIRCLE_BACKGROUND = cIRCLE_BACKGROUND;
	}
	public String getCIRCLE_ID() {
		return CIRCLE_ID;
	}
	public void setCIRCLE_ID(String cIRCLE_ID) {
		CIRCLE_ID = cIRCLE_ID;
	}
	public String getCIRCLE_NAME() {
		return CIRCLE_NAME;
	}
	public void setCIRCLE_NAME(String cIRCLE_NAME) {
		CIRCLE_NAME = cIRCLE_NAME;
	}
	public String getCLASS_ID() {
		return CLASS_ID;
	}
	public void setCLASS_ID(String cLASS_ID) {
		CLASS_ID = cLASS_ID;
	}
	public String getCLASS_NAME() {
		return CLASS_NAME;
	}
	public void setCLASS_NAME(String cLASS_NAME) {
		CLASS_NAME = cLASS_NAME;
	}
	/**
	 * Stored as text like every other value here, so a rate comes back exactly as it was set. Any
	 * arithmetic needs a parse at the caller, which must also handle null and non-numeric text.
	 */
	public String getCOMPLETION_RATE() {
		return COMPLETION_RATE;
	}
	public void setCOMPLETION_RATE(String cOMPLETION_RATE) {
		COMPLETION_RATE = cOMPLETION_RATE;
	}
	public String getDEVELOP_NUM() {
		return DEVELOP_NUM;
	}
	public void setDEVELOP_NUM(String dEVELOP_NUM) {
		DEVELOP_NUM = dEVELOP_NUM;
	}
	public String getEVALUATION_NUM() {
		return EVALUATION_NUM;
	}
	public void setEVALUATION_NUM(String eVALUATION_NUM) {
		EVALUATION_NUM = eVALUATION_NUM;
	}
	public String getINTEGRAL_NUM() {
		return INTEGRAL_NUM;
	}
	public void setINTEGRAL_NUM(String iNTEGRAL_NUM) {
		INTEGRAL_NUM = iNTEGRAL_NUM;
	}
	public String getPHOTOS_NUM() {
		return PHOTOS_NUM;
	}
	public void setPHOTOS_NUM(String pHOTOS_NUM) {
		PHOTOS_NUM = pHOTOS_NUM;
	}
	public String getSCHOOL_NAME() {
		return SCHOOL_NAME;
	}
	public void setSCHOOL_NAME(String sCHOOL_NAME) {
		SCHOOL_NAME = sCHOOL_NAME;
	}
	public String getUSER_AREA() {
		return USER_AREA;
	}
	public void setUSER_AREA(String uSER_AREA) {
		USER_AREA = uSER_AREA;
	}
	public String getUSER_BACKGROUND() {
		return USER_BACKGROUND;
	}
	public void setUSER_BACKGROUND(String uSER_BACKGROUND) {
		USER_BACKGROUND = uSER_BACKGROUND;
	}
	public String getUSER_BIRTHDAY() {
		return USER_BIRTHDAY;
	}
	public void setUSER_BIRTHDAY(String uSER_BIRTHDAY) {
		USER_BIRTHDAY = uSER_BIRTHDAY;
	}
	public String getUSER_GENDER() {
		return USER_GENDER;
	}
	public void setUSER_GENDER(String uSER_GENDER) {
		USER_GENDER = uSER_GENDER;
	}
	public String getUSER_GRADE_ID() {
		return USER_GRADE_ID;
	}
	public void setUSER_GRADE_ID(String uSER_GRADE_ID) {
		USER_GRADE_ID = uSER_GRADE_ID;
	}
	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}
	public void setUSER_HEADPHOTO(String uSER_HEADPHOTO) {
		USER_HEADPHOTO = uSER_HEADPHOTO;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}
	public void setUSER_NICKNAME(String uSER_NICKNAME) {
		USER_NICKNAME = uSER_NICKNAME;
	}
	public String getUSER_SCHOOL_ID() {
		return USER_SCHOOL_ID;
	}
	public void setUSER_SCHOOL_ID(String uSER_SCHOOL_ID) {
		USER_SCHOOL_ID = uSER_SCHOOL_ID;
	}
	public String getUSER_TOTAL_INTEGRAL() {
		return USER_TOTAL_INTEGRAL;
	}
	public void setUSER_TOTAL_INTEGRAL(String uSER_TOTAL_INTEGRAL) {
		USER_TOTAL_INTEGRAL = uSER_TOTAL_INTEGRAL;
	}
	/**
	 * USE_INTEGRAL and USER_TOTAL_INTEGRAL are separate fields: setting one never changes the
	 * other, and nothing here keeps them consistent.
	 */
	public String getUSE_INTEGRAL() {
		return USE_INTEGRAL;
	}
	public void setUSE_INTEGRAL(String uSE_INTEGRAL) {
		USE_INTEGRAL = uSE_INTEGRAL;
	}
	/**
	 * These are the backing fields for the accessors above, each null until its setter is called.
	 */
	private String CIRCLE_BACKGROUND;
	private String CIRCLE_ID;
	private String CIRCLE_NAME;
	private String CLASS_ID;
	private String CLASS_NAME;
	private String COMPLETION_RATE;
	private String DEVELOP_NUM;
	private String EVALUATION_NUM;
	private String INTEGRAL_NUM;
	private String PHOTOS_NUM;
	private String SCHOOL_NAME;
	private String USER_AREA;
	private String USER_BACKGROUND;
	private String USER_BIRTHDAY;
	private String USER_GENDER;
	private String USER_GRADE_ID;
	private String USER_HEADPHOTO;
	private String USER_ID;
	private String USER_NICKNAME;
	private String USER_SCHOOL_ID;
	private String USER_TOTAL_INTEGRAL;
	private String USE_INTEGRAL;
}
