/*
 * Holds one nested response in plain mutable fields and has no logic. The top level has String
 * scalars, one NOTICEINFOBean and two lists, of DEVELOPLISTBean and of HABITSLISTBean records.
 * Each DEVELOPLISTBean can carry its own list of BandanBean entries, plus like and comment lists
 * typed by ClassDongtaiDetailBean. Every getter returns the stored reference and every setter
 * overwrites it, so the object is filled by setter calls in any order and read back afterwards,
 * with nothing checked, copied or defaulted. All nested types are static, so each can be built
 * without an outer instance.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DEVELOPLISTBean and BandanBean implement Serializable, and this outer type does
 * not. Passing a whole index object to ObjectOutputStream.writeObject throws
 * NotSerializableException, while a single develop record can still be written.
 */
public class ClassIndexBean {

    /**
     * Each scalar here is a String, even where the name suggests a flag or a count, so a reader
     * compares or parses text. Every field starts null until its setter runs.
     */
    private String MAIL_READ;
    private String IS_WORK;
    private String CIRCLE_BACKGROUND;
    private String CIRCLE_ID;
    /**
     * Member count is held as text: a value of "30" needs Integer.parseInt to become 30, and a
     * null, blank or non-numeric value makes parseInt throw NumberFormatException.
     */
    private String CIRCLE_MEMBER_NUM;
    private String CIRCLE_NAME;
    private String CIRCLE_NO;
    private String CIRCLE_ROLE;
    private String CIRCLE_TYPE;
    private String CLASS_ID;
    private String EVALUATION_READNUM;
    /**
     * A single notice, not a list. It stays null until setNOTICEINFO runs, so reading its fields
     * needs a null check first.
     */
    private NOTICEINFOBean NOTICEINFO;
    /**
     * Null and empty differ for both lists: null means no setter stored a list, and an empty list
     * means one was stored with no entries.
     */
    private List<DEVELOPLISTBean> DEVELOPLIST;
    private List<HABITSLISTBean> HABITSLIST;

    /**
     * Returns the field as stored, with no default put in place of null.
     */
    public String getMAIL_READ() {
        return MAIL_READ;
    }

    public void setMAIL_READ(String MAIL_READ) {
        this.MAIL_READ = MAIL_READ;
    }

    public String getIS_WORK() {
        return IS_WORK;
    }

    public void setIS_WORK(String IS_WORK) {
        this.IS_WORK = IS_WORK;
    }

    public String getCIRCLE_BACKGROUND() {
        return CIRCLE_BACKGROUND;
    }

    public void setCIRCLE_BACKGROUND(String CIRCLE_BACKGROUND) {
        this.CIRCLE_BACKGROUND = CIRCLE_BACKGROUND;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }

    public String getCIRCLE_MEMBER_NUM() {
        return CIRCLE_MEMBER_NUM;
    }

    public void setCIRCLE_MEMBER_NUM(String CIRCLE_MEMBER_NUM) {
        this.CIRCLE_MEMBER_NUM = CIRCLE_MEMBER_NUM;
    }

    public String getCIRCLE_NAME() {
        return CIRCLE_NAME;
    }

    public void setCIRCLE_NAME(String CIRCLE_NAME) {
        this.CIRCLE_NAME = CIRCLE_NAME;
    }

    public String getCIRCLE_NO() {
        return CIRCLE_NO;
    }

