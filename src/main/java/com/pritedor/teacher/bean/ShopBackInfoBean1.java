package com.pritedor.teacher.bean;

import java.io.Serializable;

/**
 * Data of Api.createOrder1 / addOrder1, passed on by CreateOrderView.onCreateOrder. No caller
 * reads a member of it yet.
 */
public class ShopBackInfoBean1 implements Serializable {
}
