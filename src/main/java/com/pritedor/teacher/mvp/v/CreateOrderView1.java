/*
 * Narrow view contract holding only the order-creation failure callback.
 */
package com.pritedor.teacher.mvp.v;

public interface CreateOrderView1 {
    void onCreateOrderViewFail(String msg);
}
