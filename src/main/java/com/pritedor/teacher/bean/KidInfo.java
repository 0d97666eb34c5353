/*
 * Holds one profile record of fifteen String fields and one list of String labels, each behind a
 * plain getter and setter with no checks, so any field not set reads as null. The school and class
 * IDs and their names are separate fields that nothing here keeps in sync. The same holds for the
 * area value and its name.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class KidInfo {

    /**
     * USER_AREA_NAME and USER_AREA are set independently, so changing one never updates the other.
     */
    private String USER_AREA_NAME;
    /**
     * Null until set, not empty. The setter keeps the caller's list itself, so later edits to that
     * list appear through the getter.
     */
    private List<String> USER_CHARACTER_LABEL;
    private String USER_ID;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    /**
     * Gender is a free String with no allowed values enforced, so compare it with equals and
     * expect null.
     */
    private String USER_GENDER;
    /**
     * The birthday is raw text, so parse it with a date parser that matches the format the source
     * sends; no format is fixed here.
     */
    private String USER_BIRTHDAY;
    private String USER_AREA;
    private String USER_SCHOOL_ID;
    private String USER_CLASS_ID;
    /**
     * The four DELIVERY fields form their own group, separate from USER_AREA and USER_AREA_NAME
     * even though DELIVERY_AREA has a similar name.
     */
    private String DELIVERY_PERSON;
    private String DELIVERY_PHONE;
    private String DELIVERY_AREA;
    private String DELIVERY_ADDRESS;
    private String SCHOOL_NAME;
    private String CLASS_NAME;

    public void setUSER_AREA_NAME(String USER_AREA_NAME) {
        this.USER_AREA_NAME = USER_AREA_NAME;
    }

    public String getUSER_AREA_NAME() {
        return USER_AREA_NAME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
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

    public String getUSER_SCHOOL_ID() {
        return USER_SCHOOL_ID;
    }

    public void setUSER_SCHOOL_ID(String USER_SCHOOL_ID) {
        this.USER_SCHOOL_ID = USER_SCHOOL_ID;
    }

    public String getUSER_CLASS_ID() {
        return USER_CLASS_ID;
    }

    public void setUSER_CLASS_ID(String USER_CLASS_ID) {
        this.USER_CLASS_ID = USER_CLASS_ID;
    }

    public String getDELIVERY_PERSON() {
        return DELIVERY_PERSON;
    }

    public void setDELIVERY_PERSON(String DELIVERY_PERSON) {
        this.DELIVERY_PERSON = DELIVERY_PERSON;
    }

    public String getDELIVERY_PHONE() {
        return DELIVERY_PHONE;
    }

    public void setDELIVERY_PHONE(String DELIVERY_PHONE) {
        this.DELIVERY_PHONE = DELIVERY_PHONE;
    }

    public String getDELIVERY_AREA() {
        return DELIVERY_AREA;
    }

    public void setDELIVERY_AREA(String DELIVERY_AREA) {
        this.DELIVERY_AREA = DELIVERY_AREA;
    }

    public String getDELIVERY_ADDRESS() {
        return DELIVERY_ADDRESS;
    }

    public void setDELIVERY_ADDRESS(String DELIVERY_ADDRESS) {
        this.DELIVERY_ADDRESS = DELIVERY_ADDRESS;
    }

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public List<String> getUSER_CHARACTER_LABEL() {
        return USER_CHARACTER_LABEL;
    }

    public void setUSER_CHARACTER_LABEL(List<String> USER_CHARACTER_LABEL) {
        this.USER_CHARACTER_LABEL = USER_CHARACTER_LABEL;
    }
}
