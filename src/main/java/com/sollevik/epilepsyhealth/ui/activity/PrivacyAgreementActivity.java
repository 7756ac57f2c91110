/*
 * Shows the user agreement and privacy policy page, setting its own toolbar title when the intent
 * brings none.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;

/**
 * 用户协议与隐私政策：加载"alink"；关闭时返回RESULT_OK，MainActivity的请求33据此初始化推送。
 */
public class PrivacyAgreementActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //样式17不带标题
        if (getIntent().getStringExtra("categorygtitle") == null) {
            getToolbarTitle().setText("用户协议与隐私政策须知");
        }
    }

    @Override
    public void finish() {
        // Set before super.finish so it reaches the caller; a back press also ends here through
        // finish.
        setResult(RESULT_OK);
        super.finish();
    }
}
