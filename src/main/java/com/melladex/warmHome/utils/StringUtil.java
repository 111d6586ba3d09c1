package com.melladex.warmHome.utils;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** null, blank, or the text "null" (as a server may send). */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    /** An 11-digit mainland China mobile number. */
    public static boolean isMobileNumber(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }
}
