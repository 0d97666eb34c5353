/*
 * Carries the new class name as an event payload, set when the event is built and only read
 * afterwards.
 */
package com.pritedor.teacher.bean.event;

/**
 * 班级名称改变, 通知首页显示新的班级名称.
 */
public class EventChangeClassNameBean {

    private String className;

    public EventChangeClassNameBean(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
