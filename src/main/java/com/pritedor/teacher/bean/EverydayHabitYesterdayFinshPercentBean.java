/*
 * Plain holder of six public String fields, with NUM and FLAG kept as text.
 */
package com.pritedor.teacher.bean;

public class EverydayHabitYesterdayFinshPercentBean {

    public String NUM;
    public String FLAG;
    public String LIST_DATE;
    public String UID;
    public String USER_HEADPHOTO;
    public String USER_NICKNAME;
}
