/*
 * Inflates the login layout into a dialog builder that the caller shows.
 */
package com.sollevik.epilepsyhealth.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sollevik.epilepsyhealth.R;

/**
 * 登录提示对话框; 调用者在CustomView里找按钮
 */
public class LoginMyView {
    /**
     * Overwritten on each myBuilder call, so it holds only the most recently inflated view.
     */
    public static View CustomView;

    public static AlertDialog.Builder myBuilder(Activity activity) {
        CustomView = activity.getLayoutInflater().inflate(R.layout.dialog_login, null);
        return new AlertDialog.Builder(activity).setView(CustomView);
    }
}
