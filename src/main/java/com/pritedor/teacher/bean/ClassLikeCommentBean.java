/*
 * Holds two independent lists of Strings, for comments and for likes, behind plain accessors. Each
 * stays null until set, and each setter stores the given list itself.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class ClassLikeCommentBean{
    private List<String> COMMENTLIST;
    private List<String> LIKELIST;

    public List<String> getCOMMENTLIST() {
        return COMMENTLIST;
    }

    public void setCOMMENTLIST(List<String> COMMENTLIST) {
        this.COMMENTLIST = COMMENTLIST;
    }

    public List<String> getLIKELIST() {
        return LIKELIST;
    }

    public void setLIKELIST(List<String> LIKELIST) {
        this.LIKELIST = LIKELIST;
    }
}
