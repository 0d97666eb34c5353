/*
 * Holds a fuller user record: identity, profile, school and class, membership, social and integral
 * counts, money, circle role and family, plus a numeric _id and a pay-password flag. Almost every
 * value is a String passed through a plain getter and setter pair with no checks. Unlike UserInfo
 * and UserInfo201909, this class does not implement Serializable. CLASS_ID can be reached through
 * two accessor pairs, so both names read and write the same value.
 */
package com.pritedor.teacher.bean;

public class UserInfoBean {
	/**
	 * This is the only numeric field. As a primitive long it reads 0, not null, until set_id runs,
	 * so 0 cannot be told apart from never having been set.
	 */
	private long _id;
	/**
	 * AREA and USER_AREA are separate fields with their own accessors, and writing one leaves the
	 * other unchanged.
	 */
	private String AREA;
	/**
	 * Backs both getCLASS_ID/setCLASS_ID and getUSER_CLASS_ID/setUSER_CLASS_ID, so whichever
	 * setter runs last decides what both getters return.
	 */
	private String CLASS_ID;
	private String CLASS_NAME;
	private String CLASS_STATUS;
	/**
	 * SCHOOL_ID and USER_SCHOOL_ID are independent fields. Nothing here copies one into the other,
	 * so they can differ.
	 */
	private String SCHOOL_ID;
	private String SCHOOL_NAME;
	private String USER_ADDRESS;
	private String USER_AREA;
	private String USER_BIRTHDAY;
	private String USER_GENDER;
	private String USER_HEADPHOTO;
	private String USER_ID;
	private String USER_NICKNAME;
	private String USER_REALNAME;
	private String USER_PHONE;
	private String USER_TYPE;
	private String USER_STATUS;
	private String USER_MEMBER_STATUS;
	private String USER_MEMBER_DATE;
	private String USER_CHARACTER_LABEL;
	private String USER_BACKGROUND;
	private String USER_GRADE;
	/**
	 * The counts and the money amount are kept as text, so callers must parse them and deal with
	 * null or non-numeric values themselves.
	 */
	private String USER_LIKE_NUM;
	private String USER_LOOK_NUM;
	private String USER_DEVELOP_NUM;
	private String USER_FOLLOW_NUM;
	private String USER_FANS_NUM;
	private String USER_INTEGRAL_NUM;
	private String USER_MONEY;
	private String USER_OFFICIAL;
	private String CIRCLE_ROLE;
	private String CIRCLE_ID;
	private String USER_REGISTER_TIME;
	private String USER_SCHOOL_ID;
	private String FAMILY_ID;
	/**
	 * Primitive, so it stays false until setSetPayPwd(true) is called. Because the field name
	 * already starts with "is", the accessors are isSetPayPwd and setSetPayPwd, which JavaBeans
	 * introspection reports as a boolean property named setPayPwd.
	 */
	private boolean isSetPayPwd;

	public boolean isSetPayPwd() {
		return isSetPayPwd;
	}

	public void setSetPayPwd(boolean setPayPwd) {
		isSetPayPwd = setPayPwd;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, which is what
	 * lets the bare name on the left refer to the field; the other String setters rely on the same
	 * pattern.
	 */
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public String getUSER_PHONE() {
		return USER_PHONE;
	}

	public void setUSER_PHONE(String uSER_PHONE) {
		USER_PHONE = uSER_PHONE;
	}

	public String getUSER_STATUS() {
		return USER_STATUS;
	}

	public void setUSER_STATUS(String uSER_STATUS) {
		USER_STATUS = uSER_STATUS;
	}

	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}