    public void setCIRCLE_NO(String CIRCLE_NO) {
        this.CIRCLE_NO = CIRCLE_NO;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getCIRCLE_TYPE() {
        return CIRCLE_TYPE;
    }

    public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
        this.CIRCLE_TYPE = CIRCLE_TYPE;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getEVALUATION_READNUM() {
        return EVALUATION_READNUM;
    }

    public void setEVALUATION_READNUM(String EVALUATION_READNUM) {
        this.EVALUATION_READNUM = EVALUATION_READNUM;
    }

    public NOTICEINFOBean getNOTICEINFO() {
        return NOTICEINFO;
    }

    /**
     * Replaces the whole notice object; no fields of the previous one are merged in.
     */
    public void setNOTICEINFO(NOTICEINFOBean NOTICEINFO) {
        this.NOTICEINFO = NOTICEINFO;
    }

    public List<DEVELOPLISTBean> getDEVELOPLIST() {
        return DEVELOPLIST;
    }

    /**
     * Stores the caller's list itself, so adding to that list later also changes what
     * getDEVELOPLIST returns.
     */
    public void setDEVELOPLIST(List<DEVELOPLISTBean> DEVELOPLIST) {
        this.DEVELOPLIST = DEVELOPLIST;
    }

    public List<HABITSLISTBean> getHABITSLIST() {
        return HABITSLIST;
    }

    /**
     * Follows the same reference-sharing rule as setDEVELOPLIST.
     */
    public void setHABITSLIST(List<HABITSLISTBean> HABITSLIST) {
        this.HABITSLIST = HABITSLIST;
    }

    /**
     * Not Serializable, unlike DEVELOPLISTBean, so if a serialized object graph reaches an
     * instance, writeObject fails.
     */
    public static class NOTICEINFOBean {

        /**
         * The read flag is kept as text; which value means read is decided by whatever code
         * compares it.
         */
        private String IS_READ;
        private String NOTICE_CONTENT;
        /**
         * Creation time is kept as an unparsed String, so any ordering or formatting happens in
         * the caller.
         */
        private String NOTICE_CREATETIME;
        private String NOTICE_ID;

        public String getIS_READ() {
            return IS_READ;
        }

        public void setIS_READ(String IS_READ) {
            this.IS_READ = IS_READ;
        }

        public String getNOTICE_CONTENT() {
            return NOTICE_CONTENT;
        }

        public void setNOTICE_CONTENT(String NOTICE_CONTENT) {
            this.NOTICE_CONTENT = NOTICE_CONTENT;
        }

        public String getNOTICE_CREATETIME() {
            return NOTICE_CREATETIME;
        }

        public void setNOTICE_CREATETIME(String NOTICE_CREATETIME) {
            this.NOTICE_CREATETIME = NOTICE_CREATETIME;
        }

        public String getNOTICE_ID() {
            return NOTICE_ID;
        }

        public void setNOTICE_ID(String NOTICE_ID) {
            this.NOTICE_ID = NOTICE_ID;
        }
    }

    /**
     * Serializing an instance also writes its lists, so the runtime list classes and their
     * elements, including the ClassDongtaiDetailBean types and BandanBean, must be serializable
     * too. No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * removing a field then makes earlier serialized copies fail to read back with
     * InvalidClassException.
     */
    public static class DEVELOPLISTBean implements Serializable {

        private String DEVELOP_ACTIVITY_TITLE;
        private String HABIT_DEVELOP_LIKE;
        private String HABIT_DEVELOP_TITLE;
        private String HABIT_RECORD_TIME;
        private String USER_HEADPHOTO;
        private String HABIT_DEVELOP_FILETYPE;
        private String HABIT_DEVELOP_MOOD;
        private String HABIT_DEVELOP_VIDEOTYPE;
        private String PARENT_ID;
        private String USER_NICKNAME;
        private String HABIT_DEVELOP_SHARE;
        private String HID;
        private String USER_ID;
        private String HABIT_DEVELOP_COMMENT;
        private String HABIT_RECORD_SOURCE;
        private String USER_ADDRESS;
        private String HTYPE;
        private String USER_GRADE;
        private String USER_TYPE;
        /**
         * Like and comment entries reuse types nested in ClassDongtaiDetailBean, so a change to
         * those types also changes the shape of this record.
         */
        private List<ClassDongtaiDetailBean.LIKENAMEBean> LIKE_NAME;
        private List<ClassDongtaiDetailBean.COMMENTLISTBean> COMMENT_LIST;
        private List<String> HABIT_DEVELOP_URL;
        /**
         * Holds BandanBean entries carried inside one develop record, kept apart from the outer
         * class's own lists.
         */
        private List<BandanBean> LIST;
        /**
         * Set only through setISMINE; nothing here derives it from USER_ID.
         */
        private String ISMINE;

        public String getDEVELOP_ACTIVITY_TITLE() {
            return DEVELOP_ACTIVITY_TITLE;
        }

        public String getISMINE() {
            return ISMINE;
        }

        public void setISMINE(String ISMINE) {
            this.ISMINE = ISMINE;
        }

        public List<ClassDongtaiDetailBean.LIKENAMEBean> getLIKE_NAME() {
            return LIKE_NAME;
        }

        public void setLIKE_NAME(List<ClassDongtaiDetailBean.LIKENAMEBean> LIKE_NAME) {
            this.LIKE_NAME = LIKE_NAME;
        }

        public List<ClassDongtaiDetailBean.COMMENTLISTBean> getCOMMENT_LIST() {
            return COMMENT_LIST;
        }

        public void setCOMMENT_LIST(List<ClassDongtaiDetailBean.COMMENTLISTBean> COMMENT_LIST) {
            this.COMMENT_LIST = COMMENT_LIST;
        }

        public String getHABIT_DEVELOP_COMMENT() {
            return HABIT_DEVELOP_COMMENT;
        }

        public void setHABIT_DEVELOP_COMMENT(String HABIT_DEVELOP_COMMENT) {
            this.HABIT_DEVELOP_COMMENT = HABIT_DEVELOP_COMMENT;
        }

        public String getHABIT_DEVELOP_FILETYPE() {
            return HABIT_DEVELOP_FILETYPE;
        }

        public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
            this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
        }

        public String getHABIT_DEVELOP_LIKE() {
            return HABIT_DEVELOP_LIKE;
        }

        public void setHABIT_DEVELOP_LIKE(String HABIT_DEVELOP_LIKE) {
            this.HABIT_DEVELOP_LIKE = HABIT_DEVELOP_LIKE;
        }

        public String getHABIT_DEVELOP_MOOD() {
            return HABIT_DEVELOP_MOOD;
        }

        public void setHABIT_DEVELOP_MOOD(String HABIT_DEVELOP_MOOD) {
            this.HABIT_DEVELOP_MOOD = HABIT_DEVELOP_MOOD;
        }

        public String getHABIT_DEVELOP_SHARE() {
            return HABIT_DEVELOP_SHARE;
        }

        public void setHABIT_DEVELOP_SHARE(String HABIT_DEVELOP_SHARE) {
            this.HABIT_DEVELOP_SHARE = HABIT_DEVELOP_SHARE;
        }

        public String getHABIT_DEVELOP_TITLE() {
            return HABIT_DEVELOP_TITLE;
        }

        public void setHABIT_DEVELOP_TITLE(String HABIT_DEVELOP_TITLE) {
            this.HABIT_DEVELOP_TITLE = HABIT_DEVELOP_TITLE;
        }

        public String getHABIT_DEVELOP_VIDEOTYPE() {
            return HABIT_DEVELOP_VIDEOTYPE;
        }

        public void setHABIT_DEVELOP_VIDEOTYPE(String HABIT_DEVELOP_VIDEOTYPE) {
            this.HABIT_DEVELOP_VIDEOTYPE = HABIT_DEVELOP_VIDEOTYPE;
        }

        public String getHABIT_RECORD_SOURCE() {
            return HABIT_RECORD_SOURCE;
        }

        public void setHABIT_RECORD_SOURCE(String HABIT_RECORD_SOURCE) {
            this.HABIT_RECORD_SOURCE = HABIT_RECORD_SOURCE;
        }

        public String getHABIT_RECORD_TIME() {
            return HABIT_RECORD_TIME;
        }

        public void setHABIT_RECORD_TIME(String HABIT_RECORD_TIME) {
            this.HABIT_RECORD_TIME = HABIT_RECORD_TIME;
        }

        public String getHID() {
            return HID;
        }

        public void setHID(String HID) {
            this.HID = HID;
        }

        public String getHTYPE() {
            return HTYPE;
        }

        public void setHTYPE(String HTYPE) {
            this.HTYPE = HTYPE;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getUSER_ADDRESS() {
            return USER_ADDRESS;
        }

        public void setUSER_ADDRESS(String USER_ADDRESS) {
            this.USER_ADDRESS = USER_ADDRESS;
        }

        public String getUSER_GRADE() {
            return USER_GRADE;
        }

        public void setUSER_GRADE(String USER_GRADE) {
            this.USER_GRADE = USER_GRADE;
        }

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

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public void setUSER_NICKNAME(String USER_NICKNAME) {
            this.USER_NICKNAME = USER_NICKNAME;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public void setUSER_TYPE(String USER_TYPE) {
            this.USER_TYPE = USER_TYPE;
        }

        public List<String> getHABIT_DEVELOP_URL() {
            return HABIT_DEVELOP_URL;
        }

        /**
         * Accepts null, which makes getHABIT_DEVELOP_URL return null rather than an empty list.
         */
        public void setHABIT_DEVELOP_URL(List<String> HABIT_DEVELOP_URL) {
            this.HABIT_DEVELOP_URL = HABIT_DEVELOP_URL;
        }

        /**
         * Returns the list object held in the field, so a caller that modifies it also changes
         * this record.
         */
        public List<BandanBean> getLIST() {
            return LIST;
        }

        public void setLIST(List<BandanBean> LIST) {
            this.LIST = LIST;
        }

        /**
         * Serializable, so a DEVELOPLISTBean holding a LIST of these can be serialized. Its
         * numeric-looking fields are Strings, so sorting on them is lexical: "10" sorts before "9"
         * unless each is parsed first.
         */
        public static class BandanBean implements Serializable {
            private String DEVELOP_NUM;
            private String INTEGRAL_NUM;
            private String RANKING_NUM;
            private String USER_HEADPHOTO;
            /**
             * Independent of the USER_ID field of the enclosing DEVELOPLISTBean; nothing in this
             * code links the two.
             */
            private String USER_ID;
            private String USER_NICKNAME;

            public String getRANKING_NUM() {
                return RANKING_NUM;
            }

            public void setRANKING_NUM(String RANKING_NUM) {
                this.RANKING_NUM = RANKING_NUM;
            }

            public String getDEVELOP_NUM() {
                return DEVELOP_NUM;
            }

            public void setDEVELOP_NUM(String DEVELOP_NUM) {
                this.DEVELOP_NUM = DEVELOP_NUM;
            }

            public String getINTEGRAL_NUM() {
                return INTEGRAL_NUM;
            }

            public void setINTEGRAL_NUM(String INTEGRAL_NUM) {
                this.INTEGRAL_NUM = INTEGRAL_NUM;
            }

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

            public String getUSER_NICKNAME() {
                return USER_NICKNAME;
            }

            public void setUSER_NICKNAME(String USER_NICKNAME) {
                this.USER_NICKNAME = USER_NICKNAME;
            }
        }
    }

    /**
     * Not Serializable, and DEVELOPLISTBean does not reference it, so it stays out of that
     * record's serialized form.
     */
    public static class HABITSLISTBean {

        /**
         * HABITID and HABIT_ID are separate fields with separate accessors. Setting one leaves the
         * other null, so a reader must use whichever one was actually filled.
         */
        private String HABITID;
        private String HABIT_CLASS_ID;
        private String HABIT_DESC;
        private String HABIT_ICON;
        private String HABIT_ID;
        private String HABIT_ISOWN;
        /**
         * The join count is held as text, so parse it before comparing: as Strings, "100" compares
         * lower than "20".
         */
        private String HABIT_JOIN_COUNT;
        private String HABIT_KEYWORD;
        private String HABIT_NAME;
        private String HABIT_STATUS;
        private String HABIT_TIME;
        /**
         * Declared as List here, whereas ClassListBean.HABITSLIST declares its tips as ArrayList.
         * Passing a value from here to there needs a conversion whenever the list is not an
         * ArrayList.
         */
        private List<String> HABIT_TIPS;

        public String getHABITID() {
            return HABITID;
        }

        public void setHABITID(String HABITID) {
            this.HABITID = HABITID;
        }

        public String getHABIT_CLASS_ID() {
            return HABIT_CLASS_ID;
        }

        public void setHABIT_CLASS_ID(String HABIT_CLASS_ID) {
            this.HABIT_CLASS_ID = HABIT_CLASS_ID;
        }

        public String getHABIT_DESC() {
            return HABIT_DESC;
        }

        public void setHABIT_DESC(String HABIT_DESC) {
            this.HABIT_DESC = HABIT_DESC;
        }

        public String getHABIT_ICON() {
            return HABIT_ICON;
        }

        public void setHABIT_ICON(String HABIT_ICON) {
            this.HABIT_ICON = HABIT_ICON;
        }

        public String getHABIT_ID() {
            return HABIT_ID;
        }

        public void setHABIT_ID(String HABIT_ID) {
            this.HABIT_ID = HABIT_ID;
        }

        public String getHABIT_ISOWN() {
            return HABIT_ISOWN;
        }

        public void setHABIT_ISOWN(String HABIT_ISOWN) {
            this.HABIT_ISOWN = HABIT_ISOWN;
        }

        public String getHABIT_JOIN_COUNT() {
            return HABIT_JOIN_COUNT;
        }

        public void setHABIT_JOIN_COUNT(String HABIT_JOIN_COUNT) {
            this.HABIT_JOIN_COUNT = HABIT_JOIN_COUNT;
        }

        public String getHABIT_KEYWORD() {
            return HABIT_KEYWORD;
        }

        public void setHABIT_KEYWORD(String HABIT_KEYWORD) {
            this.HABIT_KEYWORD = HABIT_KEYWORD;
        }

        public String getHABIT_NAME() {
            return HABIT_NAME;
        }

        public void setHABIT_NAME(String HABIT_NAME) {
            this.HABIT_NAME = HABIT_NAME;
        }

        public String getHABIT_STATUS() {
            return HABIT_STATUS;
        }

        public void setHABIT_STATUS(String HABIT_STATUS) {
            this.HABIT_STATUS = HABIT_STATUS;
        }

        public String getHABIT_TIME() {
            return HABIT_TIME;
        }

        public void setHABIT_TIME(String HABIT_TIME) {
            this.HABIT_TIME = HABIT_TIME;
        }

        /**
         * Returns the stored tips list itself, or null if setHABIT_TIPS never ran.
         */
        public List<String> getHABIT_TIPS() {
            return HABIT_TIPS;
        }

        public void setHABIT_TIPS(List<String> HABIT_TIPS) {
            this.HABIT_TIPS = HABIT_TIPS;
        }
    }
}
