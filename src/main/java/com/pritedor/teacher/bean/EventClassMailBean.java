package com.pritedor.teacher.bean;

//班级通讯录更新
public class EventClassMailBean {
}
