package cn.jiguang.share.android.utils;

import android.util.Log;

/** Stand-in for the share SDK's Logger: writes to the Android log. */
public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
