/*
 * Serializable holder of a title, content, an id and a nested HotMethodBean, all public fields.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class HabitKnowledgeDescriptionBean implements Serializable {

    public String FIND_TITLE;
    public String FID;
    public HotMethodBean hotMethodBean;
    public String FIND_CONTENT;
}
