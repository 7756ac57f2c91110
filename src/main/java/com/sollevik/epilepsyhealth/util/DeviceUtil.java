/*
 * Reads the ANDROID_ID secure setting; getInstance builds a fresh instance on each call.
 */
package com.sollevik.epilepsyhealth.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识(ANDROID_ID)
 */
public class DeviceUtil {
    private final Context context;

    private DeviceUtil(Context context) {
        // Keeping the application context means the instance does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    public static DeviceUtil getInstance(Context context, Activity activity) {
        return new DeviceUtil(context);
    }

    public String getAppId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
