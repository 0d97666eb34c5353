/*
 * Holds one user entry as six String fields with getters and setters and no logic; it is
 * Serializable for Java object serialization.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class BDInfoBean implements Serializable{

	private String USER_ID;
	private String USER_NICKNAME;
	private String USER_HEADPHOTO;
	private String USER_ORDER;
	private String STAR_NUM;
	private String ORDERNUM;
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
	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}
	public void setUSER_HEADPHOTO(String uSER_HEADPHOTO) {
		USER_HEADPHOTO = uSER_HEADPHOTO;
	}
	public String getUSER_ORDER() {
		return USER_ORDER;
	}
	public void setUSER_ORDER(String uSER_ORDER) {
		USER_ORDER = uSER_ORDER;
	}
	/**
	 * getNUM and setNUM read and write STAR_NUM, the same field that getSTAR_NUM and setSTAR_NUM
	 * use, so calling setNUM("5") makes getSTAR_NUM() return "5" as well.
	 */
	public String getNUM() {
		return STAR_NUM;
	}
	public void setNUM(String nUM) {
		STAR_NUM = nUM;
	}
	public String getORDERNUM() {
		return ORDERNUM;
	}
	public void setORDERNUM(String oRDERNUM) {
		ORDERNUM = oRDERNUM;
	}
	public String getSTAR_NUM() {
		return STAR_NUM;
	}
	public void setSTAR_NUM(String sTAR_NUM) {
		STAR_NUM = sTAR_NUM;
	}
	
	
	
}
