package com.pritedor.teacher.bean.event;

/**
 * 动态被删除或禁止: the opening screen removes the item.
 * pos is the item position in the opening screen's list, or -1.
 */
public class EventCircleSelfDelBean {

    private int pos;

    public EventCircleSelfDelBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
