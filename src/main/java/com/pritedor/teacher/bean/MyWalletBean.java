/*
 * Holds one wallet transaction record as plain text fields, read and written through paired
 * getters and setters. Nothing is parsed, validated or derived. Every record field is a String,
 * amounts and status codes included, so a value such as 0.00 or 69.43 reaches callers exactly as
 * it was set. Two boolean flags sit beside the record fields and default to false until set. The
 * class implements Serializable with no custom hooks, so every field, the flags included, travels
 * with the object.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

/**
 * 钱包详情
 */
public class MyWalletBean implements Serializable{




    /**
     * TRADE_ID : 16
     * TRADE_TYPE : 0
     * TRADE_TYPE_VALUE : 系统赠送
     * TRADE_USER_ID : 0
     * TRADE_TITLE : 注册赠送
     * TRADE_MONEY : 0.00
     * TRADE_INCOME : 1
     * TRADE_WAY : 0000000
     * CURRENT_MONEY : 69.43
     * USER_MONEY : 69.43
     * TRADE_STATUS : 1
     * PAY_PASSWORD : 0
     */

    private String TRADE_ID;
    private String TRADE_TYPE;
    private String TRADE_TYPE_VALUE;
    private String TRADE_USER_ID;
    private String TRADE_TITLE;
    /**
     * Kept as text such as "0.00", so callers must parse it before any arithmetic; new BigDecimal
     * throws on a null or empty value.
     */
    private String TRADE_MONEY;
    /**
     * Not among the sample keys above, so it stays null on any record where it was never set.
     */
    private String TRADE_TIME;
    private String TRADE_INCOME;
    private String TRADE_WAY;
    /**
     * In the sample both this and USER_MONEY read 69.43, but they are separate fields and nothing
     * here keeps them equal.
     */
    private String CURRENT_MONEY;
    private String USER_MONEY;
    private String TRADE_STATUS;
    /**
     * A String like the other fields; the sample value is 0.
     */
    private String PAY_PASSWORD;
    private String TRADE_REASON;
    private String CHECK_TIME;
    /**
     * Neither flag appears in the sample record. Both default to false and change only through
     * setHeader and setFooter.
     */
    private boolean isHeader;
    private boolean isFooter;

    public String getTRADE_ID() {
        return TRADE_ID;
    }

    public void setTRADE_ID(String TRADE_ID) {
        this.TRADE_ID = TRADE_ID;
    }

    public String getTRADE_TYPE() {
        return TRADE_TYPE;
    }

    public void setTRADE_TYPE(String TRADE_TYPE) {
        this.TRADE_TYPE = TRADE_TYPE;
    }

    public String getTRADE_TYPE_VALUE() {
        return TRADE_TYPE_VALUE;
    }

    public void setTRADE_TYPE_VALUE(String TRADE_TYPE_VALUE) {
        this.TRADE_TYPE_VALUE = TRADE_TYPE_VALUE;
    }

    public String getTRADE_USER_ID() {
        return TRADE_USER_ID;
    }

    public void setTRADE_USER_ID(String TRADE_USER_ID) {
        this.TRADE_USER_ID = TRADE_USER_ID;
    }

    public String getTRADE_TITLE() {
        return TRADE_TITLE;
    }

    public void setTRADE_TITLE(String TRADE_TITLE) {
        this.TRADE_TITLE = TRADE_TITLE;
    }

    public String getTRADE_MONEY() {
        return TRADE_MONEY;
    }

    public void setTRADE_MONEY(String TRADE_MONEY) {
        this.TRADE_MONEY = TRADE_MONEY;
    }

    public String getTRADE_TIME() {
        return TRADE_TIME;
    }

    public void setTRADE_TIME(String TRADE_TIME) {
        this.TRADE_TIME = TRADE_TIME;
    }

    public String getTRADE_INCOME() {
        return TRADE_INCOME;
    }

    public void setTRADE_INCOME(String TRADE_INCOME) {
        this.TRADE_INCOME = TRADE_INCOME;
    }

    public String getTRADE_WAY() {
        return TRADE_WAY;
    }

    public void setTRADE_WAY(String TRADE_WAY) {
        this.TRADE_WAY = TRADE_WAY;
    }

    public String getCURRENT_MONEY() {
        return CURRENT_MONEY;
    }

    public void setCURRENT_MONEY(String CURRENT_MONEY) {
        this.CURRENT_MONEY = CURRENT_MONEY;
    }

    public String getUSER_MONEY() {
        return USER_MONEY;
    }

    public void setUSER_MONEY(String USER_MONEY) {
        this.USER_MONEY = USER_MONEY;
    }

    public String getTRADE_STATUS() {
        return TRADE_STATUS;
    }

    public void setTRADE_STATUS(String TRADE_STATUS) {
        this.TRADE_STATUS = TRADE_STATUS;
    }

    public String getPAY_PASSWORD() {
        return PAY_PASSWORD;
    }

    public void setPAY_PASSWORD(String PAY_PASSWORD) {
        this.PAY_PASSWORD = PAY_PASSWORD;
    }


    /**
     * The boolean accessor pair isHeader and setHeader gives a bean property named header, not
     * isHeader; isFooter and setFooter work the same way.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    /**
     * TRADE_REASON and CHECK_TIME are absent from the sample and stay null until set.
     */
    public String getTRADE_REASON() {
        return TRADE_REASON;
    }

    public void setTRADE_REASON(String TRADE_REASON) {
        this.TRADE_REASON = TRADE_REASON;
    }

    public String getCHECK_TIME() {
        return CHECK_TIME;
    }

    public void setCHECK_TIME(String CHECK_TIME) {
        this.CHECK_TIME = CHECK_TIME;
    }
}
