/*
 * Holds one past award entry: a title, a habit name, an award id, the giver's name, a time range
 * and a certificate URL, all as Strings with plain accessors. It is the element type of
 * RewardAlbmBean's award list.
 */
package com.pritedor.teacher.bean;

public class RewardBean {
	private String AWARD_TITLE; // 描述
	private String	HABIT_NAME; // 习惯名称
	private String	USER_AWARD_ID; // 奖励ID（userAwardId）历史奖状ID
	private String	AWARD_USER_NAME; // 颁奖者
	/**
	 * The range is a single String, not separate start and end values, so any splitting is left to
	 * whoever reads it.
	 */
	private String	TIME_RANGE; // 时间范围（开始-结束）
	private	String  AWARD_URL; //奖状的URL

	public String getUSER_AWARD_ID() {
		return USER_AWARD_ID;
	}

	public void setUSER_AWARD_ID(String uSERAWARDID) {
		USER_AWARD_ID = uSERAWARDID;
	}

	public String getTIME_RANGE() {
		return TIME_RANGE;
	}

	public void setTIME_RANGE(String tIMERANGE) {
		TIME_RANGE = tIMERANGE;
	}

	public String getAWARD_TITLE() {
		return AWARD_TITLE;
	}

	public void setAWARD_TITLE(String aWARDTITLE) {
		AWARD_TITLE = aWARDTITLE;
	}

	public String getHABIT_NAME() {
		return HABIT_NAME;
	}

	public void setHABIT_NAME(String hABITNAME) {
		HABIT_NAME = hABITNAME;
	}

	public String getAWARD_USER_NAME() {
		return AWARD_USER_NAME;
	}

	public void setAWARD_USER_NAME(String aWARDUSERNAME) {
		AWARD_USER_NAME = aWARDUSERNAME;
	}

	public String getAWARD_URL() {
		return AWARD_URL;
	}

	public void setAWARD_URL(String aWARDURL) {
		AWARD_URL = aWARDURL;
	}
}
