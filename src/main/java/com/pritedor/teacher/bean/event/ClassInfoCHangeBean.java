package com.pritedor.teacher.bean.event;

//班级通知已读, 刷新班级首页
public class ClassInfoCHangeBean {
}
