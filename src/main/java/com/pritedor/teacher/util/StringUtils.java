/*
 * Static helpers that validate phone strings and insert spaces into card and phone numbers for
 * display.
 */
package com.pritedor.teacher.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static String STRING_RIGHT_PHONENUMNBER = "请输入正确的手机号";

	/**
	 * 验证手机格式
	 */
	public static boolean isMobileNO(String mobiles) {

		// Accepts exactly 11 digits starting with 1; a null argument throws from matcher.
		Pattern p = Pattern.compile("^1\\d{10}$");
		Matcher m = p.matcher(mobiles);

		return m.matches();
	}

	/**
	 * 验证规则
	 * 
	 * @param
	 * @return
	 */
	public static boolean isString(String str) {
        // trim drops leading and trailing characters up to the space character, so a
        // whitespace-only string counts as empty.
        return str != null && str.trim().length() != 0;
    }

    /**
     * 格式化银行卡号，XXXX显示
     * @param cardNumber 银行卡号
     * @return str
     */
    public static String formatCardNumber(String cardNumber) {
        String str = "";
        try {
            int length  = cardNumber.length();
            // Groups are 4, 3, 4 and then the rest, so the 19 characters "6222021234567890123"
            // become "6222 021 2345 67890123".
            if(length <= 4) {
                str = cardNumber;
            } else if(length <= 7){
                str = cardNumber.substring(0, 4) + " " + cardNumber.substring
                        (4, length);
            } else if(length <= 11) {
                str = cardNumber.substring(0, 4) + " " + cardNumber.substring
                        (4, 7) + " " + cardNumber.substring(7, length);
            } else {
                str = cardNumber.substring(0, 4) + " " + cardNumber.substring
                        (4, 7) + " " + cardNumber.substring(7, 11) + " "+
                        cardNumber.substring(11, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null cardNumber fails at length() and ends here, so null is returned.
            str = cardNumber;
        }
        return str;
    }

	/**
	 * 格式化银行卡号
	 * @param cardNumber 银行卡
	 * @return str
	 */
	public static String formatCardNumber4(String cardNumber) {
		int count = 0;
		int length = cardNumber.length();
		// count is the length divided by 4, rounded up; for example, 9 characters give 3 groups.
		if (length%4==0){
			count = length/4;
		} else {
			count = length/4 +1;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			int l = cardNumber.length();
			String s = cardNumber.substring(0, l >= 4 ? 4 : l);
			// s is always a prefix, so replaceFirst removes it from the front. A space follows
			// only when more than 4 characters remained, so "123456789" becomes "1234 5678 9" with
			// no trailing space.
			cardNumber = cardNumber.replaceFirst(s, "");
			sb.append(s);
			if (l>4){
				sb.append(" ");
			} else {
				break;
			}
		}
		return sb.toString();
	}

    /**
     * 格式化手机号
     * @param phone 手机号
     * @return str
     */
    public static String formatPhonedNumber(String phone) {
        String str = phone;
        // Only an 11-character input is split 3-4-4, for example "12345678901" to "123 4567 8901";
        // any other length comes back unchanged.
        if(phone.length() == 11) {
            str = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " +
                    phone.substring(7, 11);
        }
        return str;
    }
}
