/*
 * View callbacks for order creation: two onCreateOrder overloads take either result bean, plus
 * onNoSetPayPwd and a failure callback.
 */
package com.pritedor.teacher.mvp.v;

import com.pritedor.teacher.bean.ShopBackInfoBean;
import com.pritedor.teacher.bean.ShopBackInfoBean1;

public interface CreateOrderView {
    void onCreateOrder(ShopBackInfoBean info);
    void onCreateOrder(ShopBackInfoBean1 info);
    void onNoSetPayPwd();
    void onCreateOrderViewFail(String msg);
}
