/*
 * Wraps Android runtime permission checks for one Activity behind a request method for each
 * feature, and reports the outcome through a callback. Each request method stores the caller's
 * callback. If every permission it needs is already held, it calls onPermissionGet at once.
 * Otherwise it asks the system through ActivityCompat with a request code for that feature. The
 * hosting Activity must forward its own onRequestPermissionsResult to this object's method of the
 * same name, which checks the results, reports get or lost, and clears the stored callback. Only
 * one callback is held at a time, so a new request replaces one still waiting for its result.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionAdapter {

    /**
     * Request codes sent to the system and returned in onRequestPermissionsResult; all seven get
     * the same handling there, so a new code must also be added to that switch or its result is
     * ignored.
     */
    private static final int REQ_PERMISSION_SMS = 1;
    private static final int REQ_PERMISSION_PHONE = 2;
    private static final int REQ_PERMISSION_LOCATION = 3;
    private static final int REQ_PERMISSION_CONTACTS = 4;
    private static final int REQ_PERMISSION_CAMERA = 5;
    private static final int REQ_PERMISSION_MICROPHONE = 6;
    private static final int REQ_PERMISSION_STORAGE = 7;

    /**
     * Callback of the latest request, kept until its result arrives; it is set back to null once a
     * result has been delivered, so a later result with no request behind it reports nothing.
     */
    private PermissionVerifyCallBack permissionCallback;

    /**
     * One shared instance for the whole process; its Activity is replaced on every getInstance
     * call.
     */
    private static PermissionAdapter instance;
    private Activity context;

    /**
     * The singleton is bound to the Activity of the latest call, so requests go through the screen
     * that makes them.
     */
    public static PermissionAdapter getInstance(Activity context) {
        if (instance == null) {
            synchronized (PermissionAdapter.class) {
                instance = new PermissionAdapter(context);
            }
        }
        instance.context = context;
        return instance;
    }

    private PermissionAdapter(Activity context) {
        this.context = context;
    }

    public interface PermissionVerifyCallBack {

        /**
         * 如果获取到权限，那么后续的流程就继续
         */
        void onPermissionGet();

        /**
         * 如果没有获取到相应的权限，后续可以给予一个友情提示
         */
        void onPermissionLost();
    }

    /**
     * Returns true only when grantResults is non-empty and every entry is PERMISSION_GRANTED; for
     * example {GRANTED, DENIED} returns false at the second entry, and {GRANTED, GRANTED} returns
     * true.
     */
    public boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            // An empty array counts as not granted, so the caller gets onPermissionLost rather
            // than onPermissionGet.
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 麦克风权限
     */
    public void requestMicrophonePermission(PermissionVerifyCallBack callBack) {
        permissionCallback = callBack;
        // When the permission is missing, the system dialog is shown and the callback fires later
        // from onRequestPermissionsResult; when it is held, the callback fires before this method
        // returns.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO}, REQ_PERMISSION_MICROPHONE);
        } else {
            permissionCallback.onPermissionGet();
        }
    }

    /**
     * 相机权限
     */
    public void requestCameraPermission(PermissionVerifyCallBack callBack) {
        permissionCallback = callBack;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, REQ_PERMISSION_CAMERA);
        } else {
            permissionCallback.onPermissionGet();
        }
    }

    /**
     * 通讯录权限
     */
    public void requestContactsPermission(PermissionVerifyCallBack callBack) {
        permissionCallback = callBack;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.GET_ACCOUNTS}, REQ_PERMISSION_CONTACTS);
        } else {
            permissionCallback.onPermissionGet();
        }
    }

    /**
     * 定位权限
     */
    public void requestLocationPermission(PermissionVerifyCallBack callBack) {
        permissionCallback = callBack;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_PERMISSION_LOCATION);
        } else {
            permissionCallback.onPermissionGet();
        }
    }

    /**
     * 获取设备信息权限
     */
    public void requestPhonePermission(PermissionVerifyCallBack callBack) {
        permissionCallback = callBack;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE}, REQ_PERMISSION_PHONE);
        } else {
            permissionCallback.onPermissionGet();
        }
    }

    /**
     * 存储权限，读写存储
     */
    public void requestStoragePermission(PermissionVerifyCallBack callBack) {
        permissionCallback = callBack;
        // The request is sent if either of the two is missing, and both are asked for together, so
        // the result array holds two entries and verifyPermissions needs both granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQ_PERMISSION_STORAGE);
        } else {
            permissionCallback.onPermissionGet();
        }
    }

    /**
     * 获取短信权限
     */
    public void requestSmsPermission(PermissionVerifyCallBack callBack) {
        permissionCallback = callBack;
        // Any one of the three missing sends a request for all three; the result then has three
        // entries, and a single denial among them leads to onPermissionLost.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                    REQ_PERMISSION_SMS);
        } else {
            permissionCallback.onPermissionGet();
        }
    }

    /**
     * 获取权限的处理回调
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes other than the seven above fall through the switch untouched, leaving any stored
        // callback in place for a later result.
        switch (requestCode) {
            case REQ_PERMISSION_SMS:
            case REQ_PERMISSION_PHONE:
            case REQ_PERMISSION_LOCATION:
            case REQ_PERMISSION_CONTACTS:
            case REQ_PERMISSION_CAMERA:
            case REQ_PERMISSION_MICROPHONE:
            case REQ_PERMISSION_STORAGE:
                if (permissionCallback != null) {
                    if (verifyPermissions(grantResults)) {
                        permissionCallback.onPermissionGet();
                    } else {
                        permissionCallback.onPermissionLost();
                    }
                    // Clearing after reporting makes each request report through this method at
                    // most once.
                    permissionCallback = null;
                }
                break;
        }
    }
}
