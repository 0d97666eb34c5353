package com.pritedor.teacher.bean;

//班级数据改变, 刷新班级首页
public class EventChangeClassDataBean {
}
