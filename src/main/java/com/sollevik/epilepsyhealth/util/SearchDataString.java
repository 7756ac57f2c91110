/*
 * Returns today's weekday number as text in the default time zone, for example "2" on a Monday.
 */
package com.sollevik.epilepsyhealth.util;

import java.util.Calendar;

/**
 * 今天是星期几: Calendar.DAY_OF_WEEK (1 = 星期日 … 7 = 星期六)
 */
public class SearchDataString {
    public static String StringData() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }
}
