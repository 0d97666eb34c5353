/*
 * Pairs a COMMENTCOUNT string with a list of CommentBean entries; the count is stored on its own,
 * so nothing here keeps it equal to the list's size.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class CommentListBean {


    private String COMMENTCOUNT;
    private List<CommentBean> COMMENTLIST;


    public String getCOMMENTCOUNT() {
        return COMMENTCOUNT;
    }

    public void setCOMMENTCOUNT(String COMMENTCOUNT) {
        this.COMMENTCOUNT = COMMENTCOUNT;
    }

    public List<CommentBean> getCOMMENTLIST() {
        return COMMENTLIST;
    }

    public void setCOMMENTLIST(List<CommentBean> COMMENTLIST) {
        this.COMMENTLIST = COMMENTLIST;
    }

}
