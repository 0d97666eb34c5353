/*
 * Carries a set of string values plus one list of strings as a Serializable object, with a plain
 * getter and setter for each field and no logic between them. Nothing is parsed, checked or
 * derived. Each setter stores its argument as given and each getter returns the stored reference,
 * so values that callers treat as numbers stay text and must be parsed where they are used. Every
 * field starts null, and calls may come in any order, including reading a field that was never
 * set.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets whole instances travel through Java object serialization. No
 * serialVersionUID is declared, so the runtime computes one from the class structure; adding,
 * removing or retyping a field changes that identity, and copies serialized before the change no
 * longer read back.
 */
public class ShopDescBean implements Serializable {
    /**
     * Fields are declared in a different order from their accessors. Java serialization matches
     * fields by name, so reordering either is harmless, but renaming a field breaks instances that
     * were serialized earlier.
     */
    private String PRODUCT_DETAIL;
    private String EXPRESS_MONEY;
    /**
     * Declared with the concrete ArrayList type, so the setter accepts only that type and not
     * other List implementations. A null list means the value was never set; an empty list means
     * it was set with no entries.
     */
    private ArrayList<String> PRODUCT_PIC;
    private String PROVINCE;
    private String CITY;
    private String AREA;
    private String USER_ADDRESS_DETAIL;
    private String USER_PHONE;
    private String AREA_ID;
    private String USER_NAME;
    private String USER_TOTAL_INTEGRAL;
    private String USER_MONEY;
    private String PAY_AMOUNT;
    private String CHANGE_MONEY;
    private String CHANGE_INTEGRAL;
    private String PRODUCT_ID;
    private String PRODUCT_NAME;
    private String PRODUCT_SALES_VOLUMN;
    private String PRODUCT_MONEY;
    private String PRODUCT_NO;
    private String PRODUCT_MAX_INTEGRAL;
    private String PERCENT;
    private String USER_ADDRESS_ID;

    public String getPRODUCT_DETAIL() {
        return PRODUCT_DETAIL;
    }

    public void setPRODUCT_DETAIL(String PRODUCT_DETAIL) {
        this.PRODUCT_DETAIL = PRODUCT_DETAIL;
    }

    public String getEXPRESS_MONEY() {
        return EXPRESS_MONEY;
    }

    public void setEXPRESS_MONEY(String EXPRESS_MONEY) {
        this.EXPRESS_MONEY = EXPRESS_MONEY;
    }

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

    public String getUSER_ADDRESS_DETAIL() {
        return USER_ADDRESS_DETAIL;
    }

    public void setUSER_ADDRESS_DETAIL(String USER_ADDRESS_DETAIL) {
        this.USER_ADDRESS_DETAIL = USER_ADDRESS_DETAIL;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getUSER_TOTAL_INTEGRAL() {
        return USER_TOTAL_INTEGRAL;
    }

    public void setUSER_TOTAL_INTEGRAL(String USER_TOTAL_INTEGRAL) {
        this.USER_TOTAL_INTEGRAL = USER_TOTAL_INTEGRAL;
    }

    public String getUSER_MONEY() {
        return USER_MONEY;
    }

    public void setUSER_MONEY(String USER_MONEY) {
        this.USER_MONEY = USER_MONEY;
    }

    public String getPAY_AMOUNT() {
        return PAY_AMOUNT;
    }

    public void setPAY_AMOUNT(String PAY_AMOUNT) {
        this.PAY_AMOUNT = PAY_AMOUNT;
    }

    public String getCHANGE_MONEY() {
        return CHANGE_MONEY;
    }

    public void setCHANGE_MONEY(String CHANGE_MONEY) {
        this.CHANGE_MONEY = CHANGE_MONEY;
    }

    public String getCHANGE_INTEGRAL() {
        return CHANGE_INTEGRAL;
    }

    public void setCHANGE_INTEGRAL(String CHANGE_INTEGRAL) {
        this.CHANGE_INTEGRAL = CHANGE_INTEGRAL;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public ArrayList<String> getPRODUCT_PIC() {
        return PRODUCT_PIC;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up in this bean; passing null clears the value.
     */
    public void setPRODUCT_PIC(ArrayList<String> PRODUCT_PIC) {
        this.PRODUCT_PIC = PRODUCT_PIC;
    }

    public String getPRODUCT_SALES_VOLUMN() {
        return PRODUCT_SALES_VOLUMN;
    }

    public void setPRODUCT_SALES_VOLUMN(String PRODUCT_SALES_VOLUMN) {
        this.PRODUCT_SALES_VOLUMN = PRODUCT_SALES_VOLUMN;
    }

    public String getPRODUCT_MONEY() {
        return PRODUCT_MONEY;
    }

    public void setPRODUCT_MONEY(String PRODUCT_MONEY) {
        this.PRODUCT_MONEY = PRODUCT_MONEY;
    }

    public String getPRODUCT_NO() {
        return PRODUCT_NO;
    }

    public void setPRODUCT_NO(String PRODUCT_NO) {
        this.PRODUCT_NO = PRODUCT_NO;
    }

    public String getPRODUCT_MAX_INTEGRAL() {
        return PRODUCT_MAX_INTEGRAL;
    }

    public void setPRODUCT_MAX_INTEGRAL(String PRODUCT_MAX_INTEGRAL) {
        this.PRODUCT_MAX_INTEGRAL = PRODUCT_MAX_INTEGRAL;
    }

    public String getPERCENT() {
        return PERCENT;
    }

    public void setPERCENT(String PERCENT) {
        this.PERCENT = PERCENT;
    }

    public String getUSER_ADDRESS_ID() {
        return USER_ADDRESS_ID;
    }

    public void setUSER_ADDRESS_ID(String USER_ADDRESS_ID) {
        this.USER_ADDRESS_ID = USER_ADDRESS_ID;
    }
}
