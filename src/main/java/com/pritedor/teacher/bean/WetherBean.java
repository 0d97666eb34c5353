/*
 * Four public String fields, read and written directly with no accessors or checks.
 */
package com.pritedor.teacher.bean;

public class WetherBean {
    public String week;
    public String code;
    public String tmp;
    public String today;
}
