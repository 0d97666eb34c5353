/*
 * Public h, url and w fields with no accessors; h and w start at 0.
 */
package com.pritedor.teacher.bean;

public class PhotoInfo {
    public int h;
    public String url;
    public int w;
}
