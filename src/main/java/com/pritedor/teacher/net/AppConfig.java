/*
 * Static constants: a base URL with an explicit port, and a debug flag set false.
 */
package com.pritedor.teacher.net;

public class AppConfig {

    public final static String BASE_URL = "https://www.app-host.example:81";

    public static final boolean DEBUG = false;

}
