/*
 * Holds one message detail record as sixteen String fields: five message fields declared first,
 * then eleven feedback, circle and applicant fields. Each group is followed by its own accessors.
 * Every field has a plain getter and setter with no checks, and unset fields stay null. The class
 * has no toString and does not implement Serializable.
 */
package com.pritedor.teacher.bean;

/**
 * Both samples list only the second group of fields; the five message fields below have no sample
 * values.
 */
public class NewsDetail {
    /**
     * MESSAGE_ID : 155
     * FEEDBACK_CONTENT : 正在等待 您是否同意加入:123呢
     * FEEDBACK_RETURN_CONTENT :
     * CIRCLE_NAME : 123
     * CIRCLE_FEEDBACK_CONTENT : 申请者:
     * CIRCLE_FEEDBACK_RETURN_CONTENT :
     * USER_ID : 475
     * USER_APPLY_ID :
     * USER_NICKNAME : 123呢
     * USER_HEADPHOTO :
     */

        private String MESSAGE_DESC;
        private String MESSAGE_CONTENT;
        private String MESSAGE_TYPE;
        private String MESSAGE_REMARKS;
        private String CONTENT_TYPE;

    public void setMESSAGE_DESC(String value) {
        this.MESSAGE_DESC = value;
    }

    public void setMESSAGE_CONTENT(String value) {
        this.MESSAGE_CONTENT = value;
    }

    public void setMESSAGE_TYPE(String value) {
        this.MESSAGE_TYPE = value;
    }

    public void setMESSAGE_REMARKS(String value) {
        this.MESSAGE_REMARKS = value;
    }

    public void setCONTENT_TYPE(String value) {
        this.CONTENT_TYPE = value;
    }

    public String getMESSAGE_DESC() {
        return MESSAGE_DESC;
    }

    public String getMESSAGE_CONTENT() {
        return MESSAGE_CONTENT;
    }

    public String getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public String getMESSAGE_REMARKS() {
        return MESSAGE_REMARKS;
    }

    public String getCONTENT_TYPE() {
        return CONTENT_TYPE;
    }

    /**
     * MESSAGE_ID : 147
     * FEEDBACK_CONTENT :
     * FEEDBACK_RETURN_CONTENT :
     * CIRCLE_NAME :
     * CIRCLE_FEEDBACK_CONTENT :
     * CIRCLE_FEEDBACK_RETURN_CONTENT :
     * USER_ID : 447
     * USER_APPLY_ID :
     * USER_NICKNAME : 17:18:51
     * USER_HEADPHOTO :
     */


        private String MESSAGE_ID;
        /**
         * The feedback fields and their RETURN counterparts are separate Strings; in both samples
         * the RETURN fields are empty.
         */
        private String FEEDBACK_CONTENT;
        private String FEEDBACK_RETURN_CONTENT;
        private String CIRCLE_NAME;
        private String CIRCLE_FEEDBACK_CONTENT;
        private String CIRCLE_FEEDBACK_RETURN_CONTENT;
        private String USER_ID;
        private String USER_APPLY_ID;
        /**
         * Free text: one sample holds a nickname and the other a time-like value, 17:18:51, so
         * display code cannot rely on a format.
         */
        private String USER_NICKNAME;
        /**
         * Empty in both samples, so an empty string is a normal value here, as well as null.
         */
        private String USER_HEADPHOTO;
        /**
         * Absent from both samples and null until setUSER_APPLY_STATUS is called; its accessors
         * sit at the end of the class.
         */
        private String USER_APPLY_STATUS;

    /**
     * A plain store with no null or empty check, like every setter in the class.
     */
    public void setMESSAGE_ID(String value) {
        this.MESSAGE_ID = value;
    }

    public void setFEEDBACK_CONTENT(String value) {
        this.FEEDBACK_CONTENT = value;
    }

    public void setFEEDBACK_RETURN_CONTENT(String value) {
        this.FEEDBACK_RETURN_CONTENT = value;
    }

    public void setCIRCLE_NAME(String value) {
        this.CIRCLE_NAME = value;
    }

    public void setCIRCLE_FEEDBACK_CONTENT(String value) {
        this.CIRCLE_FEEDBACK_CONTENT = value;
    }

    public void setCIRCLE_FEEDBACK_RETURN_CONTENT(String value) {
        this.CIRCLE_FEEDBACK_RETURN_CONTENT = value;
    }

    public void setUSER_ID(String value) {
        this.USER_ID = value;
    }

    public void setUSER_APPLY_ID(String value) {
        this.USER_APPLY_ID = value;
    }

    public void setUSER_NICKNAME(String value) {
        this.USER_NICKNAME = value;
    }

    public void setUSER_HEADPHOTO(String value) {
        this.USER_HEADPHOTO = value;
    }

    public String getMESSAGE_ID() {
        return MESSAGE_ID;
    }

    public String getFEEDBACK_CONTENT() {
        return FEEDBACK_CONTENT;
    }

    public String getFEEDBACK_RETURN_CONTENT() {
        return FEEDBACK_RETURN_CONTENT;
    }

    public String getCIRCLE_NAME() {
        return CIRCLE_NAME;
    }

    public String getCIRCLE_FEEDBACK_CONTENT() {
        return CIRCLE_FEEDBACK_CONTENT;
    }

    public String getCIRCLE_FEEDBACK_RETURN_CONTENT() {
        return CIRCLE_FEEDBACK_RETURN_CONTENT;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getUSER_APPLY_ID() {
        return USER_APPLY_ID;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public String getUSER_APPLY_STATUS() {
        return USER_APPLY_STATUS;
    }

    public void setUSER_APPLY_STATUS(String USER_APPLY_STATUS) {
        this.USER_APPLY_STATUS = USER_APPLY_STATUS;
    }
}
