package com.pritedor.teacher.hwpay;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Text that users write travels URL-encoded (UTF-8): checkContent encodes it before sending and
 * URLdncode decodes it for display.
 */
public class TextUtil {

    /**
     * Decodes URL-encoded text. null gives "", and text that is not valid URL encoding is returned
     * as it is.
     */
    public static String URLdncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * URL-encodes user text for the server. null gives "".
     */
    public static String checkContent(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
