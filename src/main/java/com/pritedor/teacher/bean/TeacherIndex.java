/*
 * Groups a set of string values with two lists of nested records, one of Index entries and one of
 * Habit entries, each exposed through plain getters and setters. Index and Habit are inner
 * (non-static) classes. Every instance is therefore tied to an enclosing TeacherIndex and can only
 * be built from one, as in outer.new Habit(). No value is parsed or derived, so values that read
 * as counts or rates stay text, and every field is null until set.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class TeacherIndex {
    private String EVALUATION_NUM;
    private String DEVELOP_NUM;
    private String ACTION_NUM;
    private String PHOTOS_NUM;
    private String COMPLETION_RATE;
    private String INTEGRAL_NUM;
    private String STUDENT_NUM;
    private String USE_INTEGRAL;
    private List<Habit> HABITLIST;
    private List<Index> DATALIST;

    /**
     * Both list getters return the stored list itself, and both setters keep the caller's
     * reference, so changes made on either side are shared. A null list means it was never set.
     */
    public List<Habit> getHABITLIST() {
        return HABITLIST;
    }

    public void setHABITLIST(List<Habit> HABITLIST) {
        this.HABITLIST = HABITLIST;
    }

    public List<Index> getDATALIST() {
        return DATALIST;
    }

    public void setDATALIST(List<Index> DATALIST) {
        this.DATALIST = DATALIST;
    }

    public String getEVALUATION_NUM() {
        return EVALUATION_NUM;
    }

    public void setEVALUATION_NUM(String EVALUATION_NUM) {
        this.EVALUATION_NUM = EVALUATION_NUM;
    }


    public String getDEVELOP_NUM() {
        return DEVELOP_NUM;
    }

    public void setDEVELOP_NUM(String DEVELOP_NUM) {
        this.DEVELOP_NUM = DEVELOP_NUM;
    }


    public String getACTION_NUM() {
        return ACTION_NUM;
    }

    public void setACTION_NUM(String ACTION_NUM) {
        this.ACTION_NUM = ACTION_NUM;
    }


    public String getPHOTOS_NUM() {
        return PHOTOS_NUM;
    }

    public void setPHOTOS_NUM(String PHOTOS_NUM) {
        this.PHOTOS_NUM = PHOTOS_NUM;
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


    public String getUSE_INTEGRAL() {
        return USE_INTEGRAL;
    }

    public void setUSE_INTEGRAL(String USE_INTEGRAL) {
        this.USE_INTEGRAL = USE_INTEGRAL;
    }

    public String getSTUDENT_NUM() {
        return STUDENT_NUM;
    }

    public void setSTUDENT_NUM(String STUDENT_NUM) {
        this.STUDENT_NUM = STUDENT_NUM;
    }



    /**
     * As a non-static inner class, each Index carries a hidden reference to the TeacherIndex that
     * created it. That outer object stays reachable for as long as any of its Index objects is
     * still held.
     */
    public class Index {
        private String DATE;
        /**
         * Named DEFAULT in upper case, which is legal because Java keywords are case-sensitive;
         * the lower-case default could not be used as a field name.
         */
        private String DEFAULT;
        private String DAY;
        private String WEEK;
        private String ONCLICK;

        public String getDATE() {
            return DATE;
        }

        public void setDATE(String DATE) {
            this.DATE = DATE;
        }

        public String getDEFAULT() {
            return DEFAULT;
        }

        public void setDEFAULT(String DEFAULT) {
            this.DEFAULT = DEFAULT;
        }

        public String getDAY() {
            return DAY;
        }

        public void setDAY(String DAY) {
            this.DAY = DAY;
        }

        public String getWEEK() {
            return WEEK;
        }

        public void setWEEK(String WEEK) {
            this.WEEK = WEEK;
        }

        public String getONCLICK() {
            return ONCLICK;
        }

        public void setONCLICK(String ONCLICK) {
            this.ONCLICK = ONCLICK;
        }
    }


    /**
     * Also an inner class, so it carries the same hidden outer reference as Index and needs an
     * enclosing TeacherIndex to be created.
     */
    public class Habit{
        private String HABIT_ID;
        private String HABIT_NAME;
        private String HABIT_NUM;
        private String HABIT_USER_NAME;
        /**
         * The only non-String field in Habit and the only one with an initializer. Every new Habit
         * starts with false, and the value changes only through setShowMes, independent of the
         * string fields.
         */
        private boolean showMes = false;

        public boolean isShowMes() {
            return showMes;
        }

        public void setShowMes(boolean showMes) {
            this.showMes = showMes;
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

        public String getHABIT_NUM() {
            return HABIT_NUM;
        }

        public void setHABIT_NUM(String HABIT_NUM) {
            this.HABIT_NUM = HABIT_NUM;
        }

        public String getHABIT_USER_NAME() {
            return HABIT_USER_NAME;
        }

        public void setHABIT_USER_NAME(String HABIT_USER_NAME) {
            this.HABIT_USER_NAME = HABIT_USER_NAME;
        }
    }
}
