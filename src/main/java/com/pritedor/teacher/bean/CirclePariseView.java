/*
 * Declares two callbacks that take no arguments and onFail, which receives a message String.
 */
package com.pritedor.teacher.bean;

public interface CirclePariseView {
    public void onParise();
    public void onCancleParise();
    public void onFail(String msg);
}
