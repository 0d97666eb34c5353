package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of Api.newDongtaiDetail. Callers use only the two item types below: the likers and the
 * comments of a class post (also held by ClassIndexBean.DEVELOPLISTBean, hence Serializable).
 */
public class ClassDongtaiDetailBean {

    /**
     * One liker. USER_TYPE "1" parent/student, "2" teacher; UID is the user id.
     */
    public static class LIKENAMEBean implements Serializable {

        private String UID;
        private String USER_TYPE;
        private String USER_HEADPHOTO;

        public String getUID() {
            return UID;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public String getUSER_HEADPHOTO() {
            return USER_HEADPHOTO;
        }
    }

    /**
     * One comment. HABIT_DEVELOP_COMMENT_VALUE and the RETURNVAL replies are URL-encoded text.
     */
    public static class COMMENTLISTBean implements Serializable {

        private String HABIT_DEVELOP_COMMENT_ID;
        private String HABIT_DEVELOP_COMMENT_VALUE;
        private String HABIT_DEVELOP_COMMENT_TIME;
        private String UID;
        private String USER_NICKNAME;
        private String USER_GRADE;
        private String USER_TYPE;
        private String USER_HEADPHOTO;
        private String USER_AREA;
        private List<String> RETURNVAL;

        public String getHABIT_DEVELOP_COMMENT_ID() {
            return HABIT_DEVELOP_COMMENT_ID;
        }

        public String getHABIT_DEVELOP_COMMENT_VALUE() {
            return HABIT_DEVELOP_COMMENT_VALUE;
        }

        public String getHABIT_DEVELOP_COMMENT_TIME() {
            return HABIT_DEVELOP_COMMENT_TIME;
        }

        public String getUID() {
            return UID;
        }

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public String getUSER_GRADE() {
            return USER_GRADE;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public String getUSER_HEADPHOTO() {
            return USER_HEADPHOTO;
        }

        public String getUSER_AREA() {
            return USER_AREA;
        }

        public List<String> getRETURNVAL() {
            return RETURNVAL;
        }
    }
}
