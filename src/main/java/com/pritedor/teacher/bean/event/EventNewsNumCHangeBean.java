package com.pritedor.teacher.bean.event;

//消息已读数改变, 刷新未读消息数
public class EventNewsNumCHangeBean {
}
