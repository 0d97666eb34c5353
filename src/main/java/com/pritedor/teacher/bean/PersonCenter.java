/*
 * Holds one user's profile as a mutable bean of mostly String fields, plus lists of nested
 * CIRCLELISTBean, HABITLISTBean, DEVELOPLISTBean and ClassRewardBean entries. Each getter returns
 * its field as stored and each setter overwrites it, with one exception: getUSER_LIKE_NUM turns a
 * null or empty count into "0". Counts, flags and money are text, and the count fields are not
 * tied to the sizes of the lists, so callers parse and reconcile them. The three nested classes
 * are static, so they can be built without a PersonCenter; only HABITLISTBean is Serializable.
 */
package com.pritedor.teacher.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * PersonCenter itself does not implement Serializable; only its HABITLISTBean entries do. Java
 * serialization of a whole PersonCenter therefore fails with NotSerializableException.
 */
public class PersonCenter {

    private String USER_ID;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String USER_GENDER;
    /**
     * The birthday is stored as text in whatever form it was set, and no format is checked.
     */
    private String USER_BIRTHDAY;
    private String USER_AREA;
    private String USER_SCHOOL_ID;
    private String USER_CLASS_ID;
    /**
     * Membership status and date are kept as text; nothing here parses the date or checks the
     * status.
     */
    private String USER_MEMBER_STATUS;
    private String USER_MEMBER_DATE;
    private String USER_BACKGROUND;
    private String USER_GRADE;
    /**
     * Stored exactly as set, possibly null or empty; only the getter substitutes "0".
     */
    private String USER_LIKE_NUM;
    private String USER_LOOK_NUM;
    private String USER_DEVELOP_NUM;
    private String USER_FOLLOW_NUM;
    private String USER_FANS_NUM;
    private String USER_MONEY;
    private String DELIVERY_PERSON;
    private String DELIVERY_PHONE;
    private String DELIVERY_AREA;
    private String DELIVERY_ADDRESS;
    private String USER_TOTAL_INTEGRAL;
    private String SCHOOL_NAME;
    private String CLASS_NAME;
    /**
     * ISLIKE, ISLOOK, ISJOIN and ISFOLLOW are Strings, not booleans, so callers compare text. No
     * value set is enforced, and an unset flag reads null.
     */
    private String ISLIKE;
    private String ISLOOK;
    /**
     * This CIRCLE_ID belongs to the profile and is separate from the CIRCLE_ID inside each
     * CIRCLELISTBean; setting one never updates the other.
     */
    private String CIRCLE_ID;
    private String CIRCLE_ROLE;
    /**
     * OTHER_CHILDREN_ID and OTHER_DEVELOP_NUM are plain text with their own accessors, independent
     * of USER_ID and USER_DEVELOP_NUM.
     */
    private String OTHER_CHILDREN_ID;
    private String OTHER_DEVELOP_NUM;
    private String USER_STAR_NUM;
    private String USER_TITLE;
    /**
     * A plain list of String labels, null until set.
     */
    private List<String> USER_CHARACTER_LABEL;
    /**
     * The list fields are null until their setters run, and the getters do not replace null with
     * an empty list, so loops over them must check for null.
     */
    private List<CIRCLELISTBean> CIRCLELIST;
    private List<HABITLISTBean> HABITLIST;
    private List<DEVELOPLISTBean> DEVELOPLIST;
    private String ISJOIN;
    private String ISFOLLOW;
    /**
     * AWARDNUM, HABITNUM and CIRCLENUM are stored text, not derived from AWARDLIST, HABITLIST or
     * CIRCLELIST, so a count and its list size can differ. For example, a HABITNUM of "5" with a
     * two-entry HABITLIST is accepted as is.
     */
    private String AWARDNUM;
    private String HABITNUM;
    private String CIRCLENUM;
    /**
     * Items are of type ClassRewardBean; this bean only stores and returns the list.
     */
    private List<ClassRewardBean> AWARDLIST;


