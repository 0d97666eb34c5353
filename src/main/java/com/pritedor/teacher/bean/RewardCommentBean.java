/*
 * Holds one comment on an award: its id, the commenter's nickname, photo and user id, the text and
 * the time. Accessors only read and replace String fields. RewardCommentResponseBean groups these
 * into a list alongside a total count.
 */
package com.pritedor.teacher.bean;

public class RewardCommentBean {
	private String	AWARD_COMMENT_ID;	//评论ID
	private String	USER_NICKNAME;		//评论者昵称
	private String	USER_HEADPHOTO;		//评论者头像
	private String	AWARD_COMMENT_VALUE;	//评论内容
	/**
	 * The time is kept as text in whatever form it arrives; nothing here parses or formats it.
	 */
	private String	AWARD_COMMENT_TIME;	//评论时间
	private	String  COMMENT_USER;  //评论的用户id
	
	public String getCOMMENT_USER() {
		return COMMENT_USER;
	}
	public void setCOMMENT_USER(String cOMMENTUSER) {
		COMMENT_USER = cOMMENTUSER;
	}
	public String getAWARD_COMMENT_ID() {
		return AWARD_COMMENT_ID;
	}
	public void setAWARD_COMMENT_ID(String aWARDCOMMENTID) {
		AWARD_COMMENT_ID = aWARDCOMMENTID;
	}
	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}
	public void setUSER_NICKNAME(String uSERNICKNAME) {
		USER_NICKNAME = uSERNICKNAME;
	}
	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}
	public void setUSER_HEADPHOTO(String uSERHEADPHOTO) {
		USER_HEADPHOTO = uSERHEADPHOTO;
	}
	public String getAWARD_COMMENT_VALUE() {
		return AWARD_COMMENT_VALUE;
	}
	public void setAWARD_COMMENT_VALUE(String aWARDCOMMENTVALUE) {
		AWARD_COMMENT_VALUE = aWARDCOMMENTVALUE;
	}
	public String getAWARD_COMMENT_TIME() {
		return AWARD_COMMENT_TIME;
	}
	public void setAWARD_COMMENT_TIME(String aWARDCOMMENTTIME) {
		AWARD_COMMENT_TIME = aWARDCOMMENTTIME;
	}
	
	
	
}
