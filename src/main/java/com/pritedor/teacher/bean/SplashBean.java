/*
 * Holds six string values with a plain getter and setter for each, storing and returning them
 * unchanged and leaving each null until its setter runs.
 */
package com.pritedor.teacher.bean;

/**
 * Unlike ShopDescBean in the same package, this class does not implement Serializable, so writing
 * an instance through Java object serialization throws NotSerializableException.
 */
public class SplashBean {
    private String STARTPAGE_ID;
    private String STARTPAGE_URL;
    private String STARTPAGE_TYPE;
    private String STARTPAGE_PHOTO;
    private String FIND_TYPE_FORMAT;
    private String STARTTEN_PHOTO;

    /**
     * The accessors come in a different order from the fields, but each pair still reads and
     * writes only its own same-named field.
     */
    public String getFIND_TYPE_FORMAT() {
        return FIND_TYPE_FORMAT;
    }

    public void setFIND_TYPE_FORMAT(String FIND_TYPE_FORMAT) {
        this.FIND_TYPE_FORMAT = FIND_TYPE_FORMAT;
    }

    public String getSTARTPAGE_ID() {
        return STARTPAGE_ID;
    }

    public void setSTARTPAGE_ID(String STARTPAGE_ID) {
        this.STARTPAGE_ID = STARTPAGE_ID;
    }

    public String getSTARTPAGE_PHOTO() {
        return STARTPAGE_PHOTO;
    }

    public void setSTARTPAGE_PHOTO(String STARTPAGE_PHOTO) {
        this.STARTPAGE_PHOTO = STARTPAGE_PHOTO;
    }

    public String getSTARTPAGE_TYPE() {
        return STARTPAGE_TYPE;
    }

    public void setSTARTPAGE_TYPE(String STARTPAGE_TYPE) {
        this.STARTPAGE_TYPE = STARTPAGE_TYPE;
    }

    public String getSTARTPAGE_URL() {
        return STARTPAGE_URL;
    }

    public void setSTARTPAGE_URL(String STARTPAGE_URL) {
        this.STARTPAGE_URL = STARTPAGE_URL;
    }

    public String getSTARTTEN_PHOTO() {
        return STARTTEN_PHOTO;
    }

    public void setSTARTTEN_PHOTO(String STARTTEN_PHOTO) {
        this.STARTTEN_PHOTO = STARTTEN_PHOTO;
    }
}
