/*
 * Single callback passing an unread count together with a route string.
 */
package com.pritedor.teacher.mvp.v;

public interface MsgUnReadView {
    void onGetUnReadCount(int unreadCount, String route);
}
