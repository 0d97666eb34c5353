/*
 * Describes one continuous award for a habit, together with its history as a list of RewardBean
 * entries. The scalar fields are Strings, read and replaced through plain accessors with no
 * validation. The list setter stores the reference it is given, and the getter returns that same
 * reference. Changes made through either side are therefore seen by both, and the list is null
 * until set.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class RewardAlbmBean {
	/**
	 * Comment, like and award-user counts are stored as text and must be parsed before any
	 * arithmetic.
	 */
	private String AWARD_COMMENTS;// 该连续奖励的评论数量
	private String AWARD_DESC_VALUE;// 该连续奖励的描述文字
	private String AWARD_LIKES;// 该连续奖励的点赞数量
	private String AWARD_NUM;// 使用该奖状的人数
	private String AWARD_TYPE;// 奖状类型（普通类型）
	private String AWARD_URL;// 奖状的URl
	private String HABIT_ID;// 该连续奖励的习惯的id
	private String HABIT_NAME;// 该连续奖励的习惯的名称
	private String USER_AWARD_TIME;// 奖励的事件描述
	private String USER_ID;// 奖励的人的名称（表现好的人的名字）
	/**
	 * This is null until setAWARD_LIST is called, so callers that iterate it need to check first.
	 */
	private List<RewardBean> AWARD_LIST;

	public String getAWARD_URL() {
		return AWARD_URL;
	}

	public void setAWARD_URL(String aWARDURL) {
		AWARD_URL = aWARDURL;
	}

	public String getUSER_AWARD_TIME() {
		return USER_AWARD_TIME;
	}

	public void setUSER_AWARD_TIME(String uSERAWARDTIME) {
		USER_AWARD_TIME = uSERAWARDTIME;
	}

	public String getHABIT_NAME() {
		return HABIT_NAME;
	}

	public void setHABIT_NAME(String hABITNAME) {
		HABIT_NAME = hABITNAME;
	}

	public String getAWARD_TYPE() {
		return AWARD_TYPE;
	}

	public void setAWARD_TYPE(String aWARDTYPE) {
		AWARD_TYPE = aWARDTYPE;
	}

	public String getHABIT_ID() {
		return HABIT_ID;
	}

	public void setHABIT_ID(String hABITID) {
		HABIT_ID = hABITID;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSERID) {
		USER_ID = uSERID;
	}

	public String getAWARD_DESC_VALUE() {
		return AWARD_DESC_VALUE;
	}

	public void setAWARD_DESC_VALUE(String aWARDDESCVALUE) {
		AWARD_DESC_VALUE = aWARDDESCVALUE;
	}

	public String getAWARD_LIKES() {
		return AWARD_LIKES;
	}

	public void setAWARD_LIKES(String aWARDLIKES) {
		AWARD_LIKES = aWARDLIKES;
	}

	public String getAWARD_COMMENTS() {
		return AWARD_COMMENTS;
	}

	public void setAWARD_COMMENTS(String aWARDCOMMENTS) {
		AWARD_COMMENTS = aWARDCOMMENTS;
	}

	public String getAWARD_NUM() {
		return AWARD_NUM;
	}

	public void setAWARD_NUM(String aWARDNUM) {
		AWARD_NUM = aWARDNUM;
	}

	public List<RewardBean> getAWARD_LIST() {
		return AWARD_LIST;
	}

	public void setAWARD_LIST(List<RewardBean> aWARDLIST) {
		AWARD_LIST = aWARDLIST;
	}

}
