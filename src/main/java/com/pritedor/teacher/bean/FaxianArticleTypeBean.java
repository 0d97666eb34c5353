/*
 * Describes one type entry with id, name, logo, format and an int drable, read and written through
 * accessors.
 */
package com.pritedor.teacher.bean;

public class FaxianArticleTypeBean {

    private String FIND_TYPE_LOGO;
    private String FIND_TYPE_ID;
    private String FIND_TYPE_NAME;
    private String FIND_TYPE_FORMAT;
    /**
     * A plain int, so it reads 0 when the no-arg constructor is used and setDrable is never
     * called.
     */
    private int drable;

    public int getDrable() {
        return drable;
    }

    public void setDrable(int drable) {
        this.drable = drable;
    }

    public String getFIND_TYPE_ID() {
        return FIND_TYPE_ID;
    }

    public void setFIND_TYPE_ID(String FIND_TYPE_ID) {
        this.FIND_TYPE_ID = FIND_TYPE_ID;
    }

    public String getFIND_TYPE_NAME() {
        return FIND_TYPE_NAME;
    }

    public void setFIND_TYPE_NAME(String FIND_TYPE_NAME) {
        this.FIND_TYPE_NAME = FIND_TYPE_NAME;
    }

    public String getFIND_TYPE_LOGO() {
        return FIND_TYPE_LOGO;
    }

    public void setFIND_TYPE_LOGO(String FIND_TYPE_LOGO) {
        this.FIND_TYPE_LOGO = FIND_TYPE_LOGO;
    }

    public String getFIND_TYPE_FORMAT() {
        return FIND_TYPE_FORMAT;
    }

    public void setFIND_TYPE_FORMAT(String FIND_TYPE_FORMAT) {
        this.FIND_TYPE_FORMAT = FIND_TYPE_FORMAT;
    }

    public FaxianArticleTypeBean() {
    }

    /**
     * Sets only name, format and drable, so FIND_TYPE_ID and FIND_TYPE_LOGO stay null and an
     * object built this way has no id or logo.
     */
    public FaxianArticleTypeBean(String typeName, String typeFormat, int drable) {
        this.FIND_TYPE_NAME = typeName;
        this.FIND_TYPE_FORMAT = typeFormat;
        this.drable = drable;
    }
}
