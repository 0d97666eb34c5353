/*
 * Carries a user's login status, profile, school, class, circle and phone as public String fields
 * read and written directly; Serializable, with no accessors.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class UserInfo201909 implements Serializable{
	public String LOGIN_STATUS;
	public String USER_ID;
	public String USER_NICKNAME;
	public String USER_HEADPHOTO;
	public String USER_GENDER;
	public String USER_BIRTHDAY;
	public String USER_AREA;
	public String SCHOOL_NAME;
	public String SCHOOL_ID;
	public String CLASS_NAME;
	public String CLASS_ID;
	public String CIRCLE_ID;
	public String USER_PHONE;
}
