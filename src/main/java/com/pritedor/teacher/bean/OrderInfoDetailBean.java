/*
 * Holds the details of one order as a mutable bean whose every field is a String, read by a getter
 * that returns it unchanged and written by a setter that overwrites it. Nothing is parsed, checked
 * or defaulted, so amounts, counts and status come back exactly as stored, and a field never set
 * comes back null. The accessors share no state beyond their own field, so they may be called in
 * any order.
 */
package com.pritedor.teacher.bean;

public class OrderInfoDetailBean {

    private String ORDER_ID;
    private String ORDER_NO;
    private String SHOW_TIME;
    private String ORDER_STATUS;
    /**
     * Money is kept as text, and the bean never relates it to PRODUCT_MONEY or EXPRESS_MONEY. Any
     * total or sum must be worked out and checked by the caller.
     */
    private String ORDER_MONEY;
    private String ORDER_INTEGRAL;
    /**
     * The goods count is text as well, so a caller that needs a number must parse it and handle
     * null or non-numeric values. For example, "3" parses to 3 under Integer.parseInt, but ""
     * throws NumberFormatException.
     */
    private String ORDER_GOOD_NUM;
    private String PRODUCT_NAME;
    private String PRODUCT_PIC;
    private String PRODUCT_ID;
    /**
     * USER_AREA and USER_ADDRESS are separate fields, and nothing here joins them, so the caller
     * must build any full address.
     */
    private String USER_AREA;
    private String USER_ADDRESS;
    private String USER_NAME;
    private String USER_PHONE;
    private String ORDER_EXPRESS_NAME;
    private String ORDER_EXPRESS_NO;
    /**
     * The pay type is stored as raw text, and no allowed set of values is enforced here.
     */
    private String ORDER_PAY_TYPE;
    private String EXPRESS_MONEY;
    private String PRODUCT_MONEY;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(String SHOW_TIME) {
        this.SHOW_TIME = SHOW_TIME;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    /**
     * Returns null when unset, with no fallback such as the "0" that PersonCenter.getUSER_LIKE_NUM
     * gives.
     */
    public String getORDER_MONEY() {
        return ORDER_MONEY;
    }

    public void setORDER_MONEY(String ORDER_MONEY) {
        this.ORDER_MONEY = ORDER_MONEY;
    }

    public String getORDER_INTEGRAL() {
        return ORDER_INTEGRAL;
    }

    public void setORDER_INTEGRAL(String ORDER_INTEGRAL) {
        this.ORDER_INTEGRAL = ORDER_INTEGRAL;
    }

    public String getORDER_GOOD_NUM() {
        return ORDER_GOOD_NUM;
    }

    public void setORDER_GOOD_NUM(String ORDER_GOOD_NUM) {
        this.ORDER_GOOD_NUM = ORDER_GOOD_NUM;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getPRODUCT_PIC() {
        return PRODUCT_PIC;
    }

    public void setPRODUCT_PIC(String PRODUCT_PIC) {
        this.PRODUCT_PIC = PRODUCT_PIC;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getUSER_AREA() {
        return USER_AREA;
    }

    public void setUSER_AREA(String USER_AREA) {
        this.USER_AREA = USER_AREA;
    }

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getORDER_EXPRESS_NAME() {
        return ORDER_EXPRESS_NAME;
    }

    public void setORDER_EXPRESS_NAME(String ORDER_EXPRESS_NAME) {
        this.ORDER_EXPRESS_NAME = ORDER_EXPRESS_NAME;
    }

    public String getORDER_EXPRESS_NO() {
        return ORDER_EXPRESS_NO;
    }

    public void setORDER_EXPRESS_NO(String ORDER_EXPRESS_NO) {
        this.ORDER_EXPRESS_NO = ORDER_EXPRESS_NO;
    }

    public String getORDER_PAY_TYPE() {
        return ORDER_PAY_TYPE;
    }

    public void setORDER_PAY_TYPE(String ORDER_PAY_TYPE) {
        this.ORDER_PAY_TYPE = ORDER_PAY_TYPE;
    }

    public String getEXPRESS_MONEY() {
        return EXPRESS_MONEY;
    }

    public void setEXPRESS_MONEY(String EXPRESS_MONEY) {
        this.EXPRESS_MONEY = EXPRESS_MONEY;
    }

    public String getPRODUCT_MONEY() {
        return PRODUCT_MONEY;
    }

    public void setPRODUCT_MONEY(String PRODUCT_MONEY) {
        this.PRODUCT_MONEY = PRODUCT_MONEY;
    }
}
