/*
 * Holds 34 values (32 strings, one long and one boolean) behind getters and setters that mostly
 * store and return them unchanged. Three spots differ: the nickname getter passes its value
 * through TextUtil.URLdncode, the boolean field has two getter-setter pairs, and CLASS_ID is
 * reached by two pairs under different names. The class is marked @Deprecated, so code that uses
 * it gets deprecation warnings from the compiler while still running as before. Reference fields
 * start null, id starts at 0 and the boolean starts false.
 */
package com.pritedor.teacher.bean;

import com.pritedor.teacher.hwpay.TextUtil;

@Deprecated
public class UserBean2 {
    /**
     * The one long field. It defaults to 0, so a bean whose id was never set cannot be told apart
     * from one set to 0.
     */
    private long id;
    private String TRUE_NAME;
    private String USER_ID;
    private String USER_PHONE;
    private String USER_STATUS;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String USER_GENDER;
    private String USER_BIRTHDAY;
    private String USER_AREA;
    private String USER_ADDRESS;
    private String USER_MEMBER_STATUS;
    private String USER_MEMBER_DATE;
    /**
     * Read and written by two accessor pairs below: isSetPayPwd with setSetPayPwd, and
     * getIsSetPayPwd with setIsSetPayPwd. A write through either pair is seen by both reads, and
     * the value starts false.
     */
    private boolean isSetPayPwd;
    private String CIRCLE_ROLE;
    private String REGISTER_AD;
    private String USER_REGISTER_TIME;
    /**
     * Separate from SCHOOL_ID below. The two are not linked, so setting one leaves the other
     * unchanged.
     */
    private String USER_SCHOOL_ID;
    /**
     * Reached through two accessor pairs, getCLASS_ID with setCLASS_ID and getUSER_CLASS_ID with
     * setUSER_CLASS_ID; there is no USER_CLASS_ID field.
     */
    private String CLASS_ID;
    private String CLASS_STATUS;
    private String USER_CHARACTER_LABEL; //性格
    private String USER_BACKGROUND; //背景图片
    private String USER_GRADE; //星级
    private String USER_LIKE_NUM; //点赞
    private String USER_LOOK_NUM; //浏览
    private String USER_DEVELOP_NUM; //发展
    private String USER_FOLLOW_NUM; //关注
    private String USER_FANS_NUM; //粉丝
    private String USER_INTEGRAL_NUM; //积分
    private String USER_MONEY; // 金币
    private String USER_OFFICIAL; //官方推荐值
    private String CIRCLE_ID;
    private String USER_REALNAME;
    private String SCHOOL_ID;

    public String getTRUE_NAME() {
        return TRUE_NAME;
    }

