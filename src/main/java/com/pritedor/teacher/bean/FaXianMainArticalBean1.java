/*
 * Holds only FINDLIST, which starts empty, so its getter is non-null until setFINDLIST(null).
 */
package com.pritedor.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class FaXianMainArticalBean1 {

    private List<FaxianArticleBean> FINDLIST = new ArrayList<>();

    public List<FaxianArticleBean> getFINDLIST() {
        return FINDLIST;
    }

    public void setFINDLIST(List<FaxianArticleBean> FINDLIST) {
        this.FINDLIST = FINDLIST;
    }

}
