package com.pritedor.teacher.bean.event;

/**
 * 动态评论成功 (DongtaiDetailActivity extra type 0).
 * pos is the item position in the opening screen's list, or -1.
 */
public class EventPLBean {

    private int pos;

    public EventPLBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
