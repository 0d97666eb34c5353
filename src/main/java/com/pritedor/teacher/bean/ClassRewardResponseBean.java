/*
 * Pairs a list of ClassRewardBean entries with a ROLE string, both stored and returned by
 * reference; unlike its elements, this class is not Serializable.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class ClassRewardResponseBean {

    private List<ClassRewardBean> LIST;
    private String ROLE;

    public String getROLE() {
        return ROLE;
    }

    public void setROLE(String ROLE) {
        this.ROLE = ROLE;
    }

    public List<ClassRewardBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<ClassRewardBean> LIST) {
        this.LIST = LIST;
    }
}
