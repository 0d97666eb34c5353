package com.pritedor.teacher.bean.event;

//个人资料修改成功, 刷新个人中心
public class DPDataRefreshBean {
}
