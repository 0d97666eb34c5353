/*
 * Pairs a total comment count, kept as a String, with a list of RewardCommentBean. The count is
 * stored separately and is not derived from the list's size.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class RewardCommentResponseBean {
	private	String	COMMENTCOUNT;	//评论总数量
	private List<RewardCommentBean> 	COMMENTLIST;	//评论集合

	public String getCOMMENTCOUNT() {
		return COMMENTCOUNT;
	}

	public void setCOMMENTCOUNT(String cOMMENTCOUNT) {
		COMMENTCOUNT = cOMMENTCOUNT;
	}

	public List<RewardCommentBean> getCOMMENTLIST() {
		return COMMENTLIST;
	}

	public void setCOMMENTLIST(List<RewardCommentBean> cOMMENTLIST) {
		COMMENTLIST = cOMMENTLIST;
	}

	
}
