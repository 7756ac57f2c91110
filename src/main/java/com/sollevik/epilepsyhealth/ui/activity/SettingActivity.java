/*
 * Shows a push switch that mirrors JPush's current state. On closing, it resumes push if the
 * switch is on and reports the switch through the result code, leaving the stop itself to the
 * caller.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;
import android.widget.Switch;

import cn.jpush.android.api.JPushInterface;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.mvp.other.BaseActivity;

/**
 * 设置中心：推送开关。关闭界面时返回100（开启推送）或101（关闭推送），见MainActivity的请求34。
 */
public class SettingActivity extends BaseActivity {
    Switch pushSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        pushSwitch = findViewById(R.id.push_switch);
        // Shows "on" whenever JPush reports push as not stopped.
        pushSwitch.setChecked(!JPushInterface.isPushStopped(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void finish() {
        // 开关打开时恢复推送(JPushInterface.init不会恢复); 关闭由MainActivity收到101时停止
        if (pushSwitch.isChecked() && JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
        // The switch's state at close is reported even when it was never touched.
        setResult(pushSwitch.isChecked() ? 100 : 101);
        super.finish();
    }
}
