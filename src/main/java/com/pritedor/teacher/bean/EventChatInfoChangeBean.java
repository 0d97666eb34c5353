/*
 * Empty class with no fields or methods, so its instances differ only by identity.
 */
package com.pritedor.teacher.bean;

public class EventChatInfoChangeBean {
}
