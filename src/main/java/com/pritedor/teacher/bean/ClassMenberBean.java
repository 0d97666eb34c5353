/*
 * Holds one member record as String fields filled from outside, plus a boolean selection mark. The
 * mark starts false on every new instance and changes only through setChoice.
 */
package com.pritedor.teacher.bean;

public class ClassMenberBean {

    private String CLASS_OPEN;
    /**
     * Like every field except isChoice, this is a String that stays null until set.
     */
    private String USER_ID;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String CLASS_NAME;
    private String USER_GRADE;
    private String CIRCLE_ROLE;
    private String USER_TITLE;
    private String USER_REALNAME;
    private String USER_PHONE;
    private String USER_TYPE;
    /**
     * The only non-String field and the only one with a starting value; the explicit false matches
     * the Java default for boolean fields.
     */
    private boolean isChoice = false;

    public String getCLASS_OPEN() {
        return CLASS_OPEN;
    }

    public void setCLASS_OPEN(String CLASS_OPEN) {
        this.CLASS_OPEN = CLASS_OPEN;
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

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getUSER_TITLE() {
        return USER_TITLE;
    }

    public void setUSER_TITLE(String USER_TITLE) {
        this.USER_TITLE = USER_TITLE;
    }

    public String getUSER_REALNAME() {
        return USER_REALNAME;
    }

    public void setUSER_REALNAME(String USER_REALNAME) {
        this.USER_REALNAME = USER_REALNAME;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    /**
     * The accessor names follow the JavaBeans boolean pattern, so bean tools see a property named
     * choice, not isChoice. Renaming either method changes that property name.
     */
    public boolean isChoice() {
        return isChoice;
    }

    /**
     * Overwrites the mark and does nothing else; the String fields such as USER_ID are left
     * untouched.
     */
    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }
}
