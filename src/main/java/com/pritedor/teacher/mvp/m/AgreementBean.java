/*
 * Holds a single text value in CONTENT, read and written through its getter and setter.
 */
package com.pritedor.teacher.mvp.m;

public class AgreementBean {

    private String CONTENT;

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }
}
