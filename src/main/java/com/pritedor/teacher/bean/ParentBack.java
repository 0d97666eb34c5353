/*
 * Holds one evaluation comment's fields and user fields, plus a TEACHER_RETURN list of BackInfo
 * entries that carry their own comment fields and flag. Both levels have an isExp flag that starts
 * false and changes only through setExp; the class never reads it itself. Getters return stored
 * values as they are, so unset Strings and an unset TEACHER_RETURN read null.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class ParentBack {

    private String USER_ADDRESS;
    private String USER_GRADE;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String EVALUATION_COMMENT_TIME;
    private String EVALUATION_COMMENT_CONTENT;
    private String USER_ID;
    private String EVALUATION_COMMENT_ID;
    /**
     * Null until setTEACHER_RETURN runs, so callers that iterate it must check for null first.
     */
    private List<BackInfo> TEACHER_RETURN;
    /**
     * Starts false on every new instance, and only setExp changes it. Toggling it on a ParentBack
     * leaves the flags of its BackInfo entries untouched.
     */
    private boolean isExp = false;

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's list.
     */
    public List<BackInfo> getTEACHER_RETURN() {
        return TEACHER_RETURN;
    }

    public void setTEACHER_RETURN(List<BackInfo> TEACHER_RETURN) {
        this.TEACHER_RETURN = TEACHER_RETURN;
    }

    /**
     * The accessor names isExp and setExp follow the JavaBeans boolean pattern, so bean-style
     * tools see a property named exp.
     */
    public boolean isExp() {
        return isExp;
    }

    public void setExp(boolean exp) {
        isExp = exp;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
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

    public String getEVALUATION_COMMENT_TIME() {
        return EVALUATION_COMMENT_TIME;
    }

    public void setEVALUATION_COMMENT_TIME(String EVALUATION_COMMENT_TIME) {
        this.EVALUATION_COMMENT_TIME = EVALUATION_COMMENT_TIME;
    }

    public String getEVALUATION_COMMENT_CONTENT() {
        return EVALUATION_COMMENT_CONTENT;
    }

    public void setEVALUATION_COMMENT_CONTENT(String EVALUATION_COMMENT_CONTENT) {
        this.EVALUATION_COMMENT_CONTENT = EVALUATION_COMMENT_CONTENT;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getEVALUATION_COMMENT_ID() {
        return EVALUATION_COMMENT_ID;
    }

    public void setEVALUATION_COMMENT_ID(String EVALUATION_COMMENT_ID) {
        this.EVALUATION_COMMENT_ID = EVALUATION_COMMENT_ID;
    }

    /**
     * BackInfo is an inner class, not a static one, so code creating one needs an existing
     * ParentBack, as in parent.new BackInfo(). Each instance also keeps a reference to that
     * parent.
     */
    public class BackInfo {
        /**
         * These fields share names with the outer class's fields but are separate storage, so
         * setting one level never changes the other.
         */
        private String EVALUATION_COMMENT_ID;
        private String USER_ID;
        private String EVALUATION_COMMENT_CONTENT;
        private String EVALUATION_COMMENT_TIME;
        private String USER_NICKNAME;
        /**
         * A per-entry flag that is false when created and independent of the outer isExp.
         */
        private boolean isExp = false;

        public String getEVALUATION_COMMENT_ID() {
            return EVALUATION_COMMENT_ID;
        }

        public void setEVALUATION_COMMENT_ID(String EVALUATION_COMMENT_ID) {
            this.EVALUATION_COMMENT_ID = EVALUATION_COMMENT_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getEVALUATION_COMMENT_CONTENT() {
            return EVALUATION_COMMENT_CONTENT;
        }

        public void setEVALUATION_COMMENT_CONTENT(String EVALUATION_COMMENT_CONTENT) {
            this.EVALUATION_COMMENT_CONTENT = EVALUATION_COMMENT_CONTENT;
        }

        public String getEVALUATION_COMMENT_TIME() {
            return EVALUATION_COMMENT_TIME;
        }

        public void setEVALUATION_COMMENT_TIME(String EVALUATION_COMMENT_TIME) {
            this.EVALUATION_COMMENT_TIME = EVALUATION_COMMENT_TIME;
        }

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public void setUSER_NICKNAME(String USER_NICKNAME) {
            this.USER_NICKNAME = USER_NICKNAME;
        }

        public  boolean isExp() {
            return isExp;
        }

        public  void setExp(boolean b) {
            isExp = b;
        }
    }
}
