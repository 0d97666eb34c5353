/*
 * Mutable holder for one comment whose accessors store and return values as set, except the
 * nickname getter, which runs the stored text through TextUtil.URLdncode before returning it. It
 * has no list fields and is not Serializable. CommentListBean gathers instances of it into a list.
 */
package com.pritedor.teacher.bean;

import com.pritedor.teacher.hwpay.TextUtil;

public class CommentBean {


    private String HABIT_DEVELOP_COMMENT_ID;//评论Id

    private String USER_NICKNAME;//用户名字
    private String USER_HEADPHOTO;//用户头像
    private String HABIT_DEVELOP_COMMENT_VALUE;//评论信息
    private String HABIT_DEVELOP_COMMENT_TIME;//评论时间
    private String HABIT_DEVELOP_COMMENT_PARENT;//父级评论


    private String COMMENT_USER;//回复人用户ID
    private String RETURNPERSON;//回复人

    private String USER_TYPE;//回复人类型

    public String getHABIT_DEVELOP_COMMENT_ID() {
        return HABIT_DEVELOP_COMMENT_ID;
    }

    public void setHABIT_DEVELOP_COMMENT_ID(String HABIT_DEVELOP_COMMENT_ID) {
        this.HABIT_DEVELOP_COMMENT_ID = HABIT_DEVELOP_COMMENT_ID;
    }

    /**
     * The setter stores the raw value and only this getter transforms it, so a get after a set
     * need not return the same string. No getter here exposes the stored form as it was set.
     */
    public String getUSER_NICKNAME() {
        return TextUtil.URLdncode(USER_NICKNAME);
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

    public String getHABIT_DEVELOP_COMMENT_VALUE() {
        return HABIT_DEVELOP_COMMENT_VALUE;
    }

    public void setHABIT_DEVELOP_COMMENT_VALUE(String HABIT_DEVELOP_COMMENT_VALUE) {
        this.HABIT_DEVELOP_COMMENT_VALUE = HABIT_DEVELOP_COMMENT_VALUE;
    }

    public String getHABIT_DEVELOP_COMMENT_TIME() {
        return HABIT_DEVELOP_COMMENT_TIME;
    }

    public void setHABIT_DEVELOP_COMMENT_TIME(String HABIT_DEVELOP_COMMENT_TIME) {
        this.HABIT_DEVELOP_COMMENT_TIME = HABIT_DEVELOP_COMMENT_TIME;
    }

    public String getHABIT_DEVELOP_COMMENT_PARENT() {
        return HABIT_DEVELOP_COMMENT_PARENT;
    }

    public void setHABIT_DEVELOP_COMMENT_PARENT(String HABIT_DEVELOP_COMMENT_PARENT) {
        this.HABIT_DEVELOP_COMMENT_PARENT = HABIT_DEVELOP_COMMENT_PARENT;
    }

    public String getCOMMENT_USER() {
        return COMMENT_USER;
    }

    public void setCOMMENT_USER(String COMMENT_USER) {
        this.COMMENT_USER = COMMENT_USER;
    }

    public String getRETURNPERSON() {
        return RETURNPERSON;
    }

    public void setRETURNPERSON(String RETURNPERSON) {
        this.RETURNPERSON = RETURNPERSON;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

}
