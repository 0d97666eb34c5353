/*
 * Holds one notice as four String fields, each read and written through a plain getter and setter.
 */
package com.pritedor.teacher.bean;

public class NoticeInfo1 {
    /**
     * NOTICE_ID : 3
     * NOTICE_CONTENT : 学生尚未打卡，现已扣除相应积分。
     */


    private String NOTICE_ID;
    /**
     * Not among the sample keys, so it stays null until set.
     */
    private String NOTICE_CREATETIME;
    private String NOTICE_CONTENT;
    /**
     * The read state is kept as text, not a boolean, so its value must be compared as a string. It
     * is also absent from the sample.
     */
    private String IS_READ;

    public String getIS_READ() {
        return IS_READ;
    }

    public void setIS_READ(String IS_READ) {
        this.IS_READ = IS_READ;
    }

    public String getNOTICE_ID() {
        return NOTICE_ID;
    }

    public void setNOTICE_ID(String NOTICE_ID) {
        this.NOTICE_ID = NOTICE_ID;
    }

    public String getNOTICE_CREATETIME() {
        return NOTICE_CREATETIME;
    }

    public void setNOTICE_CREATETIME(String NOTICE_CREATETIME) {
        this.NOTICE_CREATETIME = NOTICE_CREATETIME;
    }

    public String getNOTICE_CONTENT() {
        return NOTICE_CONTENT;
    }

    public void setNOTICE_CONTENT(String NOTICE_CONTENT) {
        this.NOTICE_CONTENT = NOTICE_CONTENT;
    }
}
