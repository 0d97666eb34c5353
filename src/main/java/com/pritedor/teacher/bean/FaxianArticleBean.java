/*
 * Holds one entry's title, abstract, picture slots, type data and linked ids, all as Strings set
 * and read through accessor pairs with no logic. The three picture fields stand apart rather than
 * in a list, so a missing picture is just a null slot. FIND_TYPE_ID, FIND_TYPE_NAME and
 * FIND_TYPE_FORMAT share their names with fields of FaxianArticleTypeBean, but nothing here links
 * the two objects.
 */
package com.pritedor.teacher.bean;

public class FaxianArticleBean {

    private String FIND_SOURCE;
    /**
     * Three fixed picture slots, declared from 3 down to 1, each with its own accessors; nothing
     * requires a later slot to be empty when an earlier one is.
     */
    private String FIND_PIC3;
    private String FIND_PIC2;
    private String FIND_PIC1;
    private String FIND_TYPE;
    private String FIND_COMMENT;
    private String FIND_LIKE;
    private String FIND_TITLE;
    private String FIND_ABSTRACT;
    private String FIND_ID;
    private String FIND_TYPE_FORMAT;

    private String FIND_LOOK;
    /**
     * ACTIVITY_ID and PRODUCT_ID are independent fields, and the class does not limit how many of
     * them are set.
     */
    private String ACTIVITY_ID;
    private String PRODUCT_ID;
    private String HABIT_NAME;
    private String FIND_TYPE_NAME;

    /**
     * Stored beside HABIT_NAME with no conversion between the two here, so setting one leaves the
     * other unchanged.
     */
    private String HABIT_NAME_ENCODE;
    private String FIND_TYPE_ID;

    public String getFIND_ID() {
        return FIND_ID;
    }

    public void setFIND_ID(String FIND_ID) {
        this.FIND_ID = FIND_ID;
    }

    public String getFIND_TITLE() {
        return FIND_TITLE;
    }

    public void setFIND_TITLE(String FIND_TITLE) {
        this.FIND_TITLE = FIND_TITLE;
    }


    public String getFIND_TYPE() {
        return FIND_TYPE;
    }

    public void setFIND_TYPE(String FIND_TYPE) {
        this.FIND_TYPE = FIND_TYPE;
    }

    public String getFIND_ABSTRACT() {
        return FIND_ABSTRACT;
    }

    public void setFIND_ABSTRACT(String FIND_ABSTRACT) {
        this.FIND_ABSTRACT = FIND_ABSTRACT;
    }

    public String getFIND_LIKE() {
        return FIND_LIKE;
    }

    public void setFIND_LIKE(String FIND_LIKE) {
        this.FIND_LIKE = FIND_LIKE;
    }

    public String getFIND_COMMENT() {
        return FIND_COMMENT;
    }

    public void setFIND_COMMENT(String FIND_COMMENT) {
        this.FIND_COMMENT = FIND_COMMENT;
    }

    public String getFIND_PIC1() {
        return FIND_PIC1;
    }

    public void setFIND_PIC1(String FIND_PIC1) {
        this.FIND_PIC1 = FIND_PIC1;
    }

    public String getFIND_PIC2() {
        return FIND_PIC2;
    }

    public void setFIND_PIC2(String FIND_PIC2) {
        this.FIND_PIC2 = FIND_PIC2;
    }

    public String getFIND_PIC3() {
        return FIND_PIC3;
    }

    public void setFIND_PIC3(String FIND_PIC3) {
        this.FIND_PIC3 = FIND_PIC3;
    }

    public String getFIND_TYPE_NAME() {
        return FIND_TYPE_NAME;
    }

    public void setFIND_TYPE_NAME(String FIND_TYPE_NAME) {
        this.FIND_TYPE_NAME = FIND_TYPE_NAME;
    }

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public void setACTIVITY_ID(String ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public String getFIND_TYPE_FORMAT() {
        return FIND_TYPE_FORMAT;
    }

    public void setFIND_TYPE_FORMAT(String FIND_TYPE_FORMAT) {
        this.FIND_TYPE_FORMAT = FIND_TYPE_FORMAT;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public String getFIND_LOOK() {
        return FIND_LOOK;
    }

    /**
     * The parameter is named look, so the plain assignment reaches the field without this;
     * renaming the parameter to FIND_LOOK would shadow the field and turn the assignment into a
     * self-assignment.
     */
    public void setFIND_LOOK(String look) {
        FIND_LOOK = look;
    }

    public String getFIND_SOURCE() {
        return FIND_SOURCE;
    }

    public void setFIND_SOURCE(String FIND_SOURCE) {
        this.FIND_SOURCE = FIND_SOURCE;
    }

    public String getFIND_TYPE_ID() {
        return FIND_TYPE_ID;
    }

    public void setFIND_TYPE_ID(String FIND_TYPE_ID) {
        this.FIND_TYPE_ID = FIND_TYPE_ID;
    }

    public String getHABIT_NAME_ENCODE() {
        return HABIT_NAME_ENCODE;
    }

    public void setHABIT_NAME_ENCODE(String HABIT_NAME_ENCODE) {
        this.HABIT_NAME_ENCODE = HABIT_NAME_ENCODE;
    }
}