	public void setUSER_NICKNAME(String uSER_NICKNAME) {
		USER_NICKNAME = uSER_NICKNAME;
	}

	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}

	public void setUSER_HEADPHOTO(String uSER_HEADPHOTO) {
		USER_HEADPHOTO = uSER_HEADPHOTO;
	}

	public String getUSER_GENDER() {
		return USER_GENDER;
	}

	public void setUSER_GENDER(String uSER_GENDER) {
		USER_GENDER = uSER_GENDER;
	}

	public String getUSER_BIRTHDAY() {
		return USER_BIRTHDAY;
	}

	public void setUSER_BIRTHDAY(String uSER_BIRTHDAY) {
		USER_BIRTHDAY = uSER_BIRTHDAY;
	}

	public String getUSER_AREA() {
		return USER_AREA;
	}

	public void setUSER_AREA(String uSER_AREA) {
		USER_AREA = uSER_AREA;
	}

	public String getUSER_ADDRESS() {
		return USER_ADDRESS;
	}

	public void setUSER_ADDRESS(String uSER_ADDRESS) {
		USER_ADDRESS = uSER_ADDRESS;
	}

	public long get_id() {
		return _id;
	}

	/**
	 * Uses this. because the parameter has exactly the field's name. Without it, the assignment
	 * would only overwrite the parameter and leave _id at 0.
	 */
	public void set_id(long _id) {
		this._id = _id;
	}

	public String getUSER_MEMBER_STATUS() {
		return USER_MEMBER_STATUS;
	}

	public void setUSER_MEMBER_STATUS(String uSER_MEMBER_STATUS) {
		USER_MEMBER_STATUS = uSER_MEMBER_STATUS;
	}

	public String getUSER_MEMBER_DATE() {
		return USER_MEMBER_DATE;
	}

	public void setUSER_MEMBER_DATE(String uSER_MEMBER_DATE) {
		USER_MEMBER_DATE = uSER_MEMBER_DATE;
	}

	public String getCIRCLE_ROLE() {
		return CIRCLE_ROLE;
	}

	public void setCIRCLE_ROLE(String cIRCLE_ROLE) {
		CIRCLE_ROLE = cIRCLE_ROLE;
	}

	public String getUSER_REGISTER_TIME() {
		return USER_REGISTER_TIME;
	}

	public void setUSER_REGISTER_TIME(String uSER_REGISTER_TIME) {
		USER_REGISTER_TIME = uSER_REGISTER_TIME;
	}

	public String getUSER_SCHOOL_ID() {
		return USER_SCHOOL_ID;
	}

	public void setUSER_SCHOOL_ID(String uSER_SCHOOL_ID) {
		USER_SCHOOL_ID = uSER_SCHOOL_ID;
	}

	/**
	 * Reads CLASS_ID, the same field getCLASS_ID returns; there is no separate USER_CLASS_ID
	 * field.
	 */
	public String getUSER_CLASS_ID() {
		return CLASS_ID;
	}

	/**
	 * Overwrites CLASS_ID, so calling this after setCLASS_ID replaces that value, and the reverse
	 * also holds. For example, setCLASS_ID("7") followed by setUSER_CLASS_ID("9") leaves both
	 * getters returning "9".
	 */
	public void setUSER_CLASS_ID(String uSER_CLASS_ID) {
		CLASS_ID = uSER_CLASS_ID;
	}

	public String getUSER_CHARACTER_LABEL() {
		return USER_CHARACTER_LABEL;
	}

	public void setUSER_CHARACTER_LABEL(String uSER_CHARACTER_LABEL) {
		USER_CHARACTER_LABEL = uSER_CHARACTER_LABEL;
	}

	public String getUSER_BACKGROUND() {
		return USER_BACKGROUND;
	}

	public void setUSER_BACKGROUND(String uSER_BACKGROUND) {
		USER_BACKGROUND = uSER_BACKGROUND;
	}

	public String getUSER_GRADE() {
		return USER_GRADE;
	}

	public void setUSER_GRADE(String uSER_GRADE) {
		USER_GRADE = uSER_GRADE;
	}

	public String getUSER_LIKE_NUM() {
		return USER_LIKE_NUM;
	}

	public void setUSER_LIKE_NUM(String uSER_LIKE_NUM) {
		USER_LIKE_NUM = uSER_LIKE_NUM;
	}

	public String getUSER_LOOK_NUM() {
		return USER_LOOK_NUM;
	}

	public void setUSER_LOOK_NUM(String uSER_LOOK_NUM) {
		USER_LOOK_NUM = uSER_LOOK_NUM;
	}

	public String getUSER_DEVELOP_NUM() {
		return USER_DEVELOP_NUM;
	}

	public void setUSER_DEVELOP_NUM(String uSER_DEVELOP_NUM) {
		USER_DEVELOP_NUM = uSER_DEVELOP_NUM;
	}

	public String getUSER_FOLLOW_NUM() {
		return USER_FOLLOW_NUM;
	}

	public void setUSER_FOLLOW_NUM(String uSER_FOLLOW_NUM) {
		USER_FOLLOW_NUM = uSER_FOLLOW_NUM;
	}

	public String getUSER_FANS_NUM() {
		return USER_FANS_NUM;
	}

	public void setUSER_FANS_NUM(String uSER_FANS_NUM) {
		USER_FANS_NUM = uSER_FANS_NUM;
	}

	public String getUSER_INTEGRAL_NUM() {
		return USER_INTEGRAL_NUM;
	}

	public void setUSER_INTEGRAL_NUM(String uSER_INTEGRAL_NUM) {
		USER_INTEGRAL_NUM = uSER_INTEGRAL_NUM;
	}

	public String getUSER_MONEY() {
		return USER_MONEY;
	}

	public void setUSER_MONEY(String uSER_MONEY) {
		USER_MONEY = uSER_MONEY;
	}

	public String getUSER_OFFICIAL() {
		return USER_OFFICIAL;
	}

	public void setUSER_OFFICIAL(String uSER_OFFICIAL) {
		USER_OFFICIAL = uSER_OFFICIAL;
	}

	public String getCIRCLE_ID() {
		return CIRCLE_ID;
	}

	public void setCIRCLE_ID(String cIRCLE_ID) {
		CIRCLE_ID = cIRCLE_ID;
	}

	public String getUSER_REALNAME() {
		return USER_REALNAME;
	}

	public void setUSER_REALNAME(String uSER_REALNAME) {
		USER_REALNAME = uSER_REALNAME;
	}

	public String getCLASS_ID() {
		return CLASS_ID;
	}

	public void setCLASS_ID(String cLASS_ID) {
		CLASS_ID = cLASS_ID;
	}

	public String getAREA() {
		return AREA;
	}

	public void setAREA(String aREA) {
		AREA = aREA;
	}

	public String getSCHOOL_NAME() {
		return SCHOOL_NAME;
	}

	public void setSCHOOL_NAME(String sCHOOL_NAME) {
		SCHOOL_NAME = sCHOOL_NAME;
	}

	public String getCLASS_NAME() {
		return CLASS_NAME;
	}

	public void setCLASS_NAME(String cLASS_NAME) {
		CLASS_NAME = cLASS_NAME;
	}

	public String getCLASS_STATUS() {
		return CLASS_STATUS;
	}

	public void setCLASS_STATUS(String cLASS_STATUS) {
		CLASS_STATUS = cLASS_STATUS;
	}

	public String getSCHOOL_ID() {
		return SCHOOL_ID;
	}

	public void setSCHOOL_ID(String sCHOOL_ID) {
		SCHOOL_ID = sCHOOL_ID;
	}

	public String getUSER_TYPE() {
		return USER_TYPE;
	}

	public void setUSER_TYPE(String uSER_TYPE) {
		USER_TYPE = uSER_TYPE;
	}

	public String getFAMILY_ID() {
		return FAMILY_ID;
	}

	public void setFAMILY_ID(String fAMILY_ID) {
		FAMILY_ID = fAMILY_ID;
	}

}
