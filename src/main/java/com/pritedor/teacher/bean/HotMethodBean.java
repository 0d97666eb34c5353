/*
 * Serializable holder of four public String fields, with ORDER kept as text.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;

public class HotMethodBean implements Serializable {

    public String FIND_TITLE;
    public String FID;
    public String ORDER;
    public String HABIT_NAME;
}
