/*
 * Carries one flower-giving entry: who sent it, their photo and nickname, an optional class name,
 * the count, the message and the time, plus a local boolean open flag. Getters and setters only
 * read and replace fields, and every String starts as null.
 */
package com.pritedor.teacher.bean;

public class RedFlowerInfo {
	private String USER_ID;// 家长id
	private String USER_HEADPHOTO;// 家长头像
	private String USER_NICKNAME;// 家长的昵称
	private String USER_CLASS_NAME;// 班级名称（老师的评论，班级名称没有）
	/**
	 * The count is text, so a caller that needs a number must parse it; for example,
	 * Integer.parseInt("3") gives 3.
	 */
	private String EVALUATION_FLOWER_NUM;// 送花的数量
	private String EVALUATION_FLOWER_CONTENT;// 送花的留言
	private String EVALUATION_FLOWER_TIME;// 送花的时间
	/**
	 * This is a primitive boolean, so it starts false, and its accessors are named isOpen and
	 * setOpen rather than getIsOpen.
	 */
	private boolean isOpen;

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSERID) {
		USER_ID = uSERID;
	}

	public String getEVALUATION_FLOWER_NUM() {
		return EVALUATION_FLOWER_NUM;
	}

	public void setEVALUATION_FLOWER_NUM(String eVALUATIONFLOWERNUM) {
		EVALUATION_FLOWER_NUM = eVALUATIONFLOWERNUM;
	}

	public String getUSER_CLASS_NAME() {
		return USER_CLASS_NAME;
	}

	public void setUSER_CLASS_NAME(String uSERCLASSNAME) {
		USER_CLASS_NAME = uSERCLASSNAME;
	}

	public String getEVALUATION_FLOWER_CONTENT() {
		return EVALUATION_FLOWER_CONTENT;
	}

	public void setEVALUATION_FLOWER_CONTENT(String eVALUATIONFLOWERCONTENT) {
		EVALUATION_FLOWER_CONTENT = eVALUATIONFLOWERCONTENT;
	}

	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}

	public void setUSER_HEADPHOTO(String uSERHEADPHOTO) {
		USER_HEADPHOTO = uSERHEADPHOTO;
	}

	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}

	public void setUSER_NICKNAME(String uSERNICKNAME) {
		USER_NICKNAME = uSERNICKNAME;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public String getEVALUATION_FLOWER_TIME() {
		return EVALUATION_FLOWER_TIME;
	}

	public void setEVALUATION_FLOWER_TIME(String eVALUATIONFLOWERTIME) {
		EVALUATION_FLOWER_TIME = eVALUATIONFLOWERTIME;
	}


}
