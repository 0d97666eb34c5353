package com.pritedor.teacher.bean;

//文章发布成功
public class EventHabitKnowledgeSendSuccess {
}
