/*
 * Holds PROVINCE, CITY and AREA as three independent Strings; no accessor checks one against
 * another, and any field left unset reads null.
 */
package com.pritedor.teacher.bean;

public class PCAIdBean {
    private String PROVINCE;
    private String CITY;
    private String AREA;

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }
}
