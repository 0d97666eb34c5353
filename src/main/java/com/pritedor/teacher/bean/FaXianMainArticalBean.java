/*
 * Pairs a TYPELIST, null until set, with a FINDLIST that starts as an empty ArrayList, so
 * getFINDLIST returns non-null unless setFINDLIST(null) is called.
 */
package com.pritedor.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class FaXianMainArticalBean {

    private ArrayList<FaxianArticleTypeBean> TYPELIST;
    private List<FaxianArticleBean> FINDLIST = new ArrayList<>();

    public ArrayList<FaxianArticleTypeBean> getTYPELIST() {
        return TYPELIST;
    }

    public void setTYPELIST(ArrayList<FaxianArticleTypeBean> TYPELIST) {
        this.TYPELIST = TYPELIST;
    }

    public List<FaxianArticleBean> getFINDLIST() {
        return FINDLIST;
    }

    public void setFINDLIST(List<FaxianArticleBean> FINDLIST) {
        this.FINDLIST = FINDLIST;
    }

}
