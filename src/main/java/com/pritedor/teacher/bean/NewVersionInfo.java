/*
 * Holds one version record as five Strings, with getters, setters and a toString; it does not
 * implement Serializable.
 */
package com.pritedor.teacher.bean;

/**
 * 版本类
 */
public class NewVersionInfo {
    /**
     * VID : 2
     * VTYPE : 1
     * VCODE : 1.0
     * VCONTENT : 欢迎使用本软件Android版本发布
     * VURL : xqxh/httttp
     */

    private String VID;
    private String VTYPE;
    /**
     * Held as text such as "1.0". Ordering versions needs parsing first, because string order puts
     * "1.10" before "1.9".
     */
    private String VCODE;
    private String VCONTENT;
    private String VURL;

    public String getVID() {
        return VID;
    }

    public void setVID(String value) {
        this.VID = value;
    }

    public String getVTYPE() {
        return VTYPE;
    }

    public void setVTYPE(String value) {
        this.VTYPE = value;
    }

    public String getVCODE() {
        return VCODE;
    }

    public void setVCODE(String value) {
        this.VCODE = value;
    }

    public String getVCONTENT() {
        return VCONTENT;
    }

    public void setVCONTENT(String value) {
        this.VCONTENT = value;
    }

    public String getVURL() {
        return VURL;
    }

    public void setVURL(String value) {
        this.VURL = value;
    }

    /**
     * Joins every field in declaration order; a null field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "NewVersionInfo{" +
                "VID='" + VID + '\'' +
                ", VTYPE='" + VTYPE + '\'' +
                ", VCODE='" + VCODE + '\'' +
                ", VCONTENT='" + VCONTENT + '\'' +
                ", VURL='" + VURL + '\'' +
                '}';
    }
}
