/*
 * Holds one flat record of 23 String fields, each with a plain getter and setter and no checks,
 * conversions or defaults, so every field reads as null until set. Times, their types, a status,
 * IDs and a phone value are all kept as raw text. Any parsing, date handling or comparison happens
 * in the code that reads them.
 */
package com.pritedor.teacher.bean;

public class KaoqinLeaveBean {

    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    /**
     * Kept as a String. Integer.parseInt("2") gives 2, while null or other text throws
     * NumberFormatException, so callers doing arithmetic must guard for both.
     */
    private String LEAVE_DAY;
    private String USER_ID;
    private String PARENT_ID;
    private String TEACHER_ID;
    private String LEAVE_TIME;
    private String TIME;
    /**
     * The start time and its START_TYPE are separate fields, as are LEAVE_END_TIME and END_TYPE
     * below. A setter for one never updates its partner, so set both together to keep a record
     * consistent.
     */
    private String LEAVE_START_TIME;
    private String START_TYPE;
    /**
     * END sits beside LEAVE_END_TIME but is a distinct field, and neither setter touches the
     * other.
     */
    private String END;
    private String LEAVE_END_TIME;
    private String END_TYPE;
    /**
     * Compare status values with equals rather than ==. Put the literal first, as in
     * literal.equals(getLEAVE_STATUS()), so an unset field gives false instead of a
     * NullPointerException.
     */
    private String LEAVE_STATUS;
    private String LEAVE_REMARK;
    private String LEAVE_REASON;
    private String TEACHER_NICKNAME;
    private String LEAVE_ID;
    private String LEAVE_REVIEW;
    /**
     * Like TEACHER and COME, this is a bare String with no fixed set of values enforced here, and
     * whatever text arrives is stored as is.
     */
    private String BUTTON;
    private String TEACHER;
    private String COME;
    /**
     * Stored exactly as given, with no format or length check.
     */
    private String PARENT_PHONE;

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

    public String getLEAVE_DAY() {
        return LEAVE_DAY;
    }

    public void setLEAVE_DAY(String LEAVE_DAY) {
        this.LEAVE_DAY = LEAVE_DAY;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getTEACHER_ID() {
        return TEACHER_ID;
    }

    public void setTEACHER_ID(String TEACHER_ID) {
        this.TEACHER_ID = TEACHER_ID;
    }

    public String getLEAVE_TIME() {
        return LEAVE_TIME;
    }

    public void setLEAVE_TIME(String LEAVE_TIME) {
        this.LEAVE_TIME = LEAVE_TIME;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getLEAVE_START_TIME() {
        return LEAVE_START_TIME;
    }

    public void setLEAVE_START_TIME(String LEAVE_START_TIME) {
        this.LEAVE_START_TIME = LEAVE_START_TIME;
    }

    public String getSTART_TYPE() {
        return START_TYPE;
    }

    public void setSTART_TYPE(String START_TYPE) {
        this.START_TYPE = START_TYPE;
    }

    public String getEND() {
        return END;
    }

    public void setEND(String END) {
        this.END = END;
    }

    public String getLEAVE_END_TIME() {
        return LEAVE_END_TIME;
    }

    public void setLEAVE_END_TIME(String LEAVE_END_TIME) {
        this.LEAVE_END_TIME = LEAVE_END_TIME;
    }

    public String getEND_TYPE() {
        return END_TYPE;
    }

    public void setEND_TYPE(String END_TYPE) {
        this.END_TYPE = END_TYPE;
    }

    public String getLEAVE_STATUS() {
        return LEAVE_STATUS;
    }

    public void setLEAVE_STATUS(String LEAVE_STATUS) {
        this.LEAVE_STATUS = LEAVE_STATUS;
    }

    public String getLEAVE_REMARK() {
        return LEAVE_REMARK;
    }

    public void setLEAVE_REMARK(String LEAVE_REMARK) {
        this.LEAVE_REMARK = LEAVE_REMARK;
    }

    public String getLEAVE_REASON() {
        return LEAVE_REASON;
    }

    public void setLEAVE_REASON(String LEAVE_REASON) {
        this.LEAVE_REASON = LEAVE_REASON;
    }

    public String getTEACHER_NICKNAME() {
        return TEACHER_NICKNAME;
    }

    public void setTEACHER_NICKNAME(String TEACHER_NICKNAME) {
        this.TEACHER_NICKNAME = TEACHER_NICKNAME;
    }

    public String getLEAVE_ID() {
        return LEAVE_ID;
    }

    public void setLEAVE_ID(String LEAVE_ID) {
        this.LEAVE_ID = LEAVE_ID;
    }

    public String getLEAVE_REVIEW() {
        return LEAVE_REVIEW;
    }

    public void setLEAVE_REVIEW(String LEAVE_REVIEW) {
        this.LEAVE_REVIEW = LEAVE_REVIEW;
    }

    public String getBUTTON() {
        return BUTTON;
    }

    public void setBUTTON(String BUTTON) {
        this.BUTTON = BUTTON;
    }

    public String getTEACHER() {
        return TEACHER;
    }

    public void setTEACHER(String TEACHER) {
        this.TEACHER = TEACHER;
    }

    public String getCOME() {
        return COME;
    }

    public void setCOME(String COME) {
        this.COME = COME;
    }

    public String getPARENT_PHONE() {
        return PARENT_PHONE;
    }

    public void setPARENT_PHONE(String PARENT_PHONE) {
        this.PARENT_PHONE = PARENT_PHONE;
    }
}
