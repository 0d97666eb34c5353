/*
 * Holds two string values through plain getters and setters that store and return them unchanged;
 * both are null until set.
 */
package com.pritedor.teacher.bean;

public class UserClassBean {

    private String CLASS_ID;
    private String CLASS_NAME;

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }
}
