/*
 * Holds one detail record: text fields for title, time, content and video data, the ISBUY, ILIKE
 * and ICOLLECTION flags, and a list of comment records. Every value is a String read and written
 * through plain accessors. The one exception is the comment record's nickname getter, which passes
 * the stored value through TextUtil.URLdncode on each read. COMMENTLIST starts null and its getter
 * hands back the stored list itself. The comment record type is a static nested class, so it can
 * be created without an enclosing FaxianDetailBean.
 */
package com.pritedor.teacher.bean;

import com.pritedor.teacher.hwpay.TextUtil;

import java.util.List;

public class FaxianDetailBean {

    private String FIND_ID;
    private String FIND_TITLE;
    private String FIND_TIME;
    private String FIND_TYPE;
    private String FIND_KEYWORD;
    private String FIND_CONTENT;
    private String FIND_SOURCE;
    private String FIND_LOOK;
    private String FIND_LIKE;
    private String FIND_COMMENT;
    private String FIND_COLLECTION;
    /**
     * ISBUY is a String, like ILIKE and ICOLLECTION below, so callers compare its text, and an
     * unset flag reads as null.
     */
    private String ISBUY;
    private String FIND_EXPERT_ARGUMENT;
    /**
     * FIND_VIDEO_URL and FIND_VIDEO_MONEY are stored as given, with no URL check or number parsing
     * here, so the money value stays text.
     */
    private String FIND_VIDEO_URL;
    private String FIND_VIDEO_MONEY;
    private String ICOLLECTION;//判定是否被收藏
    private String ILIKE;//判定是否被点赞
    /**
     * Null until setCOMMENTLIST is called; it holds this class's own COMMENTLISTBean, not the one
     * nested in ClassDongtaiDetailBean.
     */
    private List<COMMENTLISTBean> COMMENTLIST;

    /**
     * The setters for the last five fields come first and their getters follow; each one only
     * copies the field, with no side effects.
     */
    public void setILIKE(String ILIKE) {
        this.ILIKE = ILIKE;
    }

    public void setICOLLECTION(String ICOLLECTION) {
        this.ICOLLECTION = ICOLLECTION;
    }

    public void setFIND_VIDEO_MONEY(String FIND_VIDEO_MONEY) {
        this.FIND_VIDEO_MONEY = FIND_VIDEO_MONEY;
    }

    public void setFIND_VIDEO_URL(String FIND_VIDEO_URL) {
        this.FIND_VIDEO_URL = FIND_VIDEO_URL;
    }

    public void setFIND_EXPERT_ARGUMENT(String FIND_EXPERT_ARGUMENT) {
        this.FIND_EXPERT_ARGUMENT = FIND_EXPERT_ARGUMENT;
    }

    public String getILIKE() {
        return ILIKE;
    }

    public String getICOLLECTION() {
        return ICOLLECTION;
    }

    public String getFIND_VIDEO_MONEY() {
        return FIND_VIDEO_MONEY;
    }

    public String getFIND_VIDEO_URL() {
        return FIND_VIDEO_URL;
    }

    public String getFIND_EXPERT_ARGUMENT() {
        return FIND_EXPERT_ARGUMENT;
    }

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

    public String getFIND_TIME() {
        return FIND_TIME;
    }

    public void setFIND_TIME(String FIND_TIME) {
        this.FIND_TIME = FIND_TIME;
    }

    public String getFIND_TYPE() {
        return FIND_TYPE;
    }

    public void setFIND_TYPE(String FIND_TYPE) {
        this.FIND_TYPE = FIND_TYPE;
    }

    public String getFIND_KEYWORD() {
        return FIND_KEYWORD;
    }

    public void setFIND_KEYWORD(String FIND_KEYWORD) {
        this.FIND_KEYWORD = FIND_KEYWORD;
    }

    public String getFIND_CONTENT() {
        return FIND_CONTENT;
    }

    public void setFIND_CONTENT(String FIND_CONTENT) {
        this.FIND_CONTENT = FIND_CONTENT;
    }

    public String getFIND_SOURCE() {
        return FIND_SOURCE;
    }

