/*
 * Shows an exit confirmation: the cancel button only closes the dialog, and the exit button closes
 * it and asks AppManager to exit the app using the given activity.
 */
package com.sollevik.epilepsyhealth.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sollevik.epilepsyhealth.app.AppManager;
import com.sollevik.epilepsyhealth.application.MyApplication;

/**
 * 退出确认对话框
 */
public class UtanAlertDialog {
    public static void showExitDialog(final Activity activity, MyApplication app) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定要退出应用吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before AppExit runs, so it is not left on the
                        // activity's window.
                        AppManager.getAppManager().AppExit(activity);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
