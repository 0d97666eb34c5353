package com.pritedor.teacher.bean.event;

//登录成功, 刷新班级首页
public class RegisterEventBusBean {
}
