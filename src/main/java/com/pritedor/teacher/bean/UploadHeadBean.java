/*
 * Holds one string value, read and written unchanged through a plain getter and setter, null until
 * set.
 */
package com.pritedor.teacher.bean;

public class UploadHeadBean {

    /**
     * USER_HEADPHOTO : string
     */

    private String USER_HEADPHOTO;

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }
}
