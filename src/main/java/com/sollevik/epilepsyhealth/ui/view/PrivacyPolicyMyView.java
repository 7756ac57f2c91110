/*
 * Inflates the privacy policy layout into a dialog builder that the caller shows.
 */
package com.sollevik.epilepsyhealth.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sollevik.epilepsyhealth.R;

/**
 * 首次启动的用户协议与隐私政策对话框; 调用者在CustomView里找控件
 */
public class PrivacyPolicyMyView {
    /**
     * Overwritten on each myBuilder call, so it holds only the most recently inflated view.
     */
    public static View CustomView;

    public static AlertDialog.Builder myBuilder(Activity activity) {
        CustomView = activity.getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);
        return new AlertDialog.Builder(activity).setView(CustomView);
    }
}
