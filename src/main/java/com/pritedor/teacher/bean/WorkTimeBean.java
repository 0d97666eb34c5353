/*
 * Models a three-level record. The top level holds card, time and count strings plus a WORK_LIST
 * of WORKLISTBean entries. Each entry has a day, a time and a LIST of LISTBean entries, and each
 * LISTBean has a status, day, time and a RECORD list of strings. All values pass through plain
 * getters and setters with no checks. The nested classes are static, so they can be built on their
 * own without a WorkTimeBean.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class WorkTimeBean {

    private String WORK_CARD;
    private String TIME;
    private String USER_CARD_ID;
    /**
     * WORK_NUM, MISS_NUM and LEAVE_NUM are set directly as text and are not derived from
     * WORK_LIST, so nothing here keeps them in step with the list's contents.
     */
    private String WORK_NUM;
    private String MISS_NUM;
    private String LEAVE_NUM;
    private List<WORKLISTBean> WORK_LIST;

    public String getWORK_CARD() {
        return WORK_CARD;
    }

    public void setWORK_CARD(String WORK_CARD) {
        this.WORK_CARD = WORK_CARD;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getUSER_CARD_ID() {
        return USER_CARD_ID;
    }

    public void setUSER_CARD_ID(String USER_CARD_ID) {
        this.USER_CARD_ID = USER_CARD_ID;
    }

    public String getWORK_NUM() {
        return WORK_NUM;
    }

    public void setWORK_NUM(String WORK_NUM) {
        this.WORK_NUM = WORK_NUM;
    }

    public String getMISS_NUM() {
        return MISS_NUM;
    }

    public void setMISS_NUM(String MISS_NUM) {
        this.MISS_NUM = MISS_NUM;
    }

    public String getLEAVE_NUM() {
        return LEAVE_NUM;
    }

    public void setLEAVE_NUM(String LEAVE_NUM) {
        this.LEAVE_NUM = LEAVE_NUM;
    }

    public List<WORKLISTBean> getWORK_LIST() {
        return WORK_LIST;
    }

    public void setWORK_LIST(List<WORKLISTBean> WORK_LIST) {
        this.WORK_LIST = WORK_LIST;
    }

    /**
     * Its TIME is separate from the outer TIME and from each LISTBean's TIME, because each level
     * stores its own value.
     */
    public static class WORKLISTBean {

        private String DAY;
        private String TIME;
        private List<LISTBean> LIST;

        public String getDAY() {
            return DAY;
        }

        public void setDAY(String DAY) {
            this.DAY = DAY;
        }

        public String getTIME() {
            return TIME;
        }

        public void setTIME(String TIME) {
            this.TIME = TIME;
        }

        public List<LISTBean> getLIST() {
            return LIST;
        }

        public void setLIST(List<LISTBean> LIST) {
            this.LIST = LIST;
        }

        public static class LISTBean {

            private String STATUS;
            private String DAY;
            private String TIME;
            /**
             * Holds the same list object that was passed to setRECORD, and the getter returns that
             * object too. Changes made to the list through either reference therefore show up
             * here.
             */
            private List<String> RECORD;

            public String getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(String STATUS) {
                this.STATUS = STATUS;
            }

            public List<String> getRECORD() {
                return RECORD;
            }

            public void setRECORD(List<String> RECORD) {
                this.RECORD = RECORD;
            }

            public String getDAY() {
                return DAY;
            }

            public void setDAY(String DAY) {
                this.DAY = DAY;
            }

            public String getTIME() {
                return TIME;
            }

            public void setTIME(String TIME) {
                this.TIME = TIME;
            }
        }
    }
}
