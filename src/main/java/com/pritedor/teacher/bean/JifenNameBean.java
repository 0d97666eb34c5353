/*
 * Holds a three-part record through plain getters and setters with no logic: one INFOBean summary,
 * a list of LISTBean entries and a list of INTEGRALBean entries. Each nested type is a static
 * class, so it can be built without an outer instance. Every leaf value is a String, even names
 * ending in NUM, MIN or MAX, so callers that compare or compute must parse them first. Any field
 * nobody set reads as null. Nothing here links the three parts, so matching entries across them is
 * left to the code that reads them.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class JifenNameBean {

    /**
     * Null until setINFO runs, and the getter returns the same object the setter stored.
     */
    private INFOBean INFO;
    /**
     * Both lists start as null rather than empty, so a loop over getLIST() or getINTEGRAL() needs
     * a null check first. The setters keep the caller's list itself, so later changes to that list
     * show through the getter.
     */
    private List<LISTBean> LIST;
    private List<INTEGRALBean> INTEGRAL;

    public INFOBean getINFO() {
        return INFO;
    }

    public void setINFO(INFOBean INFO) {
        this.INFO = INFO;
    }

    public List<LISTBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<LISTBean> LIST) {
        this.LIST = LIST;
    }

    public List<INTEGRALBean> getINTEGRAL() {
        return INTEGRAL;
    }

    public void setINTEGRAL(List<INTEGRALBean> INTEGRAL) {
        this.INTEGRAL = INTEGRAL;
    }

    public static class INFOBean {

        /**
         * All five summary values are Strings. For example, Integer.parseInt on a
         * USER_INTEGRAL_NUM of "120" gives 120, while an empty or non-numeric value throws
         * NumberFormatException.
         */
        private String USER_GRADE;
        private String USER_INTEGRAL_NUM;
        private String USER_TOTAL_INTEGRAL;
        private String INTEGRAL_GRADE_NUM;
        private String USER_TITLE;

        public String getUSER_GRADE() {
            return USER_GRADE;
        }

        public void setUSER_GRADE(String USER_GRADE) {
            this.USER_GRADE = USER_GRADE;
        }

        public String getUSER_INTEGRAL_NUM() {
            return USER_INTEGRAL_NUM;
        }

        public void setUSER_INTEGRAL_NUM(String USER_INTEGRAL_NUM) {
            this.USER_INTEGRAL_NUM = USER_INTEGRAL_NUM;
        }

        public String getUSER_TOTAL_INTEGRAL() {
            return USER_TOTAL_INTEGRAL;
        }

        public void setUSER_TOTAL_INTEGRAL(String USER_TOTAL_INTEGRAL) {
            this.USER_TOTAL_INTEGRAL = USER_TOTAL_INTEGRAL;
        }

        public String getINTEGRAL_GRADE_NUM() {
            return INTEGRAL_GRADE_NUM;
        }

        public void setINTEGRAL_GRADE_NUM(String INTEGRAL_GRADE_NUM) {
            this.INTEGRAL_GRADE_NUM = INTEGRAL_GRADE_NUM;
        }

        public String getUSER_TITLE() {
            return USER_TITLE;
        }

        public void setUSER_TITLE(String USER_TITLE) {
            this.USER_TITLE = USER_TITLE;
        }
    }

    public static class LISTBean {

        private String INTEGRAL_GRADE_ID;
        private String INTEGRAL_GRADE_URL;
        private String INTEGRAL_GRADE_TITLE;
        /**
         * MIN and MAX are separate Strings, and nothing checks that one is below the other. To
         * test a count against them, parse all three first: 150 lies between "100" and "200" after
         * parsing, but plain string comparison would put "1000" before "200".
         */
        private String INTEGRAL_GRADE_MIN;
        private String INTEGRAL_GRADE_MAX;
        /**
         * Shares its name with INFOBean's INTEGRAL_GRADE_NUM but is a separate field, and no code
         * here copies or compares the two.
         */
        private String INTEGRAL_GRADE_NUM;
        private String INTEGRAL_GRADE_TIME;

        public String getINTEGRAL_GRADE_ID() {
            return INTEGRAL_GRADE_ID;
        }

        public void setINTEGRAL_GRADE_ID(String INTEGRAL_GRADE_ID) {
            this.INTEGRAL_GRADE_ID = INTEGRAL_GRADE_ID;
        }

        public String getINTEGRAL_GRADE_URL() {
            return INTEGRAL_GRADE_URL;
        }

        public void setINTEGRAL_GRADE_URL(String INTEGRAL_GRADE_URL) {
            this.INTEGRAL_GRADE_URL = INTEGRAL_GRADE_URL;
        }

        public String getINTEGRAL_GRADE_TITLE() {
            return INTEGRAL_GRADE_TITLE;
        }

        public void setINTEGRAL_GRADE_TITLE(String INTEGRAL_GRADE_TITLE) {
            this.INTEGRAL_GRADE_TITLE = INTEGRAL_GRADE_TITLE;
        }

        public String getINTEGRAL_GRADE_MIN() {
            return INTEGRAL_GRADE_MIN;
        }

        public void setINTEGRAL_GRADE_MIN(String INTEGRAL_GRADE_MIN) {
            this.INTEGRAL_GRADE_MIN = INTEGRAL_GRADE_MIN;
        }

        public String getINTEGRAL_GRADE_MAX() {
            return INTEGRAL_GRADE_MAX;
        }

        public void setINTEGRAL_GRADE_MAX(String INTEGRAL_GRADE_MAX) {
            this.INTEGRAL_GRADE_MAX = INTEGRAL_GRADE_MAX;
        }

        public String getINTEGRAL_GRADE_NUM() {
            return INTEGRAL_GRADE_NUM;
        }

        public void setINTEGRAL_GRADE_NUM(String INTEGRAL_GRADE_NUM) {
            this.INTEGRAL_GRADE_NUM = INTEGRAL_GRADE_NUM;
        }

        public String getINTEGRAL_GRADE_TIME() {
            return INTEGRAL_GRADE_TIME;
        }

        public void setINTEGRAL_GRADE_TIME(String INTEGRAL_GRADE_TIME) {
            this.INTEGRAL_GRADE_TIME = INTEGRAL_GRADE_TIME;
        }
    }

    public static class INTEGRALBean {

        private String USER_INTEGRAL_TITLE;
        private String USER_INTEGRAL_TIME;
        private String USER_INTEGRAL_TYPE;
        /**
         * Has the same name as INFOBean's USER_INTEGRAL_NUM but is stored per entry, so each list
         * item carries its own value apart from the summary.
         */
        private String USER_INTEGRAL_NUM;

        public String getUSER_INTEGRAL_TITLE() {
            return USER_INTEGRAL_TITLE;
        }

        public void setUSER_INTEGRAL_TITLE(String USER_INTEGRAL_TITLE) {
            this.USER_INTEGRAL_TITLE = USER_INTEGRAL_TITLE;
        }

        public String getUSER_INTEGRAL_TIME() {
            return USER_INTEGRAL_TIME;
        }

        public void setUSER_INTEGRAL_TIME(String USER_INTEGRAL_TIME) {
            this.USER_INTEGRAL_TIME = USER_INTEGRAL_TIME;
        }

        public String getUSER_INTEGRAL_TYPE() {
            return USER_INTEGRAL_TYPE;
        }

        public void setUSER_INTEGRAL_TYPE(String USER_INTEGRAL_TYPE) {
            this.USER_INTEGRAL_TYPE = USER_INTEGRAL_TYPE;
        }

        public String getUSER_INTEGRAL_NUM() {
            return USER_INTEGRAL_NUM;
        }

        public void setUSER_INTEGRAL_NUM(String USER_INTEGRAL_NUM) {
            this.USER_INTEGRAL_NUM = USER_INTEGRAL_NUM;
        }
    }
}
