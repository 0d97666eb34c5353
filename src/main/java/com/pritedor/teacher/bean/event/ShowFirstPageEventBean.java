package com.pritedor.teacher.bean.event;

//重置密码成功, 回到首页
public class ShowFirstPageEventBean {
}
