/*
 * Callback contract with one back method that takes a flag saying whether more data exists.
 */
package com.pritedor.teacher.bean;

public interface IBack {
    void back(boolean hasMoreData);
}
