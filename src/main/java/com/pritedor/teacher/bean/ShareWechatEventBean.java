/*
 * Declares an empty class with only the default constructor and no fields or methods.
 */
package com.pritedor.teacher.bean;

public class ShareWechatEventBean {
}
