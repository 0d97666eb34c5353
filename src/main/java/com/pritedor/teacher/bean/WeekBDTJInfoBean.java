/*
 * Pairs a top-level habit ID with a list of per-habit entries. Each entry holds an ID, a develop
 * time, a start status and a develop week as Strings, all reached through plain getters and
 * setters. Neither class implements Serializable.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class WeekBDTJInfoBean {
    /**
     * Independent of the HABIT_ID inside each Habit; nothing here checks that it matches any entry
     * in the list.
     */
    private String HABIT_ID;
    private List<Habit> HABIT_LIST;

    public List<Habit> getHABIT_LIST() {
        return HABIT_LIST;
    }

    public void setHABIT_LIST(List<Habit> HABIT_LIST) {
        this.HABIT_LIST = HABIT_LIST;
    }

    public String getHABIT_ID() {
        return HABIT_ID;
    }

    public void setHABIT_ID(String HABIT_ID) {
        this.HABIT_ID = HABIT_ID;
    }

    /**
     * Non-static, so each Habit must be created through an enclosing WeekBDTJInfoBean instance, as
     * outer.new Habit().
     */
    public class Habit {
        private String HABIT_ID;
        private String HABIT_DEVELOP_TIME;
        private String START_STATUS;
        private String DEVELOP_WEEK;

        public String getHABIT_ID() {
            return HABIT_ID;
        }

        public void setHABIT_ID(String HABIT_ID) {
            this.HABIT_ID = HABIT_ID;
        }

        public String getHABIT_DEVELOP_TIME() {
            return HABIT_DEVELOP_TIME;
        }

        public void setHABIT_DEVELOP_TIME(String HABIT_DEVELOP_TIME) {
            this.HABIT_DEVELOP_TIME = HABIT_DEVELOP_TIME;
        }

        public String getSTART_STATUS() {
            return START_STATUS;
        }

        public void setSTART_STATUS(String START_STATUS) {
            this.START_STATUS = START_STATUS;
        }

        public String getDEVELOP_WEEK() {
            return DEVELOP_WEEK;
        }

        public void setDEVELOP_WEEK(String DEVELOP_WEEK) {
            this.DEVELOP_WEEK = DEVELOP_WEEK;
        }
    }
}
