/*
 * Models a three-level statistics payload: top-level counters, a HABITLIST of per-user entries,
 * and inside each entry a LIST of habit entries. Values come in only through the setters and go
 * out through the getters. Nothing is computed, checked or defaulted, so unset Strings and lists
 * stay null. Every level implements Serializable, and both nested classes are static, so they can
 * be built without an outer instance. Serializing the whole tree also needs the List objects
 * passed to setHABITLIST and setLIST to be serializable. Every value is a String except
 * HAVE_DEVELOP, which is an int.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新版统计
 *
 */

public class NewTongjiBean implements Serializable{


    /**
     * RED_MONEY : 0
     * RED_URL :
     * SHARE_ID : 0
     * YESTODAY : 1
     * USE_INTEGRAL : 3
     * COMPLETION_RATE : 100
     * INTEGRAL_NUM : 64
     * HABITLIST : [{"USER_ID":"3403","USER_NAME":"","USER_HEADPHOTO":"null","HAVE_DEVELOP":1,"LIST":[{"HABIT_ID":"3859","HABIT_NAME":"我的小习惯","HABIT_DEVELOP_STATUS":"1","HABIT_CLASS_STATUS":"0","HABIT_CHILDREN_STATUS":"1","HABIT_DEVELOP_NUMBER":"67"}]}]
     */

    private String RED_MONEY;
    /**
     * Can hold an empty string, as in the sample, as well as null.
     */
    private String RED_URL;
    private String SHARE_ID;
    /**
     * The sample key is spelled YESTODAY, and the field and its accessors use the same spelling.
     */
    private String YESTODAY;
    private String USE_INTEGRAL;
    /**
     * Text such as "100"; it must be parsed before any comparison or arithmetic.
     */
    private String COMPLETION_RATE;
    private String INTEGRAL_NUM;
    /**
     * Null until setHABITLIST is called. The getter returns the stored list itself, so changes
     * made through it affect this bean.
     */
    private List<HABITLISTBean> HABITLIST;

    public String getRED_MONEY() {
        return RED_MONEY;
    }

    public void setRED_MONEY(String RED_MONEY) {
        this.RED_MONEY = RED_MONEY;
    }

    public String getRED_URL() {
        return RED_URL;
    }

    public void setRED_URL(String RED_URL) {
        this.RED_URL = RED_URL;
    }

    public String getSHARE_ID() {
        return SHARE_ID;
    }

    public void setSHARE_ID(String SHARE_ID) {
        this.SHARE_ID = SHARE_ID;
    }

    public String getYESTODAY() {
        return YESTODAY;
    }

    public void setYESTODAY(String YESTODAY) {
        this.YESTODAY = YESTODAY;
    }

    public String getUSE_INTEGRAL() {
        return USE_INTEGRAL;
    }

    public void setUSE_INTEGRAL(String USE_INTEGRAL) {
        this.USE_INTEGRAL = USE_INTEGRAL;
    }

    public String getCOMPLETION_RATE() {
        return COMPLETION_RATE;
    }

    public void setCOMPLETION_RATE(String COMPLETION_RATE) {
        this.COMPLETION_RATE = COMPLETION_RATE;
    }

    public String getINTEGRAL_NUM() {
        return INTEGRAL_NUM;
    }

    public void setINTEGRAL_NUM(String INTEGRAL_NUM) {
        this.INTEGRAL_NUM = INTEGRAL_NUM;
    }

    public List<HABITLISTBean> getHABITLIST() {
        return HABITLIST;
    }

    public void setHABITLIST(List<HABITLISTBean> HABITLIST) {
        this.HABITLIST = HABITLIST;
    }

    /**
     * One user's entry: identity fields, an int HAVE_DEVELOP and that user's habits in LIST.
     */
    public static class HABITLISTBean implements Serializable{
        /**
         * USER_ID : 3403
         * USER_NAME :
         * USER_HEADPHOTO : null
         * HAVE_DEVELOP : 1
         * LIST : [{"HABIT_ID":"3859","HABIT_NAME":"我的小习惯","HABIT_DEVELOP_STATUS":"1","HABIT_CLASS_STATUS":"0","HABIT_CHILDREN_STATUS":"1","HABIT_DEVELOP_NUMBER":"67"}]
         */

        private String USER_ID;
        private String USER_NAME;
        /**
         * The sample holds the four-letter text "null" rather than a Java null, so a plain null
         * check does not catch a missing photo.
         */
        private String USER_HEADPHOTO;
        /**
         * The only int in the tree. It defaults to 0 when never set, so a 0 cannot be told apart
         * from an absent value.
         */
        private int HAVE_DEVELOP;
        /**
         * Null until setLIST is called; like HABITLIST, it is stored and returned by reference.
         */
        private List<LISTBean> LIST;

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getUSER_HEADPHOTO() {
            return USER_HEADPHOTO;
        }

        public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
            this.USER_HEADPHOTO = USER_HEADPHOTO;
        }

        public int getHAVE_DEVELOP() {
            return HAVE_DEVELOP;
        }

        public void setHAVE_DEVELOP(int HAVE_DEVELOP) {
            this.HAVE_DEVELOP = HAVE_DEVELOP;
        }

        public List<LISTBean> getLIST() {
            return LIST;
        }

        public void setLIST(List<LISTBean> LIST) {
            this.LIST = LIST;
        }

        /**
         * One habit entry. All six values are Strings, the status flags and counts included.
         */
        public static class LISTBean implements Serializable{
            /**
             * HABIT_ID : 3859
             * HABIT_NAME : 我的小习惯
             * HABIT_DEVELOP_STATUS : 1
             * HABIT_CLASS_STATUS : 0
             * HABIT_CHILDREN_STATUS : 1
             * HABIT_DEVELOP_NUMBER : 67
             */

            private String HABIT_ID;
            private String HABIT_NAME;
            /**
             * Status values are text such as "1" or "0", so compare them with equals, not ==.
             */
            private String HABIT_DEVELOP_STATUS;
            private String HABIT_CLASS_STATUS;
            private String HABIT_CHILDREN_STATUS;
            /**
             * Text such as "67". Integer.parseInt is needed before any arithmetic, and it throws
             * on null or empty input.
             */
            private String HABIT_DEVELOP_NUMBER;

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

            public String getHABIT_DEVELOP_STATUS() {
                return HABIT_DEVELOP_STATUS;
            }

            public void setHABIT_DEVELOP_STATUS(String HABIT_DEVELOP_STATUS) {
                this.HABIT_DEVELOP_STATUS = HABIT_DEVELOP_STATUS;
            }

            public String getHABIT_CLASS_STATUS() {
                return HABIT_CLASS_STATUS;
            }

            public void setHABIT_CLASS_STATUS(String HABIT_CLASS_STATUS) {
                this.HABIT_CLASS_STATUS = HABIT_CLASS_STATUS;
            }

            public String getHABIT_CHILDREN_STATUS() {
                return HABIT_CHILDREN_STATUS;
            }

            public void setHABIT_CHILDREN_STATUS(String HABIT_CHILDREN_STATUS) {
                this.HABIT_CHILDREN_STATUS = HABIT_CHILDREN_STATUS;
            }

            public String getHABIT_DEVELOP_NUMBER() {
                return HABIT_DEVELOP_NUMBER;
            }

            public void setHABIT_DEVELOP_NUMBER(String HABIT_DEVELOP_NUMBER) {
                this.HABIT_DEVELOP_NUMBER = HABIT_DEVELOP_NUMBER;
            }
        }
    }
}
