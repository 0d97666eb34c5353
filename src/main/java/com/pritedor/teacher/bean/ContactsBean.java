/*
 * Mutable, Serializable holder for one contact entry: seven String fields, each with a getter and
 * a setter that store and return the value unchanged. IS_READ is text rather than a boolean, and
 * MID, PID and CID are plain strings. The bean does not enforce any relation between those three
 * values.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class ContactsBean implements Serializable {
    private String MID;
    private String USER_HEADPHOTO;
    private String USER_NICKNAME;
    private String FAMILY_ROLE_NAME;
    private String IS_READ;
    private String PID;
    private String CID;

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public String getFAMILY_ROLE_NAME() {
        return FAMILY_ROLE_NAME;
    }

    public void setFAMILY_ROLE_NAME(String FAMILY_ROLE_NAME) {
        this.FAMILY_ROLE_NAME = FAMILY_ROLE_NAME;
    }

    public String getIS_READ() {
        return IS_READ;
    }

    public void setIS_READ(String IS_READ) {
        this.IS_READ = IS_READ;
    }

    public String getMID() {
        return MID;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }
}
