/*
 * Mutable holder for one comment record with its author fields, a parent value, a RETURNPERSON
 * string and a RETURNVAL list of strings. Unlike CommentBean, its getUSER_NICKNAME returns the
 * stored value unchanged. It also carries USER_GRADE, USER_AREA and RETURNVAL, which CommentBean
 * lacks. Fields are declared between the accessors, but every field has a getter and a setter, and
 * none of them validates or copies.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class Comment {
    private String HABIT_DEVELOP_COMMENT_ID;
    private String COMMENT_USER;
    private String USER_NICKNAME;
    private String USER_TYPE;//用户类型(老师/家长)

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    private String USER_HEADPHOTO;
    private String USER_GRADE;
    private String HABIT_DEVELOP_COMMENT_VALUE;
    private String HABIT_DEVELOP_COMMENT_TIME;
    /**
     * Holds whatever parent value is set, as plain text; no link to another Comment object is kept
     * or checked.
     */
    private String HABIT_DEVELOP_COMMENT_PARENT;
    private String USER_AREA;

    public String getRETURNPERSON() {
        return RETURNPERSON;
    }

    public void setRETURNPERSON(String RETURNPERSON) {
        this.RETURNPERSON = RETURNPERSON;
    }

    private String RETURNPERSON;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show up through
     * getRETURNVAL.
     */
    private List<String> RETURNVAL;

    public String getCOMMENT_USER() {
        return COMMENT_USER;
    }

    public void setCOMMENT_USER(String COMMENT_USER) {
        this.COMMENT_USER = COMMENT_USER;
    }

    public List<String> getRETURNVAL() {
        return RETURNVAL;
    }

    public void setRETURNVAL(List<String> RETURNVAL) {
        this.RETURNVAL = RETURNVAL;
    }


    public void setHABIT_DEVELOP_COMMENT_ID(String HABIT_DEVELOP_COMMENT_ID) {
        this.HABIT_DEVELOP_COMMENT_ID = HABIT_DEVELOP_COMMENT_ID;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public void setHABIT_DEVELOP_COMMENT_VALUE(String HABIT_DEVELOP_COMMENT_VALUE) {
        this.HABIT_DEVELOP_COMMENT_VALUE = HABIT_DEVELOP_COMMENT_VALUE;
    }

    public void setHABIT_DEVELOP_COMMENT_TIME(String HABIT_DEVELOP_COMMENT_TIME) {
        this.HABIT_DEVELOP_COMMENT_TIME = HABIT_DEVELOP_COMMENT_TIME;
    }

    public void setHABIT_DEVELOP_COMMENT_PARENT(String HABIT_DEVELOP_COMMENT_PARENT) {
        this.HABIT_DEVELOP_COMMENT_PARENT = HABIT_DEVELOP_COMMENT_PARENT;
    }

    public String getHABIT_DEVELOP_COMMENT_ID() {
        return HABIT_DEVELOP_COMMENT_ID;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public String getHABIT_DEVELOP_COMMENT_VALUE() {
        return HABIT_DEVELOP_COMMENT_VALUE;
    }

    public String getHABIT_DEVELOP_COMMENT_TIME() {
        return HABIT_DEVELOP_COMMENT_TIME;
    }

    public String getHABIT_DEVELOP_COMMENT_PARENT() {
        return HABIT_DEVELOP_COMMENT_PARENT;
    }

    public String getUSER_AREA() {
        return USER_AREA;
    }

    public void setUSER_AREA(String USER_AREA) {
        this.USER_AREA = USER_AREA;
    }


}
