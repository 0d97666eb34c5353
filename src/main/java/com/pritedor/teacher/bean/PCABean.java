/*
 * Pairs an int code with a pca String; until set, code reads 0 and pca reads null.
 */
package com.pritedor.teacher.bean;

public class PCABean {

    private int code;
    private String pca;

    public String getPca() {
        return pca;
    }

    public void setPca(String pca) {
        this.pca = pca;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
