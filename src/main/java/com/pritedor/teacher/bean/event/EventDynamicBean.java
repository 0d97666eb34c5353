package com.pritedor.teacher.bean.event;

/**
 * 动态发布成功. tag is the integral (习惯币) earned, possibly empty; type is the publish type,
 * "1" album upload, "2" normal post.
 */
public class EventDynamicBean {

    private String tag;
    private String type;

    public EventDynamicBean(String tag, String type) {
        this.tag = tag;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }
}
