package com.pritedor.teacher.bean.event;

/**
 * 动态评论成功 (DongtaiDetailActivity extra type 2).
 * pos is the item position in the opening screen's list, or -1.
 */
public class EventPLBean2 {

    private int pos;

    public EventPLBean2(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
