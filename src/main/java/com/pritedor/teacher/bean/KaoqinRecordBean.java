/*
 * Holds one row of nine String fields: identity values, then a morning group and an afternoon
 * group of three fields each. It has plain accessors and no logic, so unset fields read as null.
 */
package com.pritedor.teacher.bean;

public class KaoqinRecordBean {

    private String LEAVE_ID;
    private String USER_ID;
    private String USER_NICKNAME;
    /**
     * MORNING, MORNING_TIMES and MORNING_PIC mirror the AFTERNOON trio below field for field. Keep
     * the two groups' names and types in step so code that reads one group can read the other.
     */
    private String MORNING;
    /**
     * Stored as text, not as a number or date, so any ordering or arithmetic needs parsing by the
     * caller.
     */
    private String MORNING_TIMES;
    private String MORNING_PIC;
    private String AFTERNOON;
    private String AFTERNOON_TIMES;
    private String AFTERNOON_PIC;

    public String getLEAVE_ID() {
        return LEAVE_ID;
    }

    public void setLEAVE_ID(String LEAVE_ID) {
        this.LEAVE_ID = LEAVE_ID;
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

    public String getMORNING() {
        return MORNING;
    }

    public void setMORNING(String MORNING) {
        this.MORNING = MORNING;
    }

    public String getMORNING_TIMES() {
        return MORNING_TIMES;
    }

    public void setMORNING_TIMES(String MORNING_TIMES) {
        this.MORNING_TIMES = MORNING_TIMES;
    }

    public String getMORNING_PIC() {
        return MORNING_PIC;
    }

    public void setMORNING_PIC(String MORNING_PIC) {
        this.MORNING_PIC = MORNING_PIC;
    }

    public String getAFTERNOON() {
        return AFTERNOON;
    }

    public void setAFTERNOON(String AFTERNOON) {
        this.AFTERNOON = AFTERNOON;
    }

    public String getAFTERNOON_TIMES() {
        return AFTERNOON_TIMES;
    }

    public void setAFTERNOON_TIMES(String AFTERNOON_TIMES) {
        this.AFTERNOON_TIMES = AFTERNOON_TIMES;
    }

    public String getAFTERNOON_PIC() {
        return AFTERNOON_PIC;
    }

    public void setAFTERNOON_PIC(String AFTERNOON_PIC) {
        this.AFTERNOON_PIC = AFTERNOON_PIC;
    }
}
