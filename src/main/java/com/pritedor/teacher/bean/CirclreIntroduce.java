/*
 * Holds one record of String fields plus three lists whose elements are this file's nested types:
 * USERLISTBean for USERLIST, Habit for HABITLIST and ClassPhoto for PHOTOSLIST. Every accessor
 * reads or writes its field directly, with no checks or defaults, so each list stays null until it
 * is set. The class and all three nested types implement Serializable. A whole record, lists
 * included, can therefore go through Java object serialization, provided the list objects
 * themselves are serializable.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CirclreIntroduce implements Serializable {

    private String CIRCLE_NO;
    private String CIRCLE_NAME;
    private String CIRCLE_TYPE;
    private String CIRCLE_PIC;
    private String CIRCLE_STATUS;
    private String CIRCLE_TIME;
    private String CIRCLE_HABIT_ID;
    private String CIRCLE_BACKGROUND;
    private String CIRCLE_DESC;
    private String CIRCLE_AREA_ID;
    /**
     * CIRCLE_MEMBER_NUM is a String and is not derived from USERLIST. Nothing keeps it equal to
     * USERLIST.size(), so a record can hold "30" while its list has five entries.
     */
    private String CIRCLE_MEMBER_NUM;
    private String AREA_NAME;
    private String CIRCLE_ISJOIN;
    /**
     * This CIRCLE_ROLE is a single record-level value, separate from the CIRCLE_ROLE that each
     * USERLISTBean carries; setting one does not touch the other.
     */
    private String CIRCLE_ROLE;
    private String ACTIVITY_ID;
    /**
     * USERLIST is declared as ArrayList while the other two lists use the List interface, so
     * setUSERLIST accepts only an ArrayList or a subclass of it.
     */
    private ArrayList<USERLISTBean> USERLIST;
    private String CIRCLE_QR_CODE;
    /**
     * The declared type List does not promise serializability, so for Java serialization the
     * actual list objects in HABITLIST and PHOTOSLIST must be serializable.
     */
    private List<Habit> HABITLIST;
    private List<ClassPhoto> PHOTOSLIST;
    private String CIRCLE_CLASS_ID;
    private String CLASS_NAME;

    /**
     * Getters hand out the stored list itself, so changes made through the returned list act on
     * this record's list.
     */
    public List<CirclreIntroduce.Habit> getHABITLIST() {
        return HABITLIST;
    }

    /**
     * The setter keeps the caller's list reference, so later changes the caller makes to that list
     * show up in this record too.
     */
    public void setHABITLIST(List<CirclreIntroduce.Habit> HABITLIST) {
        this.HABITLIST = HABITLIST;
    }

    public List<CirclreIntroduce.ClassPhoto> getPHOTOSLIST() {
        return PHOTOSLIST;
    }

    public void setPHOTOSLIST(List<CirclreIntroduce.ClassPhoto> PHOTOSLIST) {
        this.PHOTOSLIST = PHOTOSLIST;
    }

    public String getCIRCLE_NO() {
        return CIRCLE_NO;
    }

    public void setCIRCLE_NO(String CIRCLE_NO) {
        this.CIRCLE_NO = CIRCLE_NO;
    }

    public String getCIRCLE_NAME() {
        return CIRCLE_NAME;
    }

    public void setCIRCLE_NAME(String CIRCLE_NAME) {
        this.CIRCLE_NAME = CIRCLE_NAME;
    }

    public String getCIRCLE_TYPE() {
        return CIRCLE_TYPE;
    }

    public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
        this.CIRCLE_TYPE = CIRCLE_TYPE;
    }

    public String getCIRCLE_PIC() {
        return CIRCLE_PIC;
    }

    public void setCIRCLE_PIC(String CIRCLE_PIC) {
        this.CIRCLE_PIC = CIRCLE_PIC;
    }

    public String getCIRCLE_STATUS() {
        return CIRCLE_STATUS;
    }

    public void setCIRCLE_STATUS(String CIRCLE_STATUS) {
        this.CIRCLE_STATUS = CIRCLE_STATUS;
    }

    public String getCIRCLE_TIME() {
        return CIRCLE_TIME;
    }

    public void setCIRCLE_TIME(String CIRCLE_TIME) {
        this.CIRCLE_TIME = CIRCLE_TIME;
    }

    public String getCIRCLE_HABIT_ID() {
        return CIRCLE_HABIT_ID;
    }

    public void setCIRCLE_HABIT_ID(String CIRCLE_HABIT_ID) {
        this.CIRCLE_HABIT_ID = CIRCLE_HABIT_ID;
    }

    public String getCIRCLE_BACKGROUND() {
        return CIRCLE_BACKGROUND;
    }

    public void setCIRCLE_BACKGROUND(String CIRCLE_BACKGROUND) {
        this.CIRCLE_BACKGROUND = CIRCLE_BACKGROUND;
    }

    public String getCIRCLE_DESC() {
        return CIRCLE_DESC;
    }

    public void setCIRCLE_DESC(String CIRCLE_DESC) {
        this.CIRCLE_DESC = CIRCLE_DESC;
    }

    public String getCIRCLE_AREA_ID() {
        return CIRCLE_AREA_ID;
    }

    public void setCIRCLE_AREA_ID(String CIRCLE_AREA_ID) {
        this.CIRCLE_AREA_ID = CIRCLE_AREA_ID;
    }

    public String getCIRCLE_MEMBER_NUM() {
        return CIRCLE_MEMBER_NUM;
    }

    public void setCIRCLE_MEMBER_NUM(String CIRCLE_MEMBER_NUM) {
        this.CIRCLE_MEMBER_NUM = CIRCLE_MEMBER_NUM;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getCIRCLE_ISJOIN() {
        return CIRCLE_ISJOIN;
    }

    public void setCIRCLE_ISJOIN(String CIRCLE_ISJOIN) {
        this.CIRCLE_ISJOIN = CIRCLE_ISJOIN;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public ArrayList<USERLISTBean> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(ArrayList<USERLISTBean> USERLIST) {
        this.USERLIST = USERLIST;
    }

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public void setACTIVITY_ID(String ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public String getCIRCLE_QR_CODE() {
        return CIRCLE_QR_CODE;
    }

    public void setCIRCLE_QR_CODE(String CIRCLE_QR_CODE) {
        this.CIRCLE_QR_CODE = CIRCLE_QR_CODE;
    }

    public String getCIRCLE_CLASS_ID() {
        return CIRCLE_CLASS_ID;
    }

    public void setCIRCLE_CLASS_ID(String CIRCLE_CLASS_ID) {
        this.CIRCLE_CLASS_ID = CIRCLE_CLASS_ID;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    /**
     * USERLISTBean is a static nested class, so it can be created on its own with new
     * CirclreIntroduce.USERLISTBean() and holds no link to an outer record.
     */
    public static class USERLISTBean implements Serializable {

        private String USER_HEADPHOTO;
        private String USER_ID;
        private String CIRCLE_ROLE;
        private String USER_NICKNAME;

        public String getUSER_HEADPHOTO() {
            return USER_HEADPHOTO;
        }

        public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
            this.USER_HEADPHOTO = USER_HEADPHOTO;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCIRCLE_ROLE() {
            return CIRCLE_ROLE;
        }

        public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
            this.CIRCLE_ROLE = CIRCLE_ROLE;
        }

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public void setUSER_NICKNAME(String USER_NICKNAME) {
            this.USER_NICKNAME = USER_NICKNAME;
        }
    }

    /**
     * Habit is a non-static inner class, so every instance is bound to an enclosing
     * CirclreIntroduce. Code outside this class must create one with outer.new Habit(), and
     * serializing a Habit also serializes that enclosing record.
     */
    public class Habit implements Serializable {
        private String HABIT_ID;
        private String HABIT_NAME;

        public String getHABIT_ID() {
            return HABIT_ID;
        }

        public void setHABIT_ID(String HABIT_ID) {
            this.HABIT_ID = HABIT_ID;
        }

        public String getHABIT_NAME() {
            return HABIT_NAME;
        }

        public void setHABIT_NAME(String HABIT_NAME) {
            this.HABIT_NAME = HABIT_NAME;
        }
    }

    /**
     * ClassPhoto is likewise an inner class bound to an enclosing CirclreIntroduce, with the same
     * construction and serialization consequences as Habit.
     */
    public class ClassPhoto implements Serializable {

        private String URL;
        /**
         * HABIT_DEVELOP_FILETYPE is plain text; nothing here ties it to the value of URL.
         */
        private String HABIT_DEVELOP_FILETYPE;

        public String getHABIT_DEVELOP_FILETYPE() {
            return HABIT_DEVELOP_FILETYPE;
        }

        public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
            this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }

}
