package com.pritedor.teacher.bean.event;

//支付完成, 刷新钱包
public class EventPayRefreshBean {
}
