/*
 * Holds one feed item with every field as a String or a list of them, read only through getters.
 * Only the like count and ISLIKE have setters, so a screen can update a like on the item it
 * already holds without fetching it again. Flags and counts stay text: code that reads them
 * compares strings or parses numbers itself.
 */
package com.pritedor.teacher.bean;

import java.util.List;

/**
 * One item of a class feed (ClassAdapterMy, ClassListBean.DEVELOPLIST, Api.newTongjiXq). Every
 * scalar is a String: HABIT_DEVELOP_LIKE is a decimal count, the ISxxx flags are "1" for yes,
 * HABIT_DEVELOP_SHARE is URL-encoded user text.
 */
public class ClassDynamicBean {

    private String USER_NICKNAME;
    private String CIRCLE_ROLE;
    private String HABIT_DEVELOP_ID;
    private String USER_GRADE;
    private String USER_HEADPHOTO;
    private String USER_ADDRESS;
    private String HABIT_DEVELOP_TIME;
    private String HABIT_DEVELOP_TITLE;
    private String HABIT_DEVELOP_SHARE;
    /**
     * Decimal count kept as text: code that changes it must parse it and write a string back, for
     * example "4" becomes "5".
     */
    private String HABIT_DEVELOP_LIKE;
    private String HABIT_DEVELOP_COMMENT;
    /**
     * "1" pictures, "2" video.
     */
    private String HABIT_DEVELOP_FILETYPE;
    /**
     * "1" full width, "2" fixed height.
     */
    private String HABIT_DEVELOP_VIDEOTYPE;
    private String ISLIKE;
    private String ISCOMMENT;
    /**
     * "1" normal post, "2" and "3" billboard rows that show LIST.
     */
    private String HABIT_TYPE;
    private List<String> HABIT_DEVELOP_URL;
    private List<BillboardBean> LIST;

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public String getHABIT_DEVELOP_ID() {
        return HABIT_DEVELOP_ID;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public String getHABIT_DEVELOP_TIME() {
        return HABIT_DEVELOP_TIME;
    }

    public String getHABIT_DEVELOP_TITLE() {
        return HABIT_DEVELOP_TITLE;
    }

    public String getHABIT_DEVELOP_SHARE() {
        return HABIT_DEVELOP_SHARE;
    }

    public String getHABIT_DEVELOP_LIKE() {
        return HABIT_DEVELOP_LIKE;
    }

    /**
     * Must stay a decimal string, since readers treat this field as a count.
     */
    public void setHABIT_DEVELOP_LIKE(String HABIT_DEVELOP_LIKE) {
        this.HABIT_DEVELOP_LIKE = HABIT_DEVELOP_LIKE;
    }

    public String getHABIT_DEVELOP_COMMENT() {
        return HABIT_DEVELOP_COMMENT;
    }

    public String getHABIT_DEVELOP_FILETYPE() {
        return HABIT_DEVELOP_FILETYPE;
    }

    public String getHABIT_DEVELOP_VIDEOTYPE() {
        return HABIT_DEVELOP_VIDEOTYPE;
    }

    public String getISLIKE() {
        return ISLIKE;
    }

    /**
     * Writing "1" marks the item as liked by the current user.
     */
    public void setISLIKE(String ISLIKE) {
        this.ISLIKE = ISLIKE;
    }

    public String getISCOMMENT() {
        return ISCOMMENT;
    }

    public String getHABIT_TYPE() {
        return HABIT_TYPE;
    }

    public List<String> getHABIT_DEVELOP_URL() {
        return HABIT_DEVELOP_URL;
    }

    public List<BillboardBean> getLIST() {
        return LIST;
    }
}