    public void setUSER_TITLE(String USER_TITLE) {
        this.USER_TITLE = USER_TITLE;
    }

    public String getUSER_TITLE() {
        return USER_TITLE;
    }

    public String getOTHER_CHILDREN_ID() {
        return OTHER_CHILDREN_ID;
    }

    public void setOTHER_CHILDREN_ID(String OTHER_CHILDREN_ID) {
        this.OTHER_CHILDREN_ID = OTHER_CHILDREN_ID;
    }

    public String getOTHER_DEVELOP_NUM() {
        return OTHER_DEVELOP_NUM;
    }

    public void setOTHER_DEVELOP_NUM(String OTHER_DEVELOP_NUM) {
        this.OTHER_DEVELOP_NUM = OTHER_DEVELOP_NUM;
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

    public String getUSER_MEMBER_STATUS() {
        return USER_MEMBER_STATUS;
    }

    public void setUSER_MEMBER_STATUS(String USER_MEMBER_STATUS) {
        this.USER_MEMBER_STATUS = USER_MEMBER_STATUS;
    }

    public String getUSER_MEMBER_DATE() {
        return USER_MEMBER_DATE;
    }

    public void setUSER_MEMBER_DATE(String USER_MEMBER_DATE) {
        this.USER_MEMBER_DATE = USER_MEMBER_DATE;
    }

    public String getUSER_BACKGROUND() {
        return USER_BACKGROUND;
    }

    public void setUSER_BACKGROUND(String USER_BACKGROUND) {
        this.USER_BACKGROUND = USER_BACKGROUND;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    /**
     * Returns "0" when the stored count is null or has length zero, as TextUtils.isEmpty tests,
     * and returns the stored text otherwise. For example, null or "" give "0" and "12" gives "12",
     * while " " gives " " because whitespace is not trimmed. No other getter here has such a
     * fallback, so getUSER_LOOK_NUM and the rest can still return null.
     */
    public String getUSER_LIKE_NUM() {
        if(TextUtils.isEmpty(USER_LIKE_NUM))
            return "0";
        return USER_LIKE_NUM;
    }

    /**
     * Stores the value as given, so after setting null the field is null even though the getter
     * reports "0".
     */
    public void setUSER_LIKE_NUM(String USER_LIKE_NUM) {
        this.USER_LIKE_NUM = USER_LIKE_NUM;
    }

    public String getUSER_LOOK_NUM() {
        return USER_LOOK_NUM;
    }

    public void setUSER_LOOK_NUM(String USER_LOOK_NUM) {
        this.USER_LOOK_NUM = USER_LOOK_NUM;
    }

    public String getUSER_DEVELOP_NUM() {
        return USER_DEVELOP_NUM;
    }

    public void setUSER_DEVELOP_NUM(String USER_DEVELOP_NUM) {
        this.USER_DEVELOP_NUM = USER_DEVELOP_NUM;
    }

    public String getUSER_FOLLOW_NUM() {
        return USER_FOLLOW_NUM;
    }

    public void setUSER_FOLLOW_NUM(String USER_FOLLOW_NUM) {
        this.USER_FOLLOW_NUM = USER_FOLLOW_NUM;
    }

    public String getUSER_FANS_NUM() {
        return USER_FANS_NUM;
    }

    public void setUSER_FANS_NUM(String USER_FANS_NUM) {
        this.USER_FANS_NUM = USER_FANS_NUM;
    }

    /**
     * USER_MONEY and USER_TOTAL_INTEGRAL are text, so any arithmetic needs the caller to parse
     * them, handling null first.
     */
    public String getUSER_MONEY() {
        return USER_MONEY;
    }

    public void setUSER_MONEY(String USER_MONEY) {
        this.USER_MONEY = USER_MONEY;
    }

    /**
     * The DELIVERY_ fields are independent of USER_AREA, and none of them is filled from the
     * others.
     */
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

    public String getUSER_TOTAL_INTEGRAL() {
        return USER_TOTAL_INTEGRAL;
    }

    public void setUSER_TOTAL_INTEGRAL(String USER_TOTAL_INTEGRAL) {
        this.USER_TOTAL_INTEGRAL = USER_TOTAL_INTEGRAL;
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

    public String getISLIKE() {
        return ISLIKE;
    }

    public void setISLIKE(String ISLIKE) {
        this.ISLIKE = ISLIKE;
    }

    public String getISLOOK() {
        return ISLOOK;
    }

    public void setISLOOK(String ISLOOK) {
        this.ISLOOK = ISLOOK;
    }

    /**
     * Returns the stored list reference, so changes made through it affect this bean. The same
     * holds for every list getter below.
     */
    public List<String> getUSER_CHARACTER_LABEL() {
        return USER_CHARACTER_LABEL;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through this bean.
     */
    public void setUSER_CHARACTER_LABEL(List<String> USER_CHARACTER_LABEL) {
        this.USER_CHARACTER_LABEL = USER_CHARACTER_LABEL;
    }

    public List<CIRCLELISTBean> getCIRCLELIST() {
        return CIRCLELIST;
    }

    public void setCIRCLELIST(List<CIRCLELISTBean> CIRCLELIST) {
        this.CIRCLELIST = CIRCLELIST;
    }

    public List<HABITLISTBean> getHABITLIST() {
        return HABITLIST;
    }

    public void setHABITLIST(List<HABITLISTBean> HABITLIST) {
        this.HABITLIST = HABITLIST;
    }

    public List<DEVELOPLISTBean> getDEVELOPLIST() {
        return DEVELOPLIST;
    }

    public void setDEVELOPLIST(List<DEVELOPLISTBean> DEVELOPLIST) {
        this.DEVELOPLIST = DEVELOPLIST;
    }

    public String getISJOIN() {
        return ISJOIN;
    }

    public void setISJOIN(String ISJOIN) {
        this.ISJOIN = ISJOIN;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }
    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getISFOLLOW() {
        return ISFOLLOW;
    }

    public void setISFOLLOW(String ISFOLLOW) {
        this.ISFOLLOW = ISFOLLOW;
    }

    public List<ClassRewardBean> getAWARDLIST() {
        return AWARDLIST;
    }

    public void setAWARDLIST(List<ClassRewardBean> AWARDLIST) {
        this.AWARDLIST = AWARDLIST;
    }

    public String getAWARDNUM() {
        return AWARDNUM;
    }

    public void setAWARDNUM(String AWARDNUM) {
        this.AWARDNUM = AWARDNUM;
    }

    public String getHABITNUM() {
        return HABITNUM;
    }

    public void setHABITNUM(String HABITNUM) {
        this.HABITNUM = HABITNUM;
    }

    public String getCIRCLENUM() {
        return CIRCLENUM;
    }

    public void setCIRCLENUM(String CIRCLENUM) {
        this.CIRCLENUM = CIRCLENUM;
    }

    public String getUSER_STAR_NUM() {
        return USER_STAR_NUM;
    }

    public void setUSER_STAR_NUM(String USER_STAR_NUM) {
        this.USER_STAR_NUM = USER_STAR_NUM;
    }

    /**
     * A static nested class, so it can be built without a PersonCenter. Its four fields are
     * Strings stored and returned unchanged.
     */
    public static class DEVELOPLISTBean {

        private String HABIT_DEVELOP_TIME;
        private String HABIT_DEVELOP_TITLE;
        private String HABIT_DEVELOP_SHARE;
        private String HABIT_DEVELOP_URL;

        /**
         * Time, title, share and url are stored as text, and nothing checks that HABIT_DEVELOP_URL
         * is well formed.
         */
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

        public String getHABIT_DEVELOP_URL() {
            return HABIT_DEVELOP_URL;
        }

        public void setHABIT_DEVELOP_URL(String HABIT_DEVELOP_URL) {
            this.HABIT_DEVELOP_URL = HABIT_DEVELOP_URL;
        }
    }

    /**
     * Implements Serializable and holds only Strings, so every field serializes. No
     * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
     * or retyping a field changes that value and stops older serialized copies from being read
     * back.
     */
    public static class HABITLISTBean implements Serializable {

        private String USER_HABIT_ID;
        private String HABIT_ID;
        private String HABIT_NAME;
        private String HABIT_ICON;
        private String USER_HABIT_ADDTIME;
        /**
         * The tree status is text, and no value set is enforced here.
         */
        private String HABIT_TREE_STATUS;
        private String USER_HABIT_DOTIME;
        /**
         * USER_HABIT_NUM is text, and no code here relates it to the outer HABITNUM.
         */
        private String USER_HABIT_NUM;

        public String getUSER_HABIT_ID() {
            return USER_HABIT_ID;
        }

        public void setUSER_HABIT_ID(String USER_HABIT_ID) {
            this.USER_HABIT_ID = USER_HABIT_ID;
        }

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

        public String getHABIT_ICON() {
            return HABIT_ICON;
        }

        public void setHABIT_ICON(String HABIT_ICON) {
            this.HABIT_ICON = HABIT_ICON;
        }

        public String getUSER_HABIT_ADDTIME() {
            return USER_HABIT_ADDTIME;
        }

        public void setUSER_HABIT_ADDTIME(String USER_HABIT_ADDTIME) {
            this.USER_HABIT_ADDTIME = USER_HABIT_ADDTIME;
        }

        public String getHABIT_TREE_STATUS() {
            return HABIT_TREE_STATUS;
        }

        public void setHABIT_TREE_STATUS(String HABIT_TREE_STATUS) {
            this.HABIT_TREE_STATUS = HABIT_TREE_STATUS;
        }

        public String getUSER_HABIT_DOTIME() {
            return USER_HABIT_DOTIME;
        }

        public void setUSER_HABIT_DOTIME(String USER_HABIT_DOTIME) {
            this.USER_HABIT_DOTIME = USER_HABIT_DOTIME;
        }

        public String getUSER_HABIT_NUM() {
            return USER_HABIT_NUM;
        }

        public void setUSER_HABIT_NUM(String USER_HABIT_NUM) {
            this.USER_HABIT_NUM = USER_HABIT_NUM;
        }
    }

    /**
     * A static nested class with only String fields and, unlike HABITLISTBean, no Serializable
     * marker.
     */
    public static class CIRCLELISTBean {

        private String CIRCLE_ID;
        private String CIRCLE_NAME;
        private String CIRCLE_TYPE;
        private String CIRCLE_PIC;
        /**
         * Member count and index are text, so a caller that sorts by CIRCLE_INDEX must parse it
         * first, because string order puts "10" before "9".
         */
        private String CIRCLE_MEMBER_NUM;
        private String CIRCLE_INDEX;

        public String getCIRCLE_ID() {
            return CIRCLE_ID;
        }

        public void setCIRCLE_ID(String CIRCLE_ID) {
            this.CIRCLE_ID = CIRCLE_ID;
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

        public String getCIRCLE_MEMBER_NUM() {
            return CIRCLE_MEMBER_NUM;
        }

        public void setCIRCLE_MEMBER_NUM(String CIRCLE_MEMBER_NUM) {
            this.CIRCLE_MEMBER_NUM = CIRCLE_MEMBER_NUM;
        }

        public String getCIRCLE_INDEX() {
            return CIRCLE_INDEX;
        }

        public void setCIRCLE_INDEX(String CIRCLE_INDEX) {
            this.CIRCLE_INDEX = CIRCLE_INDEX;
        }
    }

}
