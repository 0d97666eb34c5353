package com.pritedor.teacher.bean.event;

//个人中心数据改变, 刷新个人中心
public class EventPersonCenterDataChangeBean {
}
