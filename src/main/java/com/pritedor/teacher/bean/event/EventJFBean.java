package com.pritedor.teacher.bean.event;

/**
 * 获得积分 (习惯币): the integral returned by the server, possibly empty.
 */
public class EventJFBean {

    private String integral;

    public EventJFBean(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }
}
