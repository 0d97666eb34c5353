/*
 * Stops a RecyclerView from nested scrolling and from taking focus on touch, then calls
 * requestFocus on it.
 */
package com.pritedor.teacher.util;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewHelper {

    /**
     * 取消指定RecyclerView获取焦点,再整个页面第一个获取焦点
     *
     * @param recyclerView
     */
    public static void cancleFocus(RecyclerView recyclerView){
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

}
