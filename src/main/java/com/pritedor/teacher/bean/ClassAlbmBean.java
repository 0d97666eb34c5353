/*
 * Groups a list of PicOrVideoBean items under one PICTIME String; both fields are stored and
 * returned as given, with no checks.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class ClassAlbmBean {

	private String PICTIME;
	private List<PicOrVideoBean> PICLIST;
	public String getPICTIME() {
		return PICTIME;
	}
	public void setPICTIME(String pICTIME) {
		PICTIME = pICTIME;
	}
	public List<PicOrVideoBean> getPICLIST() {
		return PICLIST;
	}
	public void setPICLIST(List<PicOrVideoBean> pICLIST) {
		PICLIST = pICLIST;
	}
	
	
}
