package com.sollevik.epilepsyhealth.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备标识(ANDROID_ID); 取不到时用一个保存下来的随机ID
 */
public class DeviceUtil {
    private final Context context;

    private DeviceUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceUtil getInstance(Context context, Activity activity) {
        return new DeviceUtil(context);
    }

    public String getAppId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.length() == 0) {
            SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = sp.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("id", id).commit();
            }
        }
        return id;
    }
}
