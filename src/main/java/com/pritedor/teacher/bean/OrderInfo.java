/*
 * Holds one order line as ten String fields, read and written through plain getters and setters
 * with no parsing or checks. Amounts, counts and status all stay as the text that was set, and
 * unset fields stay null. The class implements Serializable with no custom hooks, so all ten
 * fields travel with the object.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    /**
     * ORDER_ID : 6
     * ORDER_NO : 00V2720180
     * ORDER_STATUS : 待支付
     * ORDER_MONEY : 1.00
     * ORDER_GOOD_NUM : 2
     * PRODUCT_NAME : 自动发货测试
     * PRODUCT_PIC : /habit/Uploads/Teacher_headphoto/8960a5e401f900f4ce0b42a42702f99f.png
     * PRODUCT_ID : 18
     */

    private String ORDER_ID;
    private String ORDER_NO;
    /**
     * Not among the sample keys, like USER_PHONE, so both stay null until set.
     */
    private String SHOW_TIME;
    /**
     * The sample holds display text rather than a numeric code, so it can be shown as is but can
     * only be compared as an exact string.
     */
    private String ORDER_STATUS;
    /**
     * Text such as "1.00"; it needs BigDecimal parsing before arithmetic, which throws on null or
     * empty input.
     */
    private String ORDER_MONEY;
    /**
     * A count kept as text, for example "2"; Integer.parseInt is needed before using it as a
     * number.
     */
    private String ORDER_GOOD_NUM;
    private String PRODUCT_NAME;
    /**
     * The sample is a path starting with /, not a full address, so a base must be prefixed before
     * loading the image.
     */
    private String PRODUCT_PIC;
    private String PRODUCT_ID;
    private String USER_PHONE;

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

    public String getORDER_MONEY() {
        return ORDER_MONEY;
    }

    public void setORDER_MONEY(String ORDER_MONEY) {
        this.ORDER_MONEY = ORDER_MONEY;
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

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }
}