    public void setTRUE_NAME(String TRUE_NAME) {
        this.TRUE_NAME = TRUE_NAME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getUSER_STATUS() {
        return USER_STATUS;
    }

    public void setUSER_STATUS(String USER_STATUS) {
        this.USER_STATUS = USER_STATUS;
    }

    /**
     * Returns TextUtil.URLdncode applied to the stored value rather than the value itself, while
     * the setter stores its argument unchanged, so a get after a set can differ from what was
     * passed in. For null or malformed input, the result is whatever that helper returns.
     */
    public String getUSER_NICKNAME() {
        return TextUtil.URLdncode(USER_NICKNAME);
    }

    /**
     * Stores the argument as given. The conversion happens only on read, so each call to the
     * getter repeats it.
     */
    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_GENDER() {
        return USER_GENDER;
    }

    public void setUSER_GENDER(String USER_GENDER) {
        this.USER_GENDER = USER_GENDER;
    }

    public String getUSER_BIRTHDAY() {
        return USER_BIRTHDAY;
    }

    public void setUSER_BIRTHDAY(String USER_BIRTHDAY) {
        this.USER_BIRTHDAY = USER_BIRTHDAY;
    }

    public String getUSER_AREA() {
        return USER_AREA;
    }

    public void setUSER_AREA(String USER_AREA) {
        this.USER_AREA = USER_AREA;
    }

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

    public String getUSER_MEMBER_STATUS() {
        return USER_MEMBER_STATUS;
    }

    public void setUSER_MEMBER_STATUS(String USER_MEMBER_STATUS) {
        this.USER_MEMBER_STATUS = USER_MEMBER_STATUS;
    }

    public String getUSER_MEMBER_DATE() {
        return USER_MEMBER_DATE;
    }

    public void setUSER_MEMBER_DATE(String USER_MEMBER_DATE) {
        this.USER_MEMBER_DATE = USER_MEMBER_DATE;
    }

    public boolean isSetPayPwd() {
        return isSetPayPwd;
    }

    /**
     * Writes the same field as setIsSetPayPwd. For example, setSetPayPwd(true) makes both
     * isSetPayPwd() and getIsSetPayPwd() return true.
     */
    public void setSetPayPwd(boolean setPayPwd) {
        isSetPayPwd = setPayPwd;
    }

    public boolean getIsSetPayPwd() {
        return isSetPayPwd;
    }

    public void setIsSetPayPwd(boolean setPayPwd) {
        isSetPayPwd = setPayPwd;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getREGISTER_AD() {
        return REGISTER_AD;
    }

    public void setREGISTER_AD(String REGISTER_AD) {
        this.REGISTER_AD = REGISTER_AD;
    }

    public String getUSER_REGISTER_TIME() {
        return USER_REGISTER_TIME;
    }

    public void setUSER_REGISTER_TIME(String USER_REGISTER_TIME) {
        this.USER_REGISTER_TIME = USER_REGISTER_TIME;
    }

    public String getUSER_SCHOOL_ID() {
        return USER_SCHOOL_ID;
    }

    public void setUSER_SCHOOL_ID(String USER_SCHOOL_ID) {
        this.USER_SCHOOL_ID = USER_SCHOOL_ID;
    }

    /**
     * Reads the CLASS_ID field, the same one getCLASS_ID returns, so the two getters always agree.
     */
    public String getUSER_CLASS_ID() {
        return CLASS_ID;
    }

    /**
     * Writes CLASS_ID directly. After setUSER_CLASS_ID("7"), getCLASS_ID() also returns "7", and a
     * later setCLASS_ID call overwrites the value for both getters.
     */
    public void setUSER_CLASS_ID(String USER_CLASS_ID) {
        this.CLASS_ID = USER_CLASS_ID;
    }

    public String getUSER_CHARACTER_LABEL() {
        return USER_CHARACTER_LABEL;
    }

    public void setUSER_CHARACTER_LABEL(String USER_CHARACTER_LABEL) {
        this.USER_CHARACTER_LABEL = USER_CHARACTER_LABEL;
    }

    public String getUSER_BACKGROUND() {
        return USER_BACKGROUND;
    }

    public void setUSER_BACKGROUND(String USER_BACKGROUND) {
        this.USER_BACKGROUND = USER_BACKGROUND;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getUSER_LIKE_NUM() {
        return USER_LIKE_NUM;
    }

    public void setUSER_LIKE_NUM(String USER_LIKE_NUM) {
        this.USER_LIKE_NUM = USER_LIKE_NUM;
    }

    public String getUSER_LOOK_NUM() {
        return USER_LOOK_NUM;
    }

    public void setUSER_LOOK_NUM(String USER_LOOK_NUM) {
        this.USER_LOOK_NUM = USER_LOOK_NUM;
    }

    public String getUSER_DEVELOP_NUM() {
        return USER_DEVELOP_NUM;
    }

    public void setUSER_DEVELOP_NUM(String USER_DEVELOP_NUM) {
        this.USER_DEVELOP_NUM = USER_DEVELOP_NUM;
    }

    public String getUSER_FOLLOW_NUM() {
        return USER_FOLLOW_NUM;
    }

    public void setUSER_FOLLOW_NUM(String USER_FOLLOW_NUM) {
        this.USER_FOLLOW_NUM = USER_FOLLOW_NUM;
    }

    public String getUSER_FANS_NUM() {
        return USER_FANS_NUM;
    }

    public void setUSER_FANS_NUM(String USER_FANS_NUM) {
        this.USER_FANS_NUM = USER_FANS_NUM;
    }

    public String getUSER_INTEGRAL_NUM() {
        return USER_INTEGRAL_NUM;
    }

    public void setUSER_INTEGRAL_NUM(String USER_INTEGRAL_NUM) {
        this.USER_INTEGRAL_NUM = USER_INTEGRAL_NUM;
    }

    public String getUSER_MONEY() {
        return USER_MONEY;
    }

    public void setUSER_MONEY(String USER_MONEY) {
        this.USER_MONEY = USER_MONEY;
    }

    public String getUSER_OFFICIAL() {
        return USER_OFFICIAL;
    }

    public void setUSER_OFFICIAL(String USER_OFFICIAL) {
        this.USER_OFFICIAL = USER_OFFICIAL;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }

    /**
     * Independent of TRUE_NAME. The two fields are stored separately, and nothing keeps them
     * equal.
     */
    public String getUSER_REALNAME() {
        return USER_REALNAME;
    }

    public void setUSER_REALNAME(String USER_REALNAME) {
        this.USER_REALNAME = USER_REALNAME;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCLASS_STATUS() {
        return CLASS_STATUS;
    }

    public void setCLASS_STATUS(String CLASS_STATUS) {
        this.CLASS_STATUS = CLASS_STATUS;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Holds its own value. setUSER_SCHOOL_ID does not write here, so a caller reading either
     * school field sees only what was set through that field's own pair.
     */
    public String getSCHOOL_ID() {
        return SCHOOL_ID;
    }

    public void setSCHOOL_ID(String SCHOOL_ID) {
        this.SCHOOL_ID = SCHOOL_ID;
    }
}
