package com.pritedor.teacher.bean.event;

//创建或申请加入班级成功, 关闭选择学校页面
public class EventClassJoin {
}
