/*
 * Holds one habit record's media entry as plain string properties: ids, counts, a file type, a
 * timestamp, the poster's nickname, a like flag and two URLs. Every field is a private String with
 * a getter and setter that only read or replace it. There are no checks, conversions or derived
 * values, so each getter returns null until its setter has run. Because it implements Serializable
 * and every field is a String, a whole instance can pass through Java serialization.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class PicOrVideoBean implements Serializable {
	/**
	 * Field names stay in upper snake case, apart from mp4URL, so any code that maps outside keys
	 * onto them by name depends on this exact spelling.
	 */
	private String HABIT_DEVELOP_ID;// 习惯id
	private String HABIT_DEVELOP_COMMENT;// 评价次数
	private String HABIT_DEVELOP_FILETYPE;// 文件类型
	private String HABIT_DEVELOP_LIKE;// 点赞次数
	private String HABIT_DEVELOP_SHARE;// 分享id
	private String HABIT_DEVELOP_TIME;// 习惯记录时间
	private String HABIT_DEVELOP_VIDEOTYPE;// 视频存储类型
	private String USER_NICKNAME;// 用户昵称
	private String URL;
	private String ISLIKE;// 是否点赞
	/**
	 * Kept apart from URL: no setter copies one into the other, so each must be set on its own.
	 */
	private String mp4URL;
	public String getHABIT_DEVELOP_ID() {
		return HABIT_DEVELOP_ID;
	}
	public void setHABIT_DEVELOP_ID(String hABITDEVELOPID) {
		HABIT_DEVELOP_ID = hABITDEVELOPID;
	}
	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}
	public void setUSER_NICKNAME(String uSERNICKNAME) {
		USER_NICKNAME = uSERNICKNAME;
	}
	public String getHABIT_DEVELOP_SHARE() {
		return HABIT_DEVELOP_SHARE;
	}
	public void setHABIT_DEVELOP_SHARE(String hABITDEVELOPSHARE) {
		HABIT_DEVELOP_SHARE = hABITDEVELOPSHARE;
	}
	public String getHABIT_DEVELOP_TIME() {
		return HABIT_DEVELOP_TIME;
	}
	public void setHABIT_DEVELOP_TIME(String hABITDEVELOPTIME) {
		HABIT_DEVELOP_TIME = hABITDEVELOPTIME;
	}
	public String getHABIT_DEVELOP_LIKE() {
		return HABIT_DEVELOP_LIKE;
	}
	public void setHABIT_DEVELOP_LIKE(String hABITDEVELOPLIKE) {
		HABIT_DEVELOP_LIKE = hABITDEVELOPLIKE;
	}
	public String getHABIT_DEVELOP_COMMENT() {
		return HABIT_DEVELOP_COMMENT;
	}
	public void setHABIT_DEVELOP_COMMENT(String hABITDEVELOPCOMMENT) {
		HABIT_DEVELOP_COMMENT = hABITDEVELOPCOMMENT;
	}
	public String getHABIT_DEVELOP_FILETYPE() {
		return HABIT_DEVELOP_FILETYPE;
	}
	public void setHABIT_DEVELOP_FILETYPE(String hABITDEVELOPFILETYPE) {
		HABIT_DEVELOP_FILETYPE = hABITDEVELOPFILETYPE;
	}
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	public String getMp4URL() {
		return mp4URL;
	}
	public void setMp4URL(String mp4URL) {
		this.mp4URL = mp4URL;
	}
	public String getISLIKE() {
		return ISLIKE;
	}
	public void setISLIKE(String iSLIKE) {
		ISLIKE = iSLIKE;
	}
	public String getHABIT_DEVELOP_VIDEOTYPE() {
		return HABIT_DEVELOP_VIDEOTYPE;
	}

	public void setHABIT_DEVELOP_VIDEOTYPE(String hABITDEVELOPVIDEOTYPE) {
		HABIT_DEVELOP_VIDEOTYPE = hABITDEVELOPVIDEOTYPE;
	}
}
