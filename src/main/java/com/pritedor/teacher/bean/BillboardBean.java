/*
 * Holds one entry of six String fields, STAR_NUM, AWARD_NUM and RANKING_NUM among them, with
 * getters and setters and no logic; it is not Serializable.
 */
package com.pritedor.teacher.bean;

public class BillboardBean {

	private String USER_ID;
	private String USER_NICKNAME;
	private String USER_HEADPHOTO;
	private String STAR_NUM;
	private String AWARD_NUM;
	/**
	 * RANKING_NUM is text, so comparing entries by it as Strings puts "10" ahead of "2"; parse it
	 * before ordering numerically.
	 */
	private String RANKING_NUM;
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
	public String getSTAR_NUM() {
		return STAR_NUM;
	}
	public void setSTAR_NUM(String sTAR_NUM) {
		STAR_NUM = sTAR_NUM;
	}
	public String getAWARD_NUM() {
		return AWARD_NUM;
	}
	public void setAWARD_NUM(String aWARD_NUM) {
		AWARD_NUM = aWARD_NUM;
	}
	public String getRANKING_NUM() {
		return RANKING_NUM;
	}
	public void setRANKING_NUM(String rANKING_NUM) {
		RANKING_NUM = rANKING_NUM;
	}
	
	
	
}
