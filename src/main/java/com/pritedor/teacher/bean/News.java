/*
 * Holds one user message record as fifteen String fields, with a setter and a getter for each. All
 * the setters come first and all the getters after. The fields fall into two groups: the core
 * message values, and the content, circle, activity and find values listed in the second sample.
 * Nothing is parsed or validated, and toString prints all fifteen values. The class does not
 * implement Serializable.
 */
package com.pritedor.teacher.bean;

/**
 * Unset fields are null, while the samples show empty strings for several keys, so checks need to
 * cover both empty and null.
 */
public class News {
    /**
     * USER_MESSAGE_ID : 152
     * USER_ID : 447
     * MESSAGE_DESC : 你和自由是自由自在自在 自在 在网上认识的你和他
     * MESSAGE_TYPE : 2
     * MESSAGE_CONTENT : ?
     * USER_MESSAGE_STATUS :
     * MESSAGE_TIME : 14:53
     */


        /**
         * USER_MESSAGE_ID : 152
         * USER_ID : 447
         * MESSAGE_TYPE : 2
         * MESSAGE_DESC : 你和自由是自由自在自在 自在 在的网上认识的你和他
         * MESSAGE_CONTENT : ?
         * USER_MESSAGE_STATUS :
         * MESSAGE_TIME : 14:53
         */

        private String USER_MESSAGE_ID;
        private String USER_ID;
        private String MESSAGE_TYPE;
        private String MESSAGE_DESC;
        /**
         * The sample value is a single "?" character; the field holds whatever text was set.
         */
        private String MESSAGE_CONTENT;
        private String USER_MESSAGE_STATUS;
        /**
         * The sample holds only a time of day, 14:53, with no date.
         */
        private String MESSAGE_TIME;
        /**
         * Appears only in the second sample, with value 123; toString prints it right after
         * MESSAGE_TIME.
         */
        private String MESSAGE_REMARKS;

    
    /**
     * USER_MESSAGE_ID : 39
     * USER_ID : 3760
     * MESSAGE_TYPE : 1
     * MESSAGE_DESC : 测试全部问题全部大额赔付多次 的美丽呢
     * MESSAGE_CONTENT : ?
     * USER_MESSAGE_STATUS :
     * MESSAGE_REMARKS : 123
     * CONTENT_TYPE :
     * CIRCLE_ID :
     * CIRCLE_INDEX :
     * ACTIVITY_ID :
     * ACTIVITY_STATUS :
     * FIND_ID :
     * FIND_TYPE :
     */


    private String CONTENT_TYPE;
    /**
     * Empty in the sample, as are the circle, activity and find fields below it.
     */
    private String CIRCLE_ID;
    private String CIRCLE_INDEX;
    private String ACTIVITY_ID;
    private String ACTIVITY_STATUS;
    private String FIND_ID;
    private String FIND_TYPE;

    /**
     * Each setter stores the value exactly as given, null or empty included, with no trimming.
     */
    public void setUSER_MESSAGE_ID(String value) {
        this.USER_MESSAGE_ID = value;
    }

    public void setUSER_ID(String value) {
        this.USER_ID = value;
    }

    public void setUSER_MESSAGE_STATUS(String value) {
        this.USER_MESSAGE_STATUS = value;
    }

    public void setMESSAGE_DESC(String value) {
        this.MESSAGE_DESC = value;
    }

    public void setMESSAGE_TYPE(String value) {
        this.MESSAGE_TYPE = value;
    }

    public void setMESSAGE_TIME(String value) {
        this.MESSAGE_TIME = value;
    }

    public void setMESSAGE_CONTENT(String value) {
        this.MESSAGE_CONTENT = value;
    }

    public void setMESSAGE_REMARKS(String value) {
        this.MESSAGE_REMARKS = value;
    }

    public void setCONTENT_TYPE(String value) {
        this.CONTENT_TYPE = value;
    }

    public void setCIRCLE_ID(String value) {
        this.CIRCLE_ID = value;
    }

    public void setCIRCLE_INDEX(String value) {
        this.CIRCLE_INDEX = value;
    }

    public void setACTIVITY_ID(String value) {
        this.ACTIVITY_ID = value;
    }

    public void setACTIVITY_STATUS(String value) {
        this.ACTIVITY_STATUS = value;
    }

    public void setFIND_ID(String value) {
        this.FIND_ID = value;
    }

    public void setFIND_TYPE(String value) {
        this.FIND_TYPE = value;
    }

    /**
     * Each getter returns the stored value unchanged; a field that was never set returns null.
     */
    public String getUSER_MESSAGE_ID() {
        return USER_MESSAGE_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getUSER_MESSAGE_STATUS() {
        return USER_MESSAGE_STATUS;
    }

    public String getMESSAGE_DESC() {
        return MESSAGE_DESC;
    }

    public String getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public String getMESSAGE_TIME() {
        return MESSAGE_TIME;
    }

    public String getMESSAGE_CONTENT() {
        return MESSAGE_CONTENT;
    }

    public String getMESSAGE_REMARKS() {
        return MESSAGE_REMARKS;
    }

    public String getCONTENT_TYPE() {
        return CONTENT_TYPE;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public String getCIRCLE_INDEX() {
        return CIRCLE_INDEX;
    }

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public String getACTIVITY_STATUS() {
        return ACTIVITY_STATUS;
    }

    public String getFIND_ID() {
        return FIND_ID;
    }

    public String getFIND_TYPE() {
        return FIND_TYPE;
    }

    /**
     * Prints the fields in declaration order. A null field prints as 'null' between the quotes, so
     * the output cannot tell null from the literal text null.
     */
    @Override
    public String toString() {
        return "News{" +
                "USER_MESSAGE_ID='" + USER_MESSAGE_ID + '\'' +
                ", USER_ID='" + USER_ID + '\'' +
                ", MESSAGE_TYPE='" + MESSAGE_TYPE + '\'' +
                ", MESSAGE_DESC='" + MESSAGE_DESC + '\'' +
                ", MESSAGE_CONTENT='" + MESSAGE_CONTENT + '\'' +
                ", USER_MESSAGE_STATUS='" + USER_MESSAGE_STATUS + '\'' +
                ", MESSAGE_TIME='" + MESSAGE_TIME + '\'' +
                ", MESSAGE_REMARKS='" + MESSAGE_REMARKS + '\'' +
                ", CONTENT_TYPE='" + CONTENT_TYPE + '\'' +
                ", CIRCLE_ID='" + CIRCLE_ID + '\'' +
                ", CIRCLE_INDEX='" + CIRCLE_INDEX + '\'' +
                ", ACTIVITY_ID='" + ACTIVITY_ID + '\'' +
                ", ACTIVITY_STATUS='" + ACTIVITY_STATUS + '\'' +
                ", FIND_ID='" + FIND_ID + '\'' +
                ", FIND_TYPE='" + FIND_TYPE + '\'' +
                '}';
    }
}
