/*
 * Public-field holder whose RATE and NUM stay Strings, with a NO_LIST of strings and an isOpen
 * flag that defaults to false.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class EverydayHabitFinshPercentBean {

    public String CLASS_NAME;
    public String CLASS_TEACHER;

    public String RATE;
    public String SIGN;
    public String LIST_DATE;
    public List<String> NO_LIST;
    public String TEACHER_LIST;
    public boolean isOpen;
    public String NUM;

}
