/*
 * Mutable holder for one notice record: eleven String fields and one list of strings, each with a
 * plain getter and setter, plus a boolean isDel flag. Nothing is validated or converted on the way
 * in or out, so every value comes back exactly as it was set, null included. The class is declared
 * Serializable, so an instance can be passed where a Serializable is required.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.List;

public class ClassNoticeBean implements Serializable {
    private String NOTICE_TYPE;
    private String NOTICIE_RELEASE_USER;
    private String IS_READ;
    private String NOTICE_ID;
    private String NOTICE_CREATETIME;
    private String NOTICE_CONTENT;
    /**
     * The setter keeps the caller's list reference rather than a copy, and the getter returns that
     * same list, so edits made through either side show up in the bean.
     */
    private List<String> NOTICE_URL;
    private String NOTICE_FILETYPE;
    private String NOTICE_VIDEOTYPE;
    private String NOTICE_READ_NAME;
    private String SEND_USER;
    /**
     * Held as a String like every other count-named field here, so callers must parse it before
     * doing arithmetic.
     */
    private String NOTICE_READ_NUM;

    /**
     * Starts false until setDel(true) is called; its accessors follow the boolean isDel/setDel
     * naming rather than the upper-case style of the other fields.
     */
    private boolean isDel;

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public String getNOTICE_TYPE() {
        return NOTICE_TYPE;
    }

    public void setNOTICE_TYPE(String NOTICE_TYPE) {
        this.NOTICE_TYPE = NOTICE_TYPE;
    }

    public String getNOTICIE_RELEASE_USER() {
        return NOTICIE_RELEASE_USER;
    }

    public void setNOTICIE_RELEASE_USER(String NOTICIE_RELEASE_USER) {
        this.NOTICIE_RELEASE_USER = NOTICIE_RELEASE_USER;
    }

    public String getNOTICE_ID() {
        return NOTICE_ID;
    }

    public void setNOTICE_ID(String NOTICE_ID) {
        this.NOTICE_ID = NOTICE_ID;
    }

    public String getNOTICE_CONTENT() {
        return NOTICE_CONTENT;
    }

    public void setNOTICE_CONTENT(String NOTICE_CONTENT) {
        this.NOTICE_CONTENT = NOTICE_CONTENT;
    }

    public String getNOTICE_CREATETIME() {
        return NOTICE_CREATETIME;
    }

    public void setNOTICE_CREATETIME(String NOTICE_CREATETIME) {
        this.NOTICE_CREATETIME = NOTICE_CREATETIME;
    }

    public String getSEND_USER() {
        return SEND_USER;
    }

    public void setSEND_USER(String SEND_USER) {
        this.SEND_USER = SEND_USER;
    }

    public String getIS_READ() {
        return IS_READ;
    }

    public void setIS_READ(String IS_READ) {
        this.IS_READ = IS_READ;
    }

    public List<String> getNOTICE_URL() {
        return NOTICE_URL;
    }

    public void setNOTICE_URL(List<String> NOTICE_URL) {
        this.NOTICE_URL = NOTICE_URL;
    }

    public String getNOTICE_FILETYPE() {
        return NOTICE_FILETYPE;
    }

    public void setNOTICE_FILETYPE(String NOTICE_FILETYPE) {
        this.NOTICE_FILETYPE = NOTICE_FILETYPE;
    }

    public String getNOTICE_VIDEOTYPE() {
        return NOTICE_VIDEOTYPE;
    }

    public void setNOTICE_VIDEOTYPE(String NOTICE_VIDEOTYPE) {
        this.NOTICE_VIDEOTYPE = NOTICE_VIDEOTYPE;
    }

    public String getNOTICE_READ_NUM() {
        return NOTICE_READ_NUM;
    }

    public void setNOTICE_READ_NUM(String NOTICE_READ_NUM) {
        this.NOTICE_READ_NUM = NOTICE_READ_NUM;
    }

    public String getNOTICE_READ_NAME() {
        return NOTICE_READ_NAME;
    }

    public void setNOTICE_READ_NAME(String NOTICE_READ_NAME) {
        this.NOTICE_READ_NAME = NOTICE_READ_NAME;
    }
}
