/*
 * Holds a set of status, display, ordering and count strings together with a list of habits, each
 * carrying an ID, a name and an icon as Strings. Both the outer class and its inner HabitInfo
 * implement Serializable. HabitInfo is a non-static inner class, so every habit is tied to an
 * enclosing WeekBDBaseInfo.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.List;

public class WeekBDBaseInfo implements Serializable{
	private String MONTH_STATUS;
	public List<HabitInfo> getHABIT_LIST() {
		return HABIT_LIST;
	}
	public void setHABIT_LIST(List<HabitInfo> hABIT_LIST) {
		HABIT_LIST = hABIT_LIST;
	}
	public String getMONTH_STATUS() {
		return MONTH_STATUS;
	}
	public void setMONTH_STATUS(String mONTH_STATUS) {
		MONTH_STATUS = mONTH_STATUS;
	}
	public String getONE() {
		return ONE;
	}
	public void setONE(String oNE) {
		ONE = oNE;
	}
	public String getTWO() {
		return TWO;
	}
	public void setTWO(String tWO) {
		TWO = tWO;
	}
	public String getTHREE() {
		return THREE;
	}
	public void setTHREE(String tHREE) {
		THREE = tHREE;
	}
	public String getUSER_ORDER() {
		return USER_ORDER;
	}
	public void setUSER_ORDER(String uSER_ORDER) {
		USER_ORDER = uSER_ORDER;
	}
	public String getNUM() {
		return NUM;
	}
	public void setNUM(String nUM) {
		NUM = nUM;
	}
	public String getOTHER() {
		return OTHER;
	}
	public void setOTHER(String oTHER) {
		OTHER = oTHER;
	}
	public String getSTART_SHOW() {
		return START_SHOW;
	}
	public void setSTART_SHOW(String sTART_SHOW) {
		START_SHOW = sTART_SHOW;
	}
	public String getEND_SHOW() {
		return END_SHOW;
	}
	public void setEND_SHOW(String eND_SHOW) {
		END_SHOW = eND_SHOW;
	}
	private String START_SHOW;
	private String END_SHOW;
	private String ONE;
	private String TWO;
	private String THREE;
	private String USER_ORDER;
	private String NUM;
	private String OTHER;
	
	/**
	 * Java serialization of this object succeeds only if the List stored here is itself a
	 * serializable implementation such as ArrayList; a null list is simply written as null.
	 */
	private List<HabitInfo> HABIT_LIST;
	/**
	 * Because it is non-static, a HabitInfo can only be created from an existing WeekBDBaseInfo,
	 * as outer.new HabitInfo(). Java serialization of a HabitInfo on its own also writes out that
	 * enclosing object.
	 */
	public class HabitInfo implements Serializable{
		private String HABIT_ID;
		public String getHABIT_ID() {
			return HABIT_ID;
		}
		public void setHABIT_ID(String hABIT_ID) {
			HABIT_ID = hABIT_ID;
		}
		public String getHABIT_NAME() {
			return HABIT_NAME;
		}
		public void setHABIT_NAME(String hABIT_NAME) {
			HABIT_NAME = hABIT_NAME;
		}
		public String getHABIT_ICON() {
			return HABIT_ICON;
		}
		public void setHABIT_ICON(String hABIT_ICON) {
			HABIT_ICON = hABIT_ICON;
		}
		private String HABIT_NAME;
		private String HABIT_ICON;
	}
}
