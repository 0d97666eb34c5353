/*
 * Mutable holder for one reward entry: seventeen String fields and one ArrayList of
 * RewardListBean, each exposed through a getter and setter that neither check nor convert. Fields
 * named as counts or times are still Strings, so any numeric use needs parsing by the caller, and
 * nothing here checks their format. The class is declared Serializable, but whether a populated
 * instance actually serializes also depends on RewardListBean.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassRewardBean implements Serializable {
    private String AWARD_DESC_VALUE;
    /**
     * A String, not an int, so the bean accepts any text here and the caller must parse it before
     * counting.
     */
    private String AWARD_LIKES;
    private String AWARD_COMMENTS;
    /**
     * Kept as a String rather than a boolean, so callers compare against whatever text values are
     * set instead of testing true or false.
     */
    private String AWARD_ISLIKE;
    private String AWARD_NUM;
    /**
     * Typed as the concrete ArrayList, so setAWARD_LIST accepts no other List implementation at
     * compile time. The stored reference is the caller's own list, not a copy.
     */
    private ArrayList<RewardListBean> AWARD_LIST;
    private String HABIT_ID;
    private String USER_ID;
    private String USER_REALNAME;
    private String USER_HEADPHOTO;
    private String USER_GRADE;
    private String USER_STAR_NUM;//等级
    private String USER_AWARD_NUM;
    private String AWARD_TYPE;
    private String HABIT_NAME;
    private String TIMES;
    private String USER_AWARD_TIME;
    private String AWARD_URL;

    public String getAWARD_URL() {
        return AWARD_URL;
    }

    public void setAWARD_URL(String AWARD_URL) {
        this.AWARD_URL = AWARD_URL;
    }

    public String getUSER_AWARD_TIME() {
        return USER_AWARD_TIME;
    }

    public void setUSER_AWARD_TIME(String USER_AWARD_TIME) {
        this.USER_AWARD_TIME = USER_AWARD_TIME;
    }

    public String getTIMES() {
        return TIMES;
    }

    public void setTIMES(String TIMES) {
        this.TIMES = TIMES;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public String getAWARD_TYPE() {
        return AWARD_TYPE;
    }

    public void setAWARD_TYPE(String AWARD_TYPE) {
        this.AWARD_TYPE = AWARD_TYPE;
    }

    public String getHABIT_ID() {
        return HABIT_ID;
    }

    public void setHABIT_ID(String HABIT_ID) {
        this.HABIT_ID = HABIT_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getAWARD_DESC_VALUE() {
        return AWARD_DESC_VALUE;
    }

    public void setAWARD_DESC_VALUE(String AWARD_DESC_VALUE) {
        this.AWARD_DESC_VALUE = AWARD_DESC_VALUE;
    }

    public String getAWARD_LIKES() {
        return AWARD_LIKES;
    }

    public void setAWARD_LIKES(String AWARD_LIKES) {
        this.AWARD_LIKES = AWARD_LIKES;
    }

    public String getAWARD_COMMENTS() {
        return AWARD_COMMENTS;
    }

    public void setAWARD_COMMENTS(String AWARD_COMMENTS) {
        this.AWARD_COMMENTS = AWARD_COMMENTS;
    }

    public String getAWARD_ISLIKE() {
        return AWARD_ISLIKE;
    }

    public void setAWARD_ISLIKE(String AWARD_ISLIKE) {
        this.AWARD_ISLIKE = AWARD_ISLIKE;
    }

    public String getAWARD_NUM() {
        return AWARD_NUM;
    }

    public void setAWARD_NUM(String AWARD_NUM) {
        this.AWARD_NUM = AWARD_NUM;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean's
     * contents.
     */
    public ArrayList<RewardListBean> getAWARD_LIST() {
        return AWARD_LIST;
    }

    public void setAWARD_LIST(ArrayList<RewardListBean> AWARD_LIST) {
        this.AWARD_LIST = AWARD_LIST;
    }

    public String getUSER_REALNAME() {
        return USER_REALNAME;
    }

    public void setUSER_REALNAME(String USER_REALNAME) {
        this.USER_REALNAME = USER_REALNAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getUSER_STAR_NUM() {
        return USER_STAR_NUM;
    }

    public void setUSER_STAR_NUM(String USER_STAR_NUM) {
        this.USER_STAR_NUM = USER_STAR_NUM;
    }

    public String getUSER_AWARD_NUM() {
        return USER_AWARD_NUM;
    }

    public void setUSER_AWARD_NUM(String USER_AWARD_NUM) {
        this.USER_AWARD_NUM = USER_AWARD_NUM;
    }
}
