package com.pritedor.teacher.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtil {

    /**
     * Wraps one value in a new mutable list. null or "" gives an empty list, so an upload of
     * "no file" uploads nothing.
     */
    public static List<String> toList(String str) {
        List<String> list = new ArrayList<>();
        if (str != null && str.length() > 0) {
            list.add(str);
        }
        return list;
    }
}
