/*
 * Pairs a manager flag, kept as a String, with a list of ClassMenberBean members; both stay null
 * until their setters run.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class ClassMenberResponseBean {

    private String ISMANAGER;
    private List<ClassMenberBean> USERLIST;

    public String getISMANAGER() {
        return ISMANAGER;
    }

    public void setISMANAGER(String ISMANAGER) {
        this.ISMANAGER = ISMANAGER;
    }

    public List<ClassMenberBean> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(List<ClassMenberBean> USERLIST) {
        this.USERLIST = USERLIST;
    }
}
