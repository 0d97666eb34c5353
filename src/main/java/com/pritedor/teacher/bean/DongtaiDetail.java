/*
 * Data holder for one HABIT_DEVELOP entry, with its author's details, viewer flags and attached
 * lists, filled and read only through getter and setter pairs. Every value that is not a list is
 * kept as a String, the IS-prefixed flags included, so callers compare text rather than booleans.
 * The list fields start null and their getters return the stored reference, so a caller that edits
 * a returned list edits this object. The two nested classes are non-static inner classes, so each
 * instance needs an enclosing DongtaiDetail to be created.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class DongtaiDetail {

    private String CLASS_NAME;
    private String HABIT_TYPE;
    private String HABIT_DEVELOP_COMMENT;
    private String HABIT_DEVELOP_TIME;
    private String HABIT_DEVELOP_TITLE;
    private String USER_TYPE;
    private String USER_ID;
    private String ISCOMMENT;
    private String USER_GRADE;
    private String USER_PHONE;
    private String HABIT_DEVELOP_SHARE;
    private String HABIT_DEVELOP_ISOFFICIAL;
    private String USER_NICKNAME;
    private String USER_ADDRESS;
    private String HABIT_DEVELOP_ID;
    private String HABIT_DEVELOP_FILETYPE;
    private String USER_HEADPHOTO;
    private String HABIT_DEVELOP_LIKE;
    private String HABIT_DEVELOP_MOOD;
    private String HABIT_DEVELOP_VIDEOTYPE;
    /**
     * ISLIKE, ISFOLLOW and ISMINE are flags held as plain Strings with no conversion or default,
     * so an unset flag reads as null.
     */
    private String ISLIKE;
    private String ISFOLLOW;
    private String ISMINE;
    private List<LIKE_NAME_Bean> LIKE_NAME;//点赞用户集合

    /**
     * A list of plain strings kept apart from HABIT_DEVELOP_FILETYPE and HABIT_DEVELOP_VIDEOTYPE;
     * this class never checks one against the others.
     */
    private List<String> HABIT_DEVELOP_URL;
    /**
     * Elements are the COMMENTLISTBean nested in ClassDongtaiDetailBean, not the like-named static
     * class in FaxianDetailBean, and a list of one type will not compile where the other is
     * expected.
     */
    private List<ClassDongtaiDetailBean.COMMENTLISTBean> COMMENT_LIST;
    /**
     * Typed for BillboardBean elements; null until setLIST is called.
     */
    private List<BillboardBean> LIST;

    public String getISCOMMENT() {
        return ISCOMMENT;
    }

    public void setISCOMMENT(String ISCOMMENT) {
        this.ISCOMMENT = ISCOMMENT;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    /**
     * 点赞用户集合Bean
     */
    public class LIKE_NAME_Bean {

        /**
         * Public fields with no accessors; an instance must be built as outer.new
         * LIKE_NAME_Bean(), which ties it to one DongtaiDetail.
         */
        public String USER_ID;
        public String USER_TYPE;
        public String USER_HEADPHOTO;
    }

    /**
     * Non-static inner class of five public String fields, STAR_NUM and AWARD_NUM included, so
     * those values arrive as text and must be parsed before any arithmetic.
     */
    public class LIS_TBean {

        public String USER_HEADPHOTO;
        public String STAR_NUM;
        public String AWARD_NUM;
        public String USER_NICKNAME;
        public String USER_ID;
    }


    public String getHABIT_DEVELOP_ID() {
        return HABIT_DEVELOP_ID;
    }

    public void setHABIT_DEVELOP_ID(String HABIT_DEVELOP_ID) {
        this.HABIT_DEVELOP_ID = HABIT_DEVELOP_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getHABIT_DEVELOP_TIME() {
        return HABIT_DEVELOP_TIME;
    }

    public void setHABIT_DEVELOP_TIME(String HABIT_DEVELOP_TIME) {
        this.HABIT_DEVELOP_TIME = HABIT_DEVELOP_TIME;
    }

    public String getHABIT_DEVELOP_TITLE() {
        return HABIT_DEVELOP_TITLE;
    }

    public void setHABIT_DEVELOP_TITLE(String HABIT_DEVELOP_TITLE) {
        this.HABIT_DEVELOP_TITLE = HABIT_DEVELOP_TITLE;
    }

    public String getHABIT_DEVELOP_SHARE() {
        return HABIT_DEVELOP_SHARE;
    }

    public void setHABIT_DEVELOP_SHARE(String HABIT_DEVELOP_SHARE) {
        this.HABIT_DEVELOP_SHARE = HABIT_DEVELOP_SHARE;
    }

    public String getHABIT_DEVELOP_ISOFFICIAL() {
        return HABIT_DEVELOP_ISOFFICIAL;
    }

    public void setHABIT_DEVELOP_ISOFFICIAL(String HABIT_DEVELOP_ISOFFICIAL) {
        this.HABIT_DEVELOP_ISOFFICIAL = HABIT_DEVELOP_ISOFFICIAL;
    }

    public String getHABIT_DEVELOP_LIKE() {
        return HABIT_DEVELOP_LIKE;
    }

    public void setHABIT_DEVELOP_LIKE(String HABIT_DEVELOP_LIKE) {
        this.HABIT_DEVELOP_LIKE = HABIT_DEVELOP_LIKE;
    }

    public String getHABIT_DEVELOP_COMMENT() {
        return HABIT_DEVELOP_COMMENT;
    }

    public void setHABIT_DEVELOP_COMMENT(String HABIT_DEVELOP_COMMENT) {
        this.HABIT_DEVELOP_COMMENT = HABIT_DEVELOP_COMMENT;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getHABIT_DEVELOP_MOOD() {
        return HABIT_DEVELOP_MOOD;
    }

    public void setHABIT_DEVELOP_MOOD(String HABIT_DEVELOP_MOOD) {
        this.HABIT_DEVELOP_MOOD = HABIT_DEVELOP_MOOD;
    }


    public String getISLIKE() {
        return ISLIKE;
    }

    public void setISLIKE(String ISLIKE) {
        this.ISLIKE = ISLIKE;
    }

    public String getISFOLLOW() {
        return ISFOLLOW;
    }

    public void setISFOLLOW(String ISFOLLOW) {
        this.ISFOLLOW = ISFOLLOW;
    }

    public String getISMINE() {
        return ISMINE;
    }

    public void setISMINE(String ISMINE) {
        this.ISMINE = ISMINE;
    }

    /**
     * Returns the live list, not a copy, and may be null when nothing has been set.
     */
    public List<LIKE_NAME_Bean> getLIKE_NAME() {
        return LIKE_NAME;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getLIKE_NAME.
     */
    public void setLIKE_NAME(List<LIKE_NAME_Bean> LIKE_NAME) {
        this.LIKE_NAME = LIKE_NAME;
    }

    /**
     * Returns the stored list directly; null until setHABIT_DEVELOP_URL is called.
     */
    public List<String> getHABIT_DEVELOP_URL() {
        return HABIT_DEVELOP_URL;
    }

    public void setHABIT_DEVELOP_URL(List<String> HABIT_DEVELOP_URL) {
        this.HABIT_DEVELOP_URL = HABIT_DEVELOP_URL;
    }

    /**
     * Returns the stored comment list by reference; it is null when unset, so guard before
     * iterating.
     */
    public List<ClassDongtaiDetailBean.COMMENTLISTBean> getCOMMENT_LIST() {
        return COMMENT_LIST;
    }

    public void setCOMMENT_LIST(List<ClassDongtaiDetailBean.COMMENTLISTBean> COMMENT_LIST) {
        this.COMMENT_LIST = COMMENT_LIST;
    }

    public String getHABIT_TYPE() {
        return HABIT_TYPE;
    }

    public void setHABIT_TYPE(String HABIT_TYPE) {
        this.HABIT_TYPE = HABIT_TYPE;
    }

    public String getHABIT_DEVELOP_FILETYPE() {
        return HABIT_DEVELOP_FILETYPE;
    }

    public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
        this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
    }

    public String getHABIT_DEVELOP_VIDEOTYPE() {
        return HABIT_DEVELOP_VIDEOTYPE;
    }

    public void setHABIT_DEVELOP_VIDEOTYPE(String HABIT_DEVELOP_VIDEOTYPE) {
        this.HABIT_DEVELOP_VIDEOTYPE = HABIT_DEVELOP_VIDEOTYPE;
    }

    /**
     * Same by-reference, null-until-set behaviour as the other list getters.
     */
    public List<BillboardBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<BillboardBean> LIST) {
        this.LIST = LIST;
    }
}
