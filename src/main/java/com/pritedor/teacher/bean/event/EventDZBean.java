package com.pritedor.teacher.bean.event;

/**
 * 动态点赞成功 (DongtaiDetailActivity extra type 0).
 * pos is the item position in the opening screen's list, or -1.
 */
public class EventDZBean {

    private int pos;

    public EventDZBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
