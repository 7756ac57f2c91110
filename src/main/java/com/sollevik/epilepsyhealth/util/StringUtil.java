/*
 * String helpers that accept null.
 */
package com.sollevik.epilepsyhealth.util;

/**
 * 字符串工具
 */
public class StringUtil {
    /**
     * 转成整数, null或非数字为0
     */
    public static int toInt(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Trimming first lets " 12 " parse to 12.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 截取前length个字
     */
    public static String contentcontrol(String content, int length) {
        if (content == null || content.length() <= length) {
            // null and strings already within length come back unchanged.
            return content;
        }
        return content.substring(0, length);
    }
}
