/*
 * Holds one row of a reward list: habit, giver, title, time range, certificate URL, ids, counts, a
 * like flag, a type and a star count. Field names mix upper snake case and lower camel case, and
 * each field has a plain getter and setter that store the String unchanged. Implementing
 * Serializable lets a whole row pass through Java serialization, which works because every field
 * is a String.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class RewardListBean implements Serializable {
	private String HABIT_NAME;// 奖励的习惯名称比如：爱运动的好孩子
	private String AWARD_USER_NAME;// 奖状的发布者的名称，比如（爸爸）
	private String AWARD_TITLE;// 达成的描述比如（达成5天）
	private String TIME_RANGE;// 达成的时间段比如（2016.3.21-2016.4.20）
	private String AWARD_URL;// 奖状奖杯URL（去做类型的判断给系统的样式或者是Url地址）
	private String USER_AWARD_ID;// 奖励的列表的ID
	private String USER_AWARD_TIME;// 点击后需要显示日历的提示的时间
	private String content;
	/**
	 * The like and comment totals are text; numeric use needs parsing first, so "5" parsed and
	 * incremented gives 6.
	 */
	private String pariseNum;
	private String commmentNum;// 评论总数
	/**
	 * The flag is a String, so checks compare text, for example "1".equals(getIsLike()), which
	 * returns false rather than throwing when it is null.
	 */
	private String isLike;// 是否点赞 0否1是
	private String awardType;// 是哪种类型的奖状
	private String habitId; // 习惯ID
	private String rewardUserId;//评论者id
	/**
	 * Like the other counts, this is text and stays null until set.
	 */
	private String STAR_NUM; //因为星星被奖励的数量

	public String getSTAR_NUM() {
		return STAR_NUM;
	}

	public void setSTAR_NUM(String sTARNUM) {
		STAR_NUM = sTARNUM;
	}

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

	public String getUSER_AWARD_TIME() {
		return USER_AWARD_TIME;
	}

	public void setUSER_AWARD_TIME(String uSERAWARDTIME) {
		USER_AWARD_TIME = uSERAWARDTIME;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIsLike() {
		return isLike;
	}

	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}

	public String getAwardType() {
		return awardType;
	}

	public void setAwardType(String awardType) {
		this.awardType = awardType;
	}

	public String getHabitId() {
		return habitId;
	}

	public void setHabitId(String habitId) {
		this.habitId = habitId;
	}

	public String getPariseNum() {
		return pariseNum;
	}

	public void setPariseNum(String pariseNum) {
		this.pariseNum = pariseNum;
	}

	public String getCommmentNum() {
		return commmentNum;
	}

	public void setCommmentNum(String commmentNum) {
		this.commmentNum = commmentNum;
	}

	public String getRewardUserId() {
		return rewardUserId;
	}

	public void setRewardUserId(String rewardUserId) {
		this.rewardUserId = rewardUserId;
	}

}
