package com.pritedor.teacher.bean.event;

/**
 * 动态评论刷新.
 * type tells which list opened the detail screen (ClassInFragment handles 1); position is the
 * item position in that list.
 */
public class EventBusBeanClassDongtaiDetailActivityPingLun {

    private int type;
    private int position;

    public EventBusBeanClassDongtaiDetailActivityPingLun(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
