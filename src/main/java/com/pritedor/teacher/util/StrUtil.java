package com.pritedor.teacher.util;

/**
 * Null-safe conversions of server text values.
 */
public class StrUtil {

    /**
     * null gives "", anything else its toString().
     */
    public static String nullToStr(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * null, empty or non-numeric text gives 0.
     */
    public static int nullToInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * null, empty or non-numeric text gives 0.
     */
    public static double nullToDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
