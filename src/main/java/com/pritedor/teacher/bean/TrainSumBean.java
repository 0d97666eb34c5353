/*
 * Holds six string values and a list of HABITLISTBean records, each with plain getters and setters
 * that store and return values as given, null until set. HABITLISTBean is a static nested class.
 * Unlike the inner classes of TeacherIndex, its instances can be created on their own with new
 * TrainSumBean.HABITLISTBean() and hold no reference to an outer object.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class TrainSumBean {
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String STAR_NUM;
    private String CLASS_ID;
    private String USER_ID;
    private String ORDERNUM;
    private List<HABITLISTBean> HABIT_LIST;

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

    public String getSTAR_NUM() {
        return STAR_NUM;
    }

    public void setSTAR_NUM(String STAR_NUM) {
        this.STAR_NUM = STAR_NUM;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getORDERNUM() {
        return ORDERNUM;
    }

    public void setORDERNUM(String ORDERNUM) {
        this.ORDERNUM = ORDERNUM;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through the result change
     * this bean; the setter likewise keeps the caller's reference.
     */
    public List<HABITLISTBean> getHABIT_LIST() {
        return HABIT_LIST;
    }

    public void setHABIT_LIST(List<HABITLISTBean> HABIT_LIST) {
        this.HABIT_LIST = HABIT_LIST;
    }

    public static class HABITLISTBean {
        /**
         * Each of the five values is a plain string and nothing here checks its format, so callers
         * that need numbers must parse them and handle null themselves.
         */
        private String CHILDREN;
        private String HABIT_ID;
        private String HABIT_NAME;
        private String PARENT;
        private String TEACHER;

        public String getCHILDREN() {
            return CHILDREN;
        }

        public void setCHILDREN(String CHILDREN) {
            this.CHILDREN = CHILDREN;
        }

        public String getTEACHER() {
            return TEACHER;
        }

        public void setTEACHER(String TEACHER) {
            this.TEACHER = TEACHER;
        }

        public String getPARENT() {
            return PARENT;
        }

        public void setPARENT(String PARENT) {
            this.PARENT = PARENT;
        }

        public String getHABIT_NAME() {
            return HABIT_NAME;
        }

        public void setHABIT_NAME(String HABIT_NAME) {
            this.HABIT_NAME = HABIT_NAME;
        }

        public String getHABIT_ID() {
            return HABIT_ID;
        }

        public void setHABIT_ID(String HABIT_ID) {
            this.HABIT_ID = HABIT_ID;
        }
    }
}
