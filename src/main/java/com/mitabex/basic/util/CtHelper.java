/*
 * Lenient string and object conversions that turn null, empty or unparsable input into zero, false
 * or a caller-given default instead of throwing; parse failures only print a stack trace.
 */
package com.mitabex.basic.util;

import android.text.TextUtils;

public class CtHelper {

    /**
     * True only for "true" in any letter case; null, empty and any other text give false.
     */
    public static boolean toBoolean(String string) {
        try {
            return Boolean.parseBoolean(string);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Double.parseDouble ignores surrounding whitespace itself, so " 1.5 " gives 1.5, while "abc"
     * gives 0.
     */
    public static double toDouble(String string) {
        if (TextUtils.isEmpty(string)) return 0D;
        try {
            return Double.parseDouble(string);
        } catch (Exception e) {
            e.printStackTrace();
            return 0D;
        }
    }

    public static double toDoubleOrDefault(String d, double defaultD) {
        if (TextUtils.isEmpty(d)) return defaultD;
        try {
            return Double.parseDouble(d);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultD;
        }
    }

    public static float toFloat(String string) {
        if (TextUtils.isEmpty(string)) return 0.0F;
        try {
            return Float.parseFloat(string);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0F;
        }
    }

    public static int toInt(String string) {
        return toIntOrZero(string);
    }

    /**
     * Goes through toString and toIntOrZero, so only whole-number text converts: Integer 7 gives
     * 7, but Double 3.5 prints as "3.5" and gives 0.
     */
    public static int objectToInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            return toIntOrZero(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Nothing is trimmed here, so " 7" returns def; def is unboxed on return, so it must not be
     * null whenever a fallback is taken.
     */
    public static int objectToIntOrDefault(Object obj, Integer def) {

        if (obj == null) {
            return def;
        }
        String i = obj.toString();
        if (TextUtils.isEmpty(i)) {
            return def;
        }
        try {
            return Integer.parseInt(i);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }

    }

    /**
     * Trims first because Integer.parseInt rejects surrounding spaces: " 42 " gives 42, while
     * "4.2" and "2147483648", which overflows int, give 0.
     */
    public static int toIntOrZero(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int toIntOrDefault(String i, int def) {
        if (TextUtils.isEmpty(i)) return def;
        try {
            return Integer.parseInt(i.trim());
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * Unlike the int helpers, nothing is trimmed, so " 5" gives 0, as does any value outside the
     * long range.
     */
    public static long toLong(String string) {
        if (TextUtils.isEmpty(string)) return 0L;
        try {
            return Long.parseLong(string);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long toLongOrDefault(String number, long def) {
        if (TextUtils.isEmpty(number)) return def;
        try {
            return Long.parseLong(number);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * def is returned only for a null obj or a throwing toString; a toString that returns null
     * yields null.
     */
    public static String objectToStringOrDefault(Object obj, String def) {
        String result = def;
        if (obj == null) {
            return def;
        }
        try {
            result = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
