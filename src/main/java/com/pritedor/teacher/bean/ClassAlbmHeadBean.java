/*
 * Carries the same PICTIME and item list as ClassAlbmBean plus an isHead flag, and bases equality
 * and hashing on PICTIME alone.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class ClassAlbmHeadBean {
    private String PICTIME;
    private boolean isHead;
    private List<PicOrVideoBean> picOrVideoBeen;

    public String getPICTIME() {
        return PICTIME;
    }

    public void setPICTIME(String PICTIME) {
        this.PICTIME = PICTIME;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public List<PicOrVideoBean> getPicOrVideoBeen() {
        return picOrVideoBeen;
    }

    public void setPicOrVideoBeen(List<PicOrVideoBean> picOrVideoBeen) {
        this.picOrVideoBeen = picOrVideoBeen;
    }

    public ClassAlbmHeadBean() {
    }

    public ClassAlbmHeadBean(String PICTIME) {
        this.PICTIME = PICTIME;
    }

    /**
     * Only PICTIME is compared. Two instances with PICTIME "x" are equal even if their isHead
     * flags and lists differ, two with null PICTIME are equal, and the getClass check keeps a
     * subclass instance from ever equalling this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClassAlbmHeadBean classAlbmHeadBean = (ClassAlbmHeadBean) obj;
        return this.PICTIME != null ? this.PICTIME.equals(classAlbmHeadBean.PICTIME) : classAlbmHeadBean.PICTIME == null;
    }

    /**
     * Matching equals, the hash uses only PICTIME and is 0 when PICTIME is null.
     */
    @Override
    public int hashCode() {
        return this.PICTIME != null ? this.PICTIME.hashCode() : 0;
    }
}
