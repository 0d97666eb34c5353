/*
 * Holds a school's id and name, a firstLetter String, and a primitive isHead flag that starts
 * false. Accessors only read and replace these values.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class SchoolsBean implements Serializable {

	private String SCHOOL_ID;
	private String SCHOOL_NAME;
	/**
	 * Nothing in this class derives the letter from SCHOOL_NAME, so it must be set on its own.
	 */
	private String firstLetter;
	private boolean isHead;

	public boolean isHead() {
		return isHead;
	}

	public void setHead(boolean isHead) {
		this.isHead = isHead;
	}

	public String getSCHOOL_ID() {
		return SCHOOL_ID;
	}

	public void setSCHOOL_ID(String sCHOOLID) {
		SCHOOL_ID = sCHOOLID;
	}

	public String getSCHOOL_NAME() {
		return SCHOOL_NAME;
	}

	public void setSCHOOL_NAME(String sCHOOLNAME) {
		SCHOOL_NAME = sCHOOLNAME;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

}