    public void setFIND_SOURCE(String FIND_SOURCE) {
        this.FIND_SOURCE = FIND_SOURCE;
    }

    public String getFIND_LOOK() {
        return FIND_LOOK;
    }

    public void setFIND_LOOK(String FIND_LOOK) {
        this.FIND_LOOK = FIND_LOOK;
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

    public String getFIND_COLLECTION() {
        return FIND_COLLECTION;
    }

    public void setFIND_COLLECTION(String FIND_COLLECTION) {
        this.FIND_COLLECTION = FIND_COLLECTION;
    }

    /**
     * Returns the live list, so adding or removing comments through it changes this bean.
     */
    public List<COMMENTLISTBean> getCOMMENTLIST() {
        return COMMENTLIST;
    }

    public void setCOMMENTLIST(List<COMMENTLISTBean> COMMENTLIST) {
        this.COMMENTLIST = COMMENTLIST;
    }

    public String getISBUY() {
        return ISBUY;
    }

    public void setISBUY(String ISBUY) {
        this.ISBUY = ISBUY;
    }

    /**
     * A static nested class, built with new FaxianDetailBean.COMMENTLISTBean() directly, unlike
     * the inner classes in DongtaiDetail that need an outer instance.
     */
    public static class COMMENTLISTBean {

        private String FIND_COMMENT_VALUE;
        private String USER_HEADPHOTO;
        private String FIND_COMMENT_TIME;
        private String FIND_COMMENT_LIKE;
        private String FIND_COMMENT_ID;
        private String USER_ID;
        private String USER_ADDRESS;
        private String USER_GRADE;
        private String USER_NICKNAME;
        private String ISLIKE;
        /**
         * ISME and ISLIKE are String flags stored as given, so an unset one reads as null.
         */
        private String ISME;
        private String USER_TYPE;

        public String getISME() {
            return ISME;
        }

        public void setISME(String ISME) {
            this.ISME = ISME;
        }


        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        /**
         * Unlike every other getter here, this one does not return the field directly: it passes
         * the stored nickname through TextUtil.URLdncode on each call. Because the setter stores
         * its argument untouched, get after set can return a different string, and copying a read
         * value back through the setter stores the processed form instead of the raw one.
         */
        public String getUSER_NICKNAME() {
            return TextUtil.URLdncode(USER_NICKNAME);
        }

        /**
         * Stores the raw value; any processing happens on read in getUSER_NICKNAME.
         */
        public void setUSER_NICKNAME(String USER_NICKNAME) {
            this.USER_NICKNAME = USER_NICKNAME;
        }

        public String getUSER_HEADPHOTO() {
            return USER_HEADPHOTO;
        }

        public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
            this.USER_HEADPHOTO = USER_HEADPHOTO;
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

        public String getFIND_COMMENT_ID() {
            return FIND_COMMENT_ID;
        }

        public void setFIND_COMMENT_ID(String FIND_COMMENT_ID) {
            this.FIND_COMMENT_ID = FIND_COMMENT_ID;
        }

        public String getFIND_COMMENT_VALUE() {
            return FIND_COMMENT_VALUE;
        }

        public void setFIND_COMMENT_VALUE(String FIND_COMMENT_VALUE) {
            this.FIND_COMMENT_VALUE = FIND_COMMENT_VALUE;
        }

        public String getFIND_COMMENT_TIME() {
            return FIND_COMMENT_TIME;
        }

        public void setFIND_COMMENT_TIME(String FIND_COMMENT_TIME) {
            this.FIND_COMMENT_TIME = FIND_COMMENT_TIME;
        }

        public String getFIND_COMMENT_LIKE() {
            return FIND_COMMENT_LIKE;
        }

        public void setFIND_COMMENT_LIKE(String FIND_COMMENT_LIKE) {
            this.FIND_COMMENT_LIKE = FIND_COMMENT_LIKE;
        }

        public String getISLIKE() {
            return ISLIKE;
        }

        public void setISLIKE(String ISLIKE) {
            this.ISLIKE = ISLIKE;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public void setUSER_TYPE(String USER_TYPE) {
            this.USER_TYPE = USER_TYPE;
        }
    }
}
