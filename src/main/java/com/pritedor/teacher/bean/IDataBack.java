/*
 * Callback contract whose single back method receives an integer count.
 */
package com.pritedor.teacher.bean;

public interface IDataBack {
    void back(int count);
}
