/*
 * Holds PHOTONUM, VIDEONUM and TOTALNUM as Strings plus PHOTOLIST, a list of ClassAlbmBean groups;
 * every value is stored as given.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class ClassAlbmResponseBean {

	private String PHOTONUM;
	private String VIDEONUM;
	/**
	 * TOTALNUM is not computed from PHOTONUM, VIDEONUM or PHOTOLIST. With "3" and "2" it still
	 * holds whatever was set, not necessarily "5".
	 */
	private String TOTALNUM;
	private List<ClassAlbmBean> PHOTOLIST;
	public String getPHOTONUM() {
		return PHOTONUM;
	}
	public void setPHOTONUM(String pHOTONUM) {
		PHOTONUM = pHOTONUM;
	}
	public String getVIDEONUM() {
		return VIDEONUM;
	}
	public void setVIDEONUM(String vIDEONUM) {
		VIDEONUM = vIDEONUM;
	}
	public String getTOTALNUM() {
		return TOTALNUM;
	}
	public void setTOTALNUM(String tOTALNUM) {
		TOTALNUM = tOTALNUM;
	}
	public List<ClassAlbmBean> getPHOTOLIST() {
		return PHOTOLIST;
	}
	public void setPHOTOLIST(List<ClassAlbmBean> pHOTOLIST) {
		PHOTOLIST = pHOTOLIST;
	}
	
	
}
